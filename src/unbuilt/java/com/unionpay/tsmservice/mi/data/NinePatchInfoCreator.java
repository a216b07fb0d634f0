/*
 * Parcelable.Creator for NinePatchInfo. createFromParcel passes the Parcel to the NinePatchInfo
 * constructor, and newArray builds typed arrays.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return this.readNinePatchInfo(parcel);
	}

	public final NinePatchInfo readNinePatchInfo(Parcel parcel) {
		return new NinePatchInfo(parcel);
	}

	/**
	 * Gives callers a NinePatchInfo[] with null slots, which newArray returns as Object[].
	 */
	public final NinePatchInfo[] newNinePatchInfoArray(int size) {
		return new NinePatchInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return this.newNinePatchInfoArray(size);
	}
}
