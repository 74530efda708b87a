/*
 * Carries a Status and an untyped List with an int version as a SafeParcelable, and parceling
 * hands this object, the parcel and the flags to the static dx.a.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements SafeParcelable {
    public static final dx CREATOR = new dx();

    final int c;

    public Status a;

    public List b;

    /**
     * Sets only the version to 1, so a and b start null.
     */
    public hl$b() {
        this.c = 1;
    }

    /**
     * Takes the version explicitly rather than fixing it at 1.
     */
    hl$b(int i, Status status, List list) {
        this.c = i;
        this.a = status;
        this.b = list;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        dx creator = CREATOR;
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        dx creator = CREATOR;
        dx.a(this, parcel, i);
    }
}
