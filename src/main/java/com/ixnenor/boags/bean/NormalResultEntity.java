/*
 * Holds a server reply as seven nullable strings: three code and message pairs under different
 * names, plus a data string. It implements Parcelable so it can be passed between Android
 * components: writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回的平常的实体
 */
public class NormalResultEntity implements Parcelable {
    private String retcode;
    private String retmsg;
    private String data;
    private String rep_code;
    private String rep_msg;
    private String resultcode;
    private String resultmsg;

    public NormalResultEntity() {

    }

    /**
     * Reads must follow exactly the order used in writeToParcel; because all fields are strings,
     * swapping two lines would silently put one field's value into another.
     */
    protected NormalResultEntity(Parcel in) {
        retcode = in.readString();
        retmsg = in.readString();
        data = in.readString();
        rep_code = in.readString();
        rep_msg = in.readString();
        resultcode = in.readString();
        resultmsg = in.readString();
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<NormalResultEntity> CREATOR = new Creator<NormalResultEntity>() {
        @Override
        public NormalResultEntity createFromParcel(Parcel in) {
            return new NormalResultEntity(in);
        }

        @Override
        public NormalResultEntity[] newArray(int size) {
            return new NormalResultEntity[size];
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

    public String getResultcode() {
        return resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }


    public String getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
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

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString and readString accept null, so unset fields come back as null after a round
        // trip.
        parcel.writeString(retcode);
        parcel.writeString(retmsg);
        parcel.writeString(data);
        parcel.writeString(rep_code);
        parcel.writeString(rep_msg);
        parcel.writeString(resultcode);
        parcel.writeString(resultmsg);
    }
}
