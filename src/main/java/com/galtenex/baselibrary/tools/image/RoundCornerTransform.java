package com.galtenex.baselibrary.tools.image;

/**
 * Rounded corners for banner images; the same transformation as
 * {@link RoundedCornersTransformation} (radius, margin in pixels).
 */
public class RoundCornerTransform extends RoundedCornersTransformation {

    public RoundCornerTransform(int radius, int margin) {
        super(radius, margin);
    }
}
