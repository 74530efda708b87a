/*
 * Writes only the code, where Play services' Status also carries a message and a resolution.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Stand-in for Play services' Status: a status code that can be written to a Parcel.
 */
public final class Status implements SafeParcelable {

	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(statusCode);
	}
}
