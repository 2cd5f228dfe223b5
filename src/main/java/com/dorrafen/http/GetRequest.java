package com.dorrafen.http;

import com.dorrafen.request.Request;

import java.net.HttpURLConnection;

public class GetRequest extends HttpRequestBase2 {

    public GetRequest(Request<?> request, HttpURLConnection connection) {
        super(request, connection);
    }

    /**
     * GET sends no body. The method is never set, so the connection default, GET, is used.
     */
    @Override
    public void writeBody() {

    }

}
