/*
 * Parcelable creator for MessageDetail: createFromParcel delegates to create, which constructs a
 * MessageDetail from the parcel, and newArray returns a typed array through createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    MessageDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final MessageDetail create(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createArray(int size) {
        return new MessageDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
