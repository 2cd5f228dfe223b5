/*
 * Runs an HTTP GET: headers come from the shared base, and no request body is written.
 */
package com.dorrafen.http;


import java.net.HttpURLConnection;

public class GetRequest extends HttpRequestBase2 {

    public GetRequest(RequestBuilder<?> request, HttpURLConnection connection) {
        super(request, connection);
    }

    @Override
    public void writeBody() {

    }

}
