/*
 * Parcelable creator for NinePatchInfo: createFromParcel delegates to create, which constructs a
 * NinePatchInfo from the parcel, and newArray returns a typed array through createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    NinePatchInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final NinePatchInfo create(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] createArray(int size) {
        return new NinePatchInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
