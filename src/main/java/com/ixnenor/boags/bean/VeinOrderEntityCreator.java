/*
 * Rebuilds VeinOrderEntity objects from a Parcel through the protected constructor, and makes
 * typed arrays for VeinOrderEntity.CREATOR.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

class VeinOrderEntityCreator implements Parcelable.Creator<VeinOrderEntity> {

    @Override
    public VeinOrderEntity createFromParcel(Parcel source) {
        return new VeinOrderEntity(source);
    }

    @Override
    public VeinOrderEntity[] newArray(int size) {
        return new VeinOrderEntity[size];
    }
}
