// Plain stand-in for the ads SDK's banner size; g is the standard 320 x 50 dp banner.
package com.google.android.gms.ads;

public class d_2 {

    public static final d_2 g = new d_2(320, 50);

    final int widthDp;
    final int heightDp;

    d_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
