/*
 * Describes one training field (names, coordinates, distance, address, hours, pictures) and can be
 * passed between Android components as a Parcelable. writeToParcel writes the eight strings in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR and
 * TrainFieldEntityCreator, reads them back in that same order, so the two must always be changed
 * together.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainFieldEntity implements Parcelable {
    private String field_name;//运动场地
    private String field_area_name;//场地区域
    /**
     * Coordinates are strings; parse both before any distance or map arithmetic, and expect null
     * if never set.
     */
    private String field_longitude;//场地坐标经度
    private String field_latitude;//场地坐标纬度
    private String field_distance;//距离自己
    private String field_position_name;//场地地址
    private String operate_time_desc;//运营时间
    /**
     * A single string, not a list; nothing in this class splits or parses it.
     */
    private String pic_list;//预留图片列表

    /**
     * For building an entity through the setters; every field starts null.
     */
    public TrainFieldEntity(){

    }

    /**
     * Reads in exactly the order writeToParcel writes. Because all eight values are strings,
     * swapping two reads raises no error and silently puts, for example, latitude into longitude.
     */
    protected TrainFieldEntity(Parcel in) {
        field_name = in.readString();
        field_area_name = in.readString();
        field_longitude = in.readString();
        field_latitude = in.readString();
        field_distance = in.readString();
        field_position_name = in.readString();
        operate_time_desc = in.readString();
        pic_list = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling; it delegates
     * to TrainFieldEntityCreator.
     */
    public static final Creator<TrainFieldEntity> CREATOR = new TrainFieldEntityCreator();

    public String getField_name() {
        return field_name;
    }

    public String getField_longitude() {
        return field_longitude;
    }

    public String getField_latitude() {
        return field_latitude;
    }

    public String getField_area_name() {
        return field_area_name;
    }

    public String getField_distance() {
        return field_distance;
    }

    public String getField_position_name() {
        return field_position_name;
    }

    public String getOperate_time_desc() {
        return operate_time_desc;
    }

    public String getPic_list() {
        return pic_list;
    }

    public void setField_area_name(String field_area_name) {
        this.field_area_name = field_area_name;
    }

    public void setField_distance(String field_distance) {
        this.field_distance = field_distance;
    }

    public void setField_latitude(String field_latitude) {
        this.field_latitude = field_latitude;
    }

    public void setField_longitude(String field_longitude) {
        this.field_longitude = field_longitude;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_position_name(String field_position_name) {
        this.field_position_name = field_position_name;
    }

    public void setOperate_time_desc(String operate_time_desc) {
        this.operate_time_desc = operate_time_desc;
    }

    public void setPic_list(String pic_list) {
        this.pic_list = pic_list;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip as null.
        dest.writeString(field_name);
        dest.writeString(field_area_name);
        dest.writeString(field_longitude);
        dest.writeString(field_latitude);
        dest.writeString(field_distance);
        dest.writeString(field_position_name);
        dest.writeString(operate_time_desc);
        dest.writeString(pic_list);
    }
}
