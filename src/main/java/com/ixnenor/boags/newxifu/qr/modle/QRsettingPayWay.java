package com.ixnenor.boags.newxifu.qr.modle;

/**
 * One entry of the pay-way order in the QR pay settings.
 */
public class QRsettingPayWay {
    /**
     * id is an int here, unlike QRPayWayData's String id.
     */
    private int id;
    private String bankName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
}
