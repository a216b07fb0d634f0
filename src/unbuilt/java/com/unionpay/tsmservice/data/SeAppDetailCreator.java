/*
 * Parcelable creator for SeAppDetail: createFromParcel delegates to create, which builds a
 * SeAppDetail from the parcel's read position, and newArray delegates to createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    SeAppDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final SeAppDetail create(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] createArray(int size) {
        return new SeAppDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
