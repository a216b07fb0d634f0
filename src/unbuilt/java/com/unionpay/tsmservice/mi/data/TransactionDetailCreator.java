/*
 * Turns Parcel data back into TransactionDetail objects through its Parcel constructor, and
 * allocates TransactionDetail arrays for unmarshalled lists.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Parcel reads are positional, so values come back only in the order they were written.
		return this.readTransactionDetail(parcel);
	}

	public final TransactionDetail readTransactionDetail(Parcel parcel) {
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] newTransactionDetailArray(int size) {
		return new TransactionDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return this.newTransactionDetailArray(size);
	}
}
