/*
 * Executes Apache HttpClient requests, and when a connection times out behind a system proxy,
 * retries with a route planner that connects straight to the host. A shared proxyState moves from
 * INITIAL to DIRECT when that bypass is installed. It moves to RESTORED when a DIRECT request also
 * times out, or when INITIAL finds no proxy to bypass; in RESTORED no further retry is made. A
 * connectivity receiver, registered when the class loads, sets the state back to INITIAL. Each
 * attempt records its starting state, so a thread whose state was changed by another thread simply
 * retries.
 */
package com.qiyukf.unicorn.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.log.FileLogger;
import com.qiyukf.nimlib.util.NetworkUtil;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * 包含代理失败 fallback 的 HttpClient，移除失败代理之后重新请求
 */
class ProxyFallbackClient {

    /**
     * http 代理状态
     */
    private static class ProxyState {

        /**
         * INITIAL means no fallback has been tried, DIRECT means the proxy is bypassed, and
         * RESTORED means fallback is exhausted.
         */
        public static final int INITIAL = 1;
        public static final int DIRECT = 2;
        public static final int RESTORED = 3;
    }

    static {
        // 网络切换时重置代理请求状态
        IntentFilter intentFilter = new IntentFilter();
        // Registration runs in the static initializer, so NimUIKit's context must be available
        // before this class is first used.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NimUIKit.getContext().registerReceiver(new BroadcastReceiver() {
            public final void onReceive(Context context, Intent intent) {
                // Only the state is reset; a DirectRoutePlanner already on a client stays until a
                // DIRECT failure clears it.
                if (ProxyFallbackClient.proxyState != ProxyState.INITIAL) {
                    FileLogger.info("proxy_remover", "reset proxy state due to network changing~");
                    ProxyFallbackClient.proxyState = ProxyState.INITIAL;
                }
            }
        }, intentFilter);
    }

    // http 代理状态
    static int proxyState = ProxyState.INITIAL;

    /**
     * 执行 http 请求
     *
     * @param httpClient  httpClient实例
     * @param httpRequest 请求
     * @return 响应
     * @throws IOException 网络请求错误
     */
    public static HttpResponse execute(HttpClient httpClient, HttpRequestBase httpRequest) throws IOException {
        // 如果httpClient不是标准的AbstractHttpClient，则不做代理处理
        if (!(httpClient instanceof AbstractHttpClient)) {
            // Clients of other types run once, with no fallback.
            return httpClient.execute(httpRequest);
        }
        while (true) {
            // Captured before the attempt so handleProxyFailure can tell whether another thread
            // changed the state in the meantime.
            int startState = proxyState;
            try {
                final AbstractHttpClient abstractHttpClient = (AbstractHttpClient) httpClient;
                final URI uri = httpRequest.getURI();
                synchronized (ProxyFallbackClient.class) {
                    // In DIRECT, the bypass is installed on a client that lacks it;
                    // enableProxyRoutePlanner does nothing if it is already there.
                    if (proxyState == ProxyState.DIRECT) {
                        enableProxyRoutePlanner(abstractHttpClient, uri);
                    }
                }
                return httpClient.execute(httpRequest);
            } catch (ConnectTimeoutException e) {
                // Only connect timeouts trigger fallback; other IOExceptions propagate. The
                // timeout is rethrown when com.qiyukf.nimlib.l.e.b returns false for the app
                // context, or when handleProxyFailure declines. Otherwise the loop sends the
                // request again.
                if (!com.qiyukf.nimlib.l.e.b(NimUIKit.getContext())
                    || !ProxyFallbackClient.handleProxyFailure(startState, (AbstractHttpClient) httpClient,
                    httpRequest.getURI())) {
                    throw e;
                }
            }
        }
    }

    /**
     * 连接超时后切换代理状态：先绕过失败的代理改为直连，直连也失败则恢复
     *
     * @param startState 发起请求时的代理状态
     * @param httpClient httpClient实例
     * @param requestUri 请求地址
     * @return 是否可以重新请求
     */
    private static boolean handleProxyFailure(int startState, AbstractHttpClient httpClient,
                                              URI requestUri) {
        boolean fallbackState = false;
        synchronized (ProxyFallbackClient.class) {
            // Another thread has already moved the state since this attempt began, so the request
            // is retried under the new state without changing it again.
            if (startState != proxyState) {
                fallbackState = true;
            } else {
                switch (proxyState) {
                    case ProxyState.INITIAL:
                        // 开始有代理, 去除失败的代理，使用直连
                        fallbackState = enableProxyRoutePlanner(httpClient, requestUri);
                        proxyState = fallbackState ? ProxyState.DIRECT : ProxyState.RESTORED;
                        List<Proxy> proxies = ProxySelector.getDefault().select(requestUri);
                        FileLogger.info("proxy_remover", "remove unreachable proxy: " + proxies.get(0));
                        break;
                    case ProxyState.DIRECT:
                        // 直连也不可用了, 恢复
                        proxyState = ProxyState.RESTORED;
                        // Clearing the planner returns the client to its default route planning.
                        // fallbackState stays false, so the caller rethrows the timeout.
                        httpClient.setRoutePlanner(null);
                        FileLogger.info("proxy_remover", "direct connection failed too. restore");
                        break;
                }
            }
            return fallbackState;
        }
    }

    /**
     * 系统配置了代理时，设置绕过代理的直连路由
     *
     * @param httpClient httpClient实例
     * @param requestUri 请求地址
     * @return 是否成功
     */
    private static boolean enableProxyRoutePlanner(AbstractHttpClient httpClient, URI requestUri) {
        boolean successful = false;
        // Returns false when a DirectRoutePlanner is already installed, which handleProxyFailure
        // turns into RESTORED.
        if (!(httpClient.getRoutePlanner() instanceof DirectRoutePlanner)) {
            List<Proxy> proxies = ProxySelector.getDefault().select(requestUri);
            if (proxies.size() > 0 && proxies.get(0) != Proxy.NO_PROXY) {
                httpClient.setRoutePlanner(new DirectRoutePlanner());
                successful = true;
            }
        }
        return successful;
    }

    /**
     * Ignores any proxy and routes each request straight to its target host.
     */
    private static class DirectRoutePlanner implements HttpRoutePlanner {

        /**
         * 确定httpRequest访问的路由
         *
         * @param httpHost    目标主机
         * @param httpRequest request请求
         * @param httpContext request请求的执行上下文
         * @return 直连目标主机的路由
         */
        public HttpRoute determineRoute(HttpHost httpHost, HttpRequest httpRequest,
                                        HttpContext httpContext) {
            return new HttpRoute(httpHost);
        }
    }
}
