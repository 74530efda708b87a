/*
 * Parcelable value object holding two ints, two strings and a list; the list is copied on the way
 * in and on the way out, so a caller's list never aliases the stored one.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a implements SafeParcelable {
    public static final ex CREATOR;
    private final int d;
    private final List c;
    private final String b;
    private final int a;
    private final String e;
    
    static {
        CREATOR = new ex();
    }
    
    jg$a(int version, String label, List list, int count, String token) {
        // Filled by addAll, so a null list throws NullPointerException.
        this.c = new ArrayList();
        this.a = version;
        this.b = label;
        this.c.addAll(list);
        this.d = count;
        this.e = token;
    }
    
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
    
    public int b() {
        return this.d;
    }
    
    public List d() {
        // Each call returns a new copy, so callers cannot change the held list.
        return new ArrayList(this.c);
    }
    
    public String a() {
        return this.b;
    }
    
    public String c() {
        return this.e;
    }
    
    public int e() {
        return this.a;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ex.a(this, out, flags);
    }
}
