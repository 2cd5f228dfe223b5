/*
 * Sends one multipart POST holding every given file under a single form key plus caller-supplied
 * form parts, and reports upload percentage and the server's response body through callbacks.
 * doInBackground picks a plain or TLS client and builds a CustomMultiPartEntity whose listener
 * turns byte counts into percentages via publishProgress. It then measures the full body length
 * and executes the request. onProgressUpdate and onPostExecute pass those values to callbacks that
 * must be set before the task runs.
 */
package com.ixnenor.boags.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixnenor.boags.utils.Config;

import java.io.File;
import java.nio.charset.Charset;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUploadTask extends AsyncTask<HttpResponse, Integer, String> {

    private Context mContext;
    private String mUrl;
    private String[] mFiles;
    private String mEncode;
    private FormBodyPart[] mParts;
    private String mFileKey;
    private CallBack mCallBack;
    private CallBackMsg mCallBackMsg;
    private CallBackError mCallBackError;
    /**
     * Total body length in bytes, shared with the progress listener; it is set from the entity
     * before execute, so it is known before any bytes are written.
     */
    long mTotalSize;
    private int mType;

    public HttpUploadTask(Context context,
                          String url,
                          String[] files,
                          String encode,
                          String fileKey,
                          FormBodyPart[] parts,
                          int protocolType) {
        this.mContext = context;
        this.mUrl = url;
        this.mFiles = files;
        this.mEncode = encode;
        this.mParts = parts;
        this.mFileKey = fileKey;
        this.mType = protocolType;

    }

    @Override
    protected String doInBackground(HttpResponse... parms) {
        String result = null;
        HttpClient client;
        // 1001 selects plain HTTP, anything else uses the HTTPS client
        if(mType == 1001){
            client = new DefaultHttpClient();
        }else{
            client = getHttpsClient();
        }
        // Connecting may take up to 10 seconds and each socket read up to 60 seconds before the
        // request fails.
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
        BasicHttpContext localContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(mUrl);
        httpPost.addHeader("Cookie", Config.getSessionId(mContext));

        try {
            // A null boundary leaves the choice of boundary to the multipart library; mEncode must
            // name a charset that Charset.forName accepts, otherwise the exception ends up in the
            // catch below.
            CustomMultiPartEntity reqEntity = new CustomMultiPartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName(mEncode),
                    new CustomMultiPartEntity.ProgressListener() {

                        @Override
                        public void transferred(long num) {
                            try {
                                // num is cumulative, so for a 2048-byte body, after 512 bytes this
                                // publishes (512 / 2048) * 100 = 25.
                                publishProgress(new Integer[]{(int) ((num / (float) mTotalSize) * 100)});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            File tempFile;
            for (String filePath : mFiles) {
                tempFile = new File(filePath);
                if (!tempFile.exists()) {
                    // A single missing path aborts the whole upload before any request is sent,
                    // and the caller receives an empty string rather than null.
                    return "";
                }
                // All files share mFileKey, so the server receives repeated parts with the same
                // name.
                reqEntity.addPart(mFileKey, new FileBody(tempFile));
            }
            for (FormBodyPart part : mParts) {
                reqEntity.addPart(part);
            }
            // Must come after all parts are added, since the length covers the whole body and the
            // listener divides by it.
            mTotalSize = reqEntity.getContentLength();
            httpPost.setEntity(reqEntity);
            HttpResponse response = client.execute(httpPost, localContext);
            result = EntityUtils.toString(response.getEntity());
            Log.e("server", result);
            return String.valueOf(result);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the error callback runs on the background thread, and the method returns
            // null unless the body had already been read.
            mCallBackError.error(e.getMessage());
        }

        return result;
    }

    /**
     * Builds a client with plain sockets registered on port 80 and MySSLSocketFactory on port 443,
     * a thread-safe connection manager, and HTTP/1.1 with UTF-8 content. The key store handed to
     * the factory is loaded empty with load(null, null), and host names are checked by
     * browser-compatible rules. If any step throws, a default client is returned instead.
     */
    public HttpClient getHttpsClient() {
        DefaultHttpClient ret = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            trustStore.load(null, null);
            SSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            ret = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
        return ret;
    }

    @Override
    protected void onPostExecute(String result) {
        if (mCallBackMsg != null) {
            // Receives "" for a missing file, null after an exception, or else the response body.
            mCallBackMsg.msg(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mCallBack != null) {
            // values[0] is the percentage from the listener; this runs on the UI thread, so the
            // callback may update views.
            mCallBack.update(values[0]);
        }
    }

    public interface CallBackMsg {
        public void msg(String result);
    }

    public interface CallBackError {
        public void error(String result);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setCallBackError(CallBackError callBackError) {
        this.mCallBackError = callBackError;
    }

    public void setCallBackMsg(CallBackMsg callBackMsg) {
        this.mCallBackMsg = callBackMsg;
    }

    public interface CallBack {
        public void update(Integer value);
    }
}
