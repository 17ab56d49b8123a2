// Plain stand-in for the ads SDK's listener: a() loaded, a(int) failed with an error code, and
// b(), c(), d() for opened, closed and left application.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
