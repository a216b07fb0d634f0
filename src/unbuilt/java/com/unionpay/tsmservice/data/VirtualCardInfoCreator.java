/*
 * Parcelable creator for VirtualCardInfo: createFromParcel delegates to create, which constructs a
 * VirtualCardInfo from the parcel, and newArray returns a typed array through createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator {
    VirtualCardInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final VirtualCardInfo create(Parcel parcel) {
        return new VirtualCardInfo(parcel);
    }

    public final VirtualCardInfo[] createArray(int size) {
        return new VirtualCardInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
