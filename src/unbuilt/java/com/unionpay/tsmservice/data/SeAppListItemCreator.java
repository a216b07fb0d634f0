/*
 * Parcelable creator for SeAppListItem: createFromParcel delegates to create, which constructs a
 * SeAppListItem from the parcel, and newArray returns a typed array through createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator {
    SeAppListItemCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    public final SeAppListItem create(Parcel parcel) {
        return new SeAppListItem(parcel);
    }

    public final SeAppListItem[] createArray(int size) {
        return new SeAppListItem[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
