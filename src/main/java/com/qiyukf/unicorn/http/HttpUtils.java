/*
 * Builds a request URL from a configured base address, a path and query parameters, sends it as
 * GET or POST through one shared Apache HttpClient, and returns the response body as a UTF-8
 * string. get and post call buildUrl, then executeRequest. executeRequest adds fixed headers and
 * passes the request, with the lazily created client, to ProxyFallbackClient.execute, and
 * readResponse decodes the result. A non-200 status surfaces as HttpException with that status, a
 * failed body read as 204, and a network IOException as 408.
 */
package com.qiyukf.unicorn.http;

import android.text.TextUtils;

import com.ixnenor.boags.utils.Config;
import com.qiyukf.nimlib.config.ServerConfig;
import com.qiyukf.nimlib.log.FileLogger;
import com.qiyukf.nimlib.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

public class HttpUtils {

    /**
     * Shared client, assigned only inside getClient when still null, so after the first call every
     * request reuses it.
     */
    private static AbstractHttpClient httpClient;

    /**
     * Parameters go into the URL query string even for POST, and no request body is set. An
     * IOException, such as a connect timeout that ProxyFallbackClient gives up on, becomes
     * HttpException code 408.
     */
    public static String post(String path, Map<String, String> map) throws HttpException {
        String url = buildUrl(path, map);
        try {
            return executeRequest(new HttpPost(url));
        } catch (IOException e) {
            throw new HttpException("post request error", e);
        }
    }

    /**
     * 从HttpResponse读取字符串
     *
     * @param httpResponse httpResponse
     * @return response string
     */
    private static String readResponse(HttpResponse httpResponse) throws HttpException {
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            // The status is read before the body, but the body is read in full either way, so a
            // non-200 response is drained before the exception is thrown.
            int nStatus = httpResponse.getStatusLine().getStatusCode();
            HttpEntity entity = httpResponse.getEntity();
            in = entity.getContent();
            if (in != null) {
                Header contentEncoding = entity.getContentEncoding();
                if (contentEncoding != null) {
                    String encoding = contentEncoding.getValue();
                    // Matches by substring on the Content-Encoding value, so "x-gzip" also counts
                    // as gzip.
                    if (encoding != null && encoding.contains("gzip")) {
                        in = new GZIPInputStream(in);
                    }
                }
            }
            // Only the initial capacity of the output buffer; it grows as needed, so this choice
            // affects allocation and not the result.
            int bufSize = in instanceof GZIPInputStream ? 1024 : 32;
            out = new ByteArrayOutputStream(bufSize);
            byte[] buff = new byte[1024];
            int count;
            while ((count = in.read(buff, 0, buff.length)) > 0) {
                out.write(buff, 0, count);
            }
            String result = out.toString("UTF-8");
            if (nStatus == HttpStatus.SC_OK) {
                return result;
            } else {
                throw new HttpException(nStatus, "http error");
            }
        } catch (HttpException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure becomes code 204 with the cause's message. Examples are a null
            // entity or stream (NullPointerException), a corrupt gzip stream, or an I/O error
            // mid-read.
            throw new HttpException(204, e.getMessage());
        } finally {
            // Closing the outer GZIPInputStream also closes the entity stream it wraps.
            if (in != null) {
                try {
                  in.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                  out.close();
                } catch (IOException e) {
                  e.printStackTrace();
                }
            }
        }
    }

    /**
     * 执行请求并返回响应文本
     *
     * @param request 请求类型(post,get)和路径
     */
    public static String executeRequest(HttpRequestBase request) throws IOException, HttpException {
        // Pairs with the gzip check in readResponse, which unwraps a gzip-encoded body.
        request.addHeader("Accept-Encoding", "gzip");
        request.addHeader("Accept", "*/*");
        request.addHeader("User-Agent", "YSF_Android_client");
        // 执行请求
        return readResponse(ProxyFallbackClient.execute(getClient(), request));
    }

    /**
     * 生成支持 http 与 https 的客户端。客户端单例
     *
     * @return client
     */
    private static AbstractHttpClient getClient() {
        // Double-checked creation under the class lock, so concurrent first callers build a single
        // client.
        if (httpClient == null) {
            synchronized (HttpUtils.class) {
                if (httpClient == null) {
                    HttpParams params = new BasicHttpParams();
                    // 传输数据超时
                    params.setParameter("http.socket.timeout", 30000);
                    // 请求server超时
                    params.setParameter("http.connection.timeout", 15000);
                    // remove proxy setting
                    if (!NetworkUtil.needsProxy()) {
                        params.setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
                    }
                    // 最大连接数 3，使用 HTTP/1.1
                    ConnManagerParams.setMaxTotalConnections(params, 3);
                    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                    // 设置发送请求host的http，https
                    SchemeRegistry registry = new SchemeRegistry();
                    registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                    registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
                    // 管理http请求的连接池
                    ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(params,
                        registry);
                    // 基于线程安全连接池的客户端
                    AbstractHttpClient client = new DefaultHttpClient(connectionManager, params);
                    // Widens the base handler, which allows 3 retries and none for requests
                    // already sent. A SocketException is also retried whenever the execution count
                    // is at most 3, even if the base handler declines. Example: a second attempt
                    // failing with a SocketException is retried; a fourth is not.
                    client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false) {
                        @Override
                        public boolean retryRequest(IOException ex, int eCount, HttpContext context) {
                            boolean retry = super.retryRequest(ex, eCount, context);
                            return retry || eCount <= getRetryCount() && ex instanceof SocketException;
                        }
                    });
                    httpClient = client;
                }
            }
        }
        return httpClient;
    }

    /**
     * get 请求
     *
     * @param baseUrl 路径
     * @param map     参数
     * @return string body
     */
    public static String get(String baseUrl, Map<String, String> map) throws HttpException {
        String url = buildUrl(baseUrl, map);
        try {
            return executeRequest(new HttpGet(url));
        } catch (IOException e) {
            throw new HttpException("post request error", e);
        }
    }

    /**
     * 构造请求地址
     *
     * @param baseUrl baseUrl
     * @param params  参数map
     * @return real url
     */
    private static String buildUrl(String baseUrl, Map<String, String> params) {
        // Every branch picks Config.BASE_URL, so the domain is the same whatever server line
        // ServerConfig returns.
        int serverLine = ServerConfig.getServerLine();
        String domain;
        if (serverLine == 1) {
            domain = Config.BASE_URL;
        } else if (serverLine == 2) {
            domain = Config.BASE_URL;
        } else if (serverLine == 3) {
            domain = Config.BASE_URL;
        } else {
            domain = Config.BASE_URL;
        }

        // The path is appended directly to the domain with no separator added.
        String url = domain + baseUrl;
        // i counts appended pairs, not visited entries, so the first kept pair gets "?" even when
        // earlier entries were skipped.
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Pairs with a null or empty key or value are left out entirely. A null map throws
            // NullPointerException here.
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }

            String key = entry.getKey();
            String value = entry.getValue();
            if (i == 0) {
                // Only the value is URL-encoded, using the platform-default charset; keys go in
                // raw. Example: {q: "a b", n: ""} gives domain + path + "?q=a+b". Pair order
                // follows the map's iteration order.
                url += "?" + key + "=" + URLEncoder.encode(value);
            } else {
                url += "&" + key + "=" + URLEncoder.encode(value);
            }
            i++;
        }
        // The full URL, parameter values included, goes to the verbose log.
        FileLogger.verbose("test", "http request: " + url);
        return url;
    }
}
