package com.ixnenor.boags.newxifu.qr.modle;

/**
 * One way to pay of the QR pay code's pay-way list; choiceFlag marks the chosen one.
 */
public class QRPayWayData {
    private String id;
    private String name;
    private String image_url;
    /**
     * Drives the tick in QRPayListAdapter. It is false by default, so no way is marked until it is
     * set.
     */
    private boolean choiceFlag;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public boolean isChoiceFlag() { return choiceFlag; }
    public void setChoiceFlag(boolean choiceFlag) { this.choiceFlag = choiceFlag; }
}
