/*
 * Builds the HttpTask for a RequestBuilder. It opens a connection to the builder's URL, sets
 * timeouts, picks a GET, multipart or plain POST task from the params, and applies headers.
 * Failures are reported through the builder's onError, and the method then returns null.
 */
package com.dorrafen.http;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpRequestFactory {

    public static <T> HttpTask create(RequestBuilder<T> r) {
        HttpTask request = null;
        try {
            RequestParams options = r.getParams();
            HttpURLConnection conn = (HttpURLConnection) new URL(options.getUrl()).openConnection();
            // set timeout
            int timeout = r.getTimeout();
            // A timeout of 0 falls back to 20000 ms. The read timeout is double the connect
            // timeout, so 20000 gives 40000.
            if (timeout == 0) {
                timeout = 20000;
            }
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout * 2);
            if (!(options.isPost())) {
                request = new GetRequest(r, conn);
            } else {
                if (options.isMultipart()) {
                    request = new MultipartRequest(r, conn);
                } else {
                    request = new PostRequest(r, conn);
                }
            }
            // For multipart requests, header setup opens the output stream, so an IOException can
            // come from here.
            request.setHeaders();
        } catch (MalformedURLException e) {
            r.onError(ApiError.invalidUrl(r));
        } catch (IOException e) {
            // Drops a task that was already built when header setup failed, so the caller gets
            // null.
            request = null;
            r.onError(ApiError.networkError(r));
        }
        return request;
    }
}
