/*
 * Stand-in for the chat SDK's UploadInfo (not served): one upload token: bucket, object name and token, kept as a JSON list between runs.
 */
package com.qiyukf.nimlib.net.transfer.upload.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UploadInfo {
    private final String bucket;
    private final String objectName;
    private final String token;

    public UploadInfo(String bucket, String objectName, String token) {
        this.bucket = bucket;
        this.objectName = objectName;
        this.token = token;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getToken() {
        return token;
    }

    public static List<UploadInfo> parseList(String json) {
        List<UploadInfo> list = new ArrayList<>();
        JSONArray array = com.qiyukf.nimlib.l.c.b(json);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                list.add(new UploadInfo(o.optString("bucket"), o.optString("object"), o.optString("token")));
            }
        }
        return list;
    }

    public static String serializeList(List<UploadInfo> list) {
        JSONArray array = new JSONArray();
        for (UploadInfo info : list) {
            JSONObject o = new JSONObject();
            com.qiyukf.nimlib.l.c.a(o, "bucket", info.bucket);
            com.qiyukf.nimlib.l.c.a(o, "object", info.objectName);
            com.qiyukf.nimlib.l.c.a(o, "token", info.token);
            array.put(o);
        }
        return array.toString();
    }
}
