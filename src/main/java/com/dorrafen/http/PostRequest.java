/*
 * Sends a POST whose body is the params' body string.
 */
package com.dorrafen.http;


import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

public class PostRequest extends HttpRequestBase2 {

    public PostRequest(RequestBuilder<?> request, HttpURLConnection connection) {
        super(request, connection);
    }

    @Override
    public void setHeaders() throws IOException {
        // The method and output flags must be set before the connection opens, so they come before
        // the header copy.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        super.setHeaders();
    }

    @Override
    public void writeBody() throws IOException {
        // The body is encoded in the platform default charset. The writer is flushed but not
        // closed, and the response is read on the same connection.
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        writer.write(options.getBody());
        writer.flush();
    }

}
