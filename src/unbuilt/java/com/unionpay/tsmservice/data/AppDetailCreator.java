/*
 * Parcelable creator for AppDetail: createFromParcel delegates to create, which builds an
 * AppDetail from the parcel's read position, and newArray delegates to createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {
    AppDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final AppDetail create(Parcel parcel) {
        return new AppDetail(parcel);
    }

    public final AppDetail[] createArray(int size) {
        return new AppDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
