/*
 * Parcelable creator for UpdateInfo: createFromParcel delegates to create, which builds an
 * UpdateInfo from the parcel's read position, and newArray delegates to createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    UpdateInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final UpdateInfo create(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createArray(int size) {
        return new UpdateInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
