/*
 * Describes one donation item with a title, school id, image URL, summary text, love count and id.
 * Most fields are public and can be written directly or through setters, while the count is
 * private and changes only through setLove_num or the five-argument constructor.
 */
package com.ixnenor.boags.bean;

public class LoveDonationInfo {

    public String title;

    public String school_id;

    public String image_url;

    public String text_abstract;

    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private long love_num;

    public int id;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public long getLove_num() {
        return love_num;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getText_abstract() {
        return text_abstract;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLove_num(long love_num) {
        this.love_num = love_num;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setText_abstract(String text_abstract) {
        this.text_abstract = text_abstract;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LoveDonationInfo() {
    }

    /**
     * Sets every field except id, which stays at its default 0 until setId is called.
     */
    public LoveDonationInfo( String title, String school_id, String image_url, String text_abstract, long love_num) {
        this.title = title;
        this.school_id = school_id;
        this.image_url = image_url;
        this.text_abstract = text_abstract;
        this.love_num = love_num;
    }
}
