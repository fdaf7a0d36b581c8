package com.galtenex.baselibrary.tools.image;

/**
 * Blurred background image of the ride-sharing passenger page; the same transformation as
 * {@link BlurTransformation} (radius, sampling).
 */
public class ImageTransformation extends BlurTransformation {

    public ImageTransformation(int radius, int sampling) {
        super(radius, sampling);
    }
}
