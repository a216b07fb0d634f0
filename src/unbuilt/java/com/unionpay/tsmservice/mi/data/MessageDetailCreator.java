/*
 * Unmarshals MessageDetail objects by handing the Parcel to the MessageDetail(Parcel) constructor,
 * and sizes arrays for lists of them.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return this.readMessageDetail(parcel);
	}

	public final MessageDetail readMessageDetail(Parcel parcel) {
		return new MessageDetail(parcel);
	}

	/**
	 * New arrays hold only nulls. A negative size throws NegativeArraySizeException.
	 */
	public final MessageDetail[] newMessageDetailArray(int size) {
		return new MessageDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return this.newMessageDetailArray(size);
	}
}
