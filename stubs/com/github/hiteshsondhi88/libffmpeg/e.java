// Plain stand-in for the FFmpeg wrapper library's entry object: one shared instance, no FFmpeg.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

public class e {

    private static e instance;

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }
}
