/*
 * Parcelable reply holding only rep_code, rep_msg and data, all nullable strings, written to the
 * Parcel in that order.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回的平常的实体
 */
public class NormalResultEntity1 implements Parcelable {
    private String rep_code;
    private String rep_msg;
    private String data;

    public NormalResultEntity1() {

    }

    /**
     * The read order rep_code, rep_msg, data matches writeToParcel but differs from
     * NormalResultEntity, so a Parcel written by one class cannot be read by the other.
     */
    protected NormalResultEntity1(Parcel in) {
        rep_code = in.readString();
        rep_msg = in.readString();
        data = in.readString();
    }

    /**
     * Required static creator that Android uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<NormalResultEntity1> CREATOR = new Creator<NormalResultEntity1>() {
        @Override
        public NormalResultEntity1 createFromParcel(Parcel in) {
            return new NormalResultEntity1(in);
        }

        @Override
        public NormalResultEntity1[] newArray(int size) {
            return new NormalResultEntity1[size];
        }
    };

    public String getData() {
        return data;
    }

    public String getRep_code() {
        return rep_code;
    }

    public String getRep_msg() {
        return rep_msg;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRep_code(String rep_code) {
        this.rep_code = rep_code;
    }

    public void setRep_msg(String rep_msg) {
        this.rep_msg = rep_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any field added to the class needs a matching write here and a read in the constructor
        // at the same position.
        parcel.writeString(rep_code);
        parcel.writeString(rep_msg);
        parcel.writeString(data);
    }
}
