/*
 * Wraps an Account, which may be null, with an int version as a SafeParcelable. Both public
 * constructors set the version to 1, and parceling hands this object, the parcel and the flags to
 * the static dw.a.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hl$a implements SafeParcelable {
    public static final dw CREATOR = new dw();

    public final Account b;

    final int a;

    /**
     * Leaves b null.
     */
    public hl$a() {
        this(null);
    }

    hl$a(int i, Account account) {
        this.a = i;
        this.b = account;
    }

    public hl$a(Account account) {
        this(1, account);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        dw creator = CREATOR;
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        dw creator = CREATOR;
        dw.a(this, parcel, i);
    }
}
