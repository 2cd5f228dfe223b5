/*
 * Rebuilds VeinOrderRepayEntity objects from a Parcel through the protected constructor, and makes
 * typed arrays for VeinOrderRepayEntity.CREATOR.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

class VeinOrderRepayEntityCreator implements Parcelable.Creator<VeinOrderRepayEntity> {

    @Override
    public VeinOrderRepayEntity createFromParcel(Parcel source) {
        return new VeinOrderRepayEntity(source);
    }

    @Override
    public VeinOrderRepayEntity[] newArray(int size) {
        return new VeinOrderRepayEntity[size];
    }
}
