// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// one menu button: text, image, colours and size.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

public class SwipeMenuItem {
    final Context context;
    String text;
    int textColor = 0xFF000000;
    int textSize = 16;
    int backgroundColor;
    int backgroundRes;
    int imageRes;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** In sp. */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        this.backgroundRes = 0;
        return this;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.imageRes = resId;
        return this;
    }

    /** In px, or MATCH_PARENT / WRAP_CONTENT. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** In px, or MATCH_PARENT / WRAP_CONTENT. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
