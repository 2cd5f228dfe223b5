/*
 * Steps of one HTTP exchange: set headers, write the body, then read the response text.
 */
package com.dorrafen.http;

import java.io.IOException;

public interface HttpTask {

    void setHeaders() throws IOException;

    void readResponse(StringBuilder response) throws IOException;

    void writeBody() throws IOException;

}
