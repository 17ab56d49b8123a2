package app.maker.video.reverse.com.reversevideo;

import android.content.Context;

import com.google.android.gms.ads.a_2;

/**
 * Empty ad listener meant to be subclassed; the overridden methods do nothing, and error code 3 is
 * ignored.
 */
public class InterstitialAdListener extends a_2 {

    private Context context;

    public InterstitialAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        switch (i) {
            case 3:
                break;
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
