/*
 * Rebuilds SeAppDetail values through the SeAppDetail(Parcel) constructor. The raw Creator methods
 * forward to typed helpers.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return this.readSeAppDetail(parcel);
	}

	public final SeAppDetail readSeAppDetail(Parcel parcel) {
		return new SeAppDetail(parcel);
	}

	/**
	 * A size of zero gives an empty array, and every slot starts as null.
	 */
	public final SeAppDetail[] newSeAppDetailArray(int size) {
		return new SeAppDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return this.newSeAppDetailArray(size);
	}
}
