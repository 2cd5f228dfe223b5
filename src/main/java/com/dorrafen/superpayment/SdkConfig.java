/*
 * Process-wide environment configuration. init reads the assets file openapi_env_<env>.properties,
 * takes url and imgUrl from it, and stores the merchant id and secret key passed in. It copies
 * every other non-empty property into extraParams, then publishes the new object as the single
 * instance. getInstance throws until init has succeeded, and a later init replaces the instance
 * without changing objects already handed out.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Environment configuration loaded from the assets; {@link #init} must be called before {@link #getInstance}.
 */
public class SdkConfig {

    /**
     * Assigned only at the end of init, after the new object is filled, so an init that throws
     * leaves any earlier instance in place.
     */
    private static SdkConfig instance;

    private String url;                // 开放平台URL

    private String imgUrl;             // 图片URL

    private String merchantId;         // 合作者身份id

    private String secretKey;          // 开放平台key

    /**
     * Holds the loaded properties other than url and imgUrl; getExtraParams returns this live map
     * itself.
     */
    private Map<String, String> extraParams = new HashMap<>();

    public static void init(Context context, String env, String merchantId, String secretKey) {
        if ((context == null) || (env == null) || (merchantId == null) || (secretKey == null)) {
            // All four arguments are required; any null throws before the assets are touched.
            throw new IllegalArgumentException();
        }
        // env is lower-cased for the file name, so env "SIT" loads openapi_env_sit.properties.
        String configFile = "openapi_env_" + env.toLowerCase() + ".properties";
        Properties props = new Properties();
        try {
            // A missing or unreadable file surfaces as IllegalStateException wrapping the
            // IOException.
            InputStream is = context.getAssets().open(configFile);
            props.load(is);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        SdkConfig newInstance = new SdkConfig();
        // url and imgUrl pass through onThisMachine, which may rewrite the port; a key absent from
        // the file leaves the field null.
        newInstance.setUrl(onThisMachine(props.getProperty("url")));
        newInstance.setImgUrl(onThisMachine(props.getProperty("imgUrl")));
        newInstance.setMerchantId(merchantId);
        newInstance.setSecretKey(secretKey);

        Map<String, String> extraParams = new HashMap<>();
        Enumeration<?> propertyNames = props.propertyNames();
        while (propertyNames.hasMoreElements()) {
            String key = (String) propertyNames.nextElement();
            // Empty keys and the two keys already stored as fields are skipped.
            if ((key == null) || (key.length() == 0) || ("url".equals(key)) || "imgUrl".equals(key)) {
                continue;
            }
            String value = props.getProperty(key);
            // Empty values are dropped, so a line like timeout= never appears in extraParams.
            if ((value == null) || (value.length() == 0)) {
                continue;
            }
            extraParams.put(key, value);
        }
        // The map is filled completely before the instance is published at the last step.
        newInstance.extraParams.putAll(extraParams);

        SdkConfig.instance = newInstance;
    }

    /** A url on this machine (127.0.0.1) takes the port of the standin.port setting, when it is set. */
    private static String onThisMachine(String url) {
        String port = System.getProperty("standin.port");
        return url == null || port == null ? url : url.replaceFirst("^(https?://127\\.0\\.0\\.1):\\d+", "$1:" + port);
    }

    public static SdkConfig getInstance() {
        if (null == instance) {
            // Thrown until init has completed at least once.
            throw new IllegalStateException("you must init first");
        } else {
            return instance;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

}
