/*
 * Serializable holder for a scan-to-pay merchant record: cashier, QR-code and shop keys, the
 * owner's name, mobile, shop name and a URL. Setters store values unchanged, while every getter
 * turns null or empty into "", so readers never receive null.
 */
package com.ixnenor.boags.ui.shop_to_pay.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 扫码支付
 */
public class ShopToPayBusinessMessage implements Serializable {

    private String cashier_key;

    private String qr_code_key;

    private String shop_key;

    private String shop_master_name;

    private String shop_mobile;

    private String shop_name;

    private String url;

    /**
     * TextUtils.isEmpty is true for both null and "", e.g. a never-set cashier_key reads back as
     * "".
     */
    public String getCashier_key() {
        return TextUtils.isEmpty(cashier_key) ? "" : cashier_key;
    }

    public String getQr_code_key() {
        return TextUtils.isEmpty(qr_code_key) ? "" : qr_code_key;
    }

    public String getShop_key() {
        return TextUtils.isEmpty(shop_key) ? "" : shop_key;
    }

    public String getShop_master_name() {
        return TextUtils.isEmpty(shop_master_name) ? "" : shop_master_name;
    }

    public String getShop_mobile() {
        return TextUtils.isEmpty(shop_mobile) ? "" : shop_mobile;
    }

    public String getShop_name() {
        return TextUtils.isEmpty(shop_name) ? "" : shop_name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setCashier_key(String cashier_key) {
        this.cashier_key = cashier_key;
    }

    public void setQr_code_key(String qr_code_key) {
        this.qr_code_key = qr_code_key;
    }

    public void setShop_key(String shop_key) {
        this.shop_key = shop_key;
    }

    public void setShop_master_name(String shop_master_name) {
        this.shop_master_name = shop_master_name;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
