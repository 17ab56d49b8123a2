// Stand-in for the image loader's scale types under the name the app calls; each maps to Universal
// Image Loader's ImageScaleType of the same name.
package com.c.a.b.a;

public enum d {
    IN_SAMPLE_POWER_OF_2,
    EXACTLY
}
