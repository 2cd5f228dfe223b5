/*
 * Sends form fields and files as a multipart/form-data POST. setHeaders picks a boundary and opens
 * the output stream, so it must run first. writeBody then writes one text part per non-empty param
 * and one file part per file, and readResponse writes the closing boundary before reading the
 * reply. Part headers go through a PrintWriter while file bytes go straight to the same
 * OutputStream, so the writer is flushed before raw bytes are written to keep the parts in order.
 */
package com.dorrafen.http;

import android.text.TextUtils;

import com.dorrafen.request.FileParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class MultipartRequest extends PostRequest {

    private String charset = "UTF-8";
    private PrintWriter writer;
    private OutputStream out;
    private String boundary;

    public MultipartRequest(RequestBuilder<?> request, HttpURLConnection connection) {
        super(request, connection);
    }

    @Override
    public void setHeaders() throws IOException {
        super.setHeaders();
        // The boundary is the current time in milliseconds wrapped in ===. Every part line and the
        // closing line use it.
        boundary = "===" + System.currentTimeMillis() + "===";
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        // Getting the output stream connects, so headers must be set before this call. The
        // PrintWriter autoflushes only on println, so the explicit flush calls below are what push
        // appended text out.
        out = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(out), true);
    }

    public void writeFilePart(String fieldName, File uploadFile, String overrideFileName) throws IOException {
        // A null or empty override name falls back to the file's own name.
        if (TextUtils.isEmpty(overrideFileName)) {
            overrideFileName = uploadFile.getName();
        }
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + overrideFileName + "\"").append("\r\n");
        // The content type is guessed from the extension of the name being sent.
        writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(overrideFileName)).append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        // The header text must reach the stream before the raw file bytes that follow it.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(uploadFile);

        // Copies the file in 4096-byte chunks directly to the output stream, bypassing the writer.
        byte[] buff = new byte[4096];
        int b = -1;
        while ((b = inputStream.read(buff)) != -1) {
            out.write(buff, 0, b);
        }
        out.flush();
        inputStream.close();

        // This CRLF after the file data ends the part before the next boundary line.
        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Writes one field as a text/plain part: the boundary line, the headers, a blank line, then
     * the value and a CRLF.
     */
    public void writeTextPart(String name, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + charset).append("\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    @Override
    public void readResponse(StringBuilder response) throws IOException {

        // Ends the body with the closing --boundary-- line. Closing the writer also closes the
        // connection's output stream before the response is read.
        writer.append("\r\n").flush();
        writer.append("--" + boundary + "--").append("\r\n");
        writer.close();

        super.readResponse(response);
    }

    @Override
    public void writeBody() throws IOException {
        HashMap<String, String> params = options.getParams();
        if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                // Null or empty values produce no part at all.
                if (value == null || value.length() == 0) {
                    continue;
                }
                writeTextPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, FileParam> entry : options.getFiles().entrySet()) {
            FileParam value = entry.getValue();
            // Entries with a null FileParam or a null file are skipped. The part name comes from
            // the FileParam, not from the map key.
            if (value == null || value.getFile() == null) {
                continue;
            }
            writeFilePart(value.getName(), value.getFile(), value.getFileName());
        }
    }
}
