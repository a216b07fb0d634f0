/*
 * Reconstructs UpdateInfo objects with the UpdateInfo(Parcel) constructor and creates typed arrays
 * for them.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return this.readUpdateInfo(parcel);
	}

	public final UpdateInfo readUpdateInfo(Parcel parcel) {
		return new UpdateInfo(parcel);
	}

	/**
	 * Array covariance lets this UpdateInfo[] be returned from newArray as Object[].
	 */
	public final UpdateInfo[] newUpdateInfoArray(int size) {
		return new UpdateInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return this.newUpdateInfoArray(size);
	}
}
