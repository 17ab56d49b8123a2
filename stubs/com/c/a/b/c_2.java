// Stand-in for the image loader's display options and their builder under the names the app
// calls; hands on to Universal Image Loader 1.9.5.
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Image shown while loading (stub image). */
        public a_2 a(int resId) {
            builder.showImageOnLoading(resId);
            return this;
        }

        /** Image shown while loading. */
        public a_2 b(int resId) {
            builder.showImageOnLoading(resId);
            return this;
        }

        /** Image shown for an empty uri. */
        public a_2 c(int resId) {
            builder.showImageForEmptyUri(resId);
            return this;
        }

        /** Image shown when loading fails. */
        public a_2 d(int resId) {
            builder.showImageOnFail(resId);
            return this;
        }

        /** Delay before loading, in milliseconds. */
        public a_2 e(int delayMs) {
            builder.delayBeforeLoading(delayMs);
            return this;
        }

        /** Resets the view before loading. */
        public a_2 a() {
            builder.resetViewBeforeLoading(true);
            return this;
        }

        /** Caches in memory. */
        public a_2 b() {
            builder.cacheInMemory(true);
            return this;
        }

        public a_2 a(boolean resetViewBeforeLoading) {
            builder.resetViewBeforeLoading(resetViewBeforeLoading);
            return this;
        }

        public a_2 b(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 c(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 a(com.c.a.b.a.d scaleType) {
            builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public a_2 a(BitmapDisplayer displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** Builds the options. */
        public c_2 c() {
            return new c_2(builder.build());
        }
    }
}
