/*
 * Shared base for the request types. It holds the connection and builder, copies header params
 * onto the connection, and reads a 200 response body as UTF-8 text. Subclasses supply writeBody.
 * Headers must be set before the connection opens, and readResponse must come last because it
 * disconnects the connection.
 */
package com.dorrafen.http;


import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpRequestBase2 implements HttpTask {

    protected HttpURLConnection connection;
    protected RequestBuilder<?> request;
    protected RequestParams options;

    public HttpRequestBase2(RequestBuilder<?> request, HttpURLConnection connection) {
        this.request = request;
        this.connection = connection;
        options = request.getParams();
    }

    @Override
    public void setHeaders() throws IOException {
        HashMap<String, String> headers = options.getHeaders();
        if (headers == null || headers.size() == 0) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null header value is sent as an empty string rather than being skipped.
            if (value == null) {
                value = "";
            }
            connection.setRequestProperty(key, value.toString());
        }
    }

    @Override
    public void readResponse(StringBuilder response) throws IOException {
        int code = connection.getResponseCode();
        // Any status other than 200, including other 2xx codes, is raised as an IOException before
        // the stream is read.
        if (code != HttpURLConnection.HTTP_OK) { // != 200
            throw new IOException("Server returned non-OK status: " + code);
        }
        InputStream is = new BufferedInputStream(connection.getInputStream());
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] buff = new char[1024];
        while (true) {
            int len = reader.read(buff, 0, buff.length);
            // read returns -1 at end of stream; until then, chunks of up to 1024 chars are
            // appended as they arrive.
            if (len <= 0) {
                break;
            }
            response.append(buff, 0, len);
        }
        // Closing and disconnecting here means the same task cannot read a response a second time.
        reader.close();
        is.close();
        connection.disconnect();
    }

}
