/*
 * Rebuilds TrainFieldEntity objects from a Parcel through the protected constructor, and makes
 * typed arrays for TrainFieldEntity.CREATOR.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

class TrainFieldEntityCreator implements Parcelable.Creator<TrainFieldEntity> {

    @Override
    public TrainFieldEntity createFromParcel(Parcel source) {
        return new TrainFieldEntity(source);
    }

    @Override
    public TrainFieldEntity[] newArray(int size) {
        return new TrainFieldEntity[size];
    }
}
