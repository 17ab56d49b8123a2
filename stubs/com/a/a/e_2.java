// Stand-in for the second image loader's request chain under the names the app calls; hands on to
// Glide 3.7.0.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class e_2 {

    private final RequestManager requestManager;
    private DrawableRequestBuilder<String> request;

    private e_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static e_2 b(Context context) {
        return new e_2(Glide.with(context));
    }

    /** Loads the image at url. */
    public e_2 a(String url) {
        request = requestManager.load(url);
        return this;
    }

    /** Image shown while loading. */
    public e_2 a(int placeholderResId) {
        request = request.placeholder(placeholderResId);
        return this;
    }

    /** Crops the image to fill its view. */
    public e_2 c() {
        request = request.centerCrop();
        return this;
    }

    /** Shows the image in imageView. */
    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
