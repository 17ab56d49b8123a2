package app.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.a_2;

/**
 * Forwards ad events to a Handler as message 121, which AdsHelper uses to reveal the banner
 * container.
 */
public class AdHandlerListener extends a_2 {

    private Context context;
    private Handler handler;

    public AdHandlerListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void a() {
        Message message = new Message();
        // 121 must match the what value checked in AdsHelper.showBannerAd.
        message.what = 121;
        // Without a handler the event is dropped.
        if(handler != null)
            handler.sendMessage(message);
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
