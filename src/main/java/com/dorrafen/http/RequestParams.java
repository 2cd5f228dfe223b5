/*
 * Holds what one call sends: a URL, post and signed flags that both start true, and maps of form
 * fields, files and headers. Fields and files sit in LinkedHashMaps, so getBody writes fields in
 * the order they were first put, and putting a key again replaces its value but keeps its place.
 * Adding any file makes the request multipart. The getters hand out the live maps, so changes made
 * through them reach what is sent.
 */
package com.dorrafen.http;

import com.dorrafen.request.FileParam;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one SDK call sends: URL, method, form fields, files and headers, and whether it is signed.
 */
public class RequestParams {

    private String url;
    private boolean post = true;
    /**
     * Calls are signed unless a caller turns it off with setSigned(false).
     */
    private boolean signed = true;
    private final HashMap<String, String> params = new LinkedHashMap<>();
    private final HashMap<String, FileParam> files = new LinkedHashMap<>();
    private final HashMap<String, String> headers = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    /**
     * True as soon as one file entry exists, even one made from a null File.
     */
    public boolean isMultipart() {
        return !files.isEmpty();
    }

    /**
     * Returns this so puts can be chained; a null value is stored, but getBody leaves it out.
     */
    public RequestParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * A null map is ignored; keys already present take the new values.
     */
    public void putAll(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public String get(String key) {
        return params.get(key);
    }

    public void putFile(String name, File file) {
        // A null file still adds an entry, with a null file name; a second file under the same
        // name replaces the first.
        files.put(name, new FileParam(name, file, file == null ? null : file.getName()));
    }

    public void addBodyParam(String key, String value) {
        put(key, value);
    }

    /** Adds a field to the URL's query string. */
    public void addQueryParam(String key, String value) {
        try {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + URLEncoder.encode(key, "UTF-8") + "="
                    + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support, so this path is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }

    public void putHeader(String name, String value) {
        headers.put(name, value);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, FileParam> getFiles() {
        return files;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /** The fields as a form body: k=v pairs, URL-encoded, joined by '&'; empty values left out. */
    public String getBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Example: fields a="1", b="", c="x y" give "a=1&c=x+y".
                if (e.getValue() == null || e.getValue().length() == 0) {
                    continue;
                }
                // The '&' goes before each written pair but the first, so skipped fields leave no
                // stray separator.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
