package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Stand-in for the Play services creator of hl$b: writes its version, status and list to a
 * Parcel.
 */
public class dx {

	static void a(hl$b value, Parcel parcel, int flags) {
		parcel.writeInt(value.c);
		parcel.writeParcelable(value.a, flags);
		parcel.writeList(value.b);
	}
}
