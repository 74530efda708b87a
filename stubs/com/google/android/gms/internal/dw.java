package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Stand-in for the Play services creator of hl$a: writes its version and account to a Parcel.
 */
public class dw {

	static void a(hl$a value, Parcel parcel, int flags) {
		parcel.writeInt(value.a);
		parcel.writeParcelable(value.b, flags);
	}
}
