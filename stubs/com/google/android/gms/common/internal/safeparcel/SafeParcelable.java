package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for Play services' SafeParcelable: a Parcelable whose creator writes it.
 */
public interface SafeParcelable extends Parcelable {
}
