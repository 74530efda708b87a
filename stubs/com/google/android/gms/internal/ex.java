package com.google.android.gms.internal;

import android.os.Parcel;

/**
 * Stand-in for the Play services creator of jg$a: writes its version, label, list, count and
 * token to a Parcel.
 */
public class ex {

	static void a(jg$a value, Parcel parcel, int flags) {
		parcel.writeInt(value.e());
		parcel.writeString(value.a());
		parcel.writeList(value.d());
		parcel.writeInt(value.b());
		parcel.writeString(value.c());
	}
}
