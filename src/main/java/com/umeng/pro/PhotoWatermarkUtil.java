package com.umeng.pro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Watermarks for the check-car photos: the time a photo was taken, and the logo plus that time
 * drawn onto the photo.
 */
public class PhotoWatermarkUtil {
    private PhotoWatermarkUtil() {
    }

    /**
     * When the photo at path was taken, "yyyy-MM-dd HH:mm:ss": the EXIF original time, else the
     * file's last change, else now.
     */
    public static String getPhotoTime(String path) {
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            String exif = new ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (exif != null) {
                return out.format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA).parse(exif));
            }
        } catch (IOException | ParseException | RuntimeException ignored) {
            // no readable EXIF time: fall back to the file time
        }
        File file = path == null ? null : new File(path);
        long time = file != null && file.exists() ? file.lastModified() : System.currentTimeMillis();
        return out.format(new Date(time));
    }

    /**
     * A copy of photo with mark in its bottom-left corner and text in its bottom-right corner, both
     * scaled to the photo's width. The photo itself is not changed.
     */
    public static Bitmap addWatermark(Bitmap photo, Bitmap mark, String text) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        int margin = Math.max(4, w / 40);
        if (mark != null && mark.getWidth() > 0) {
            int markW = w / 5;
            int markH = markW * mark.getHeight() / mark.getWidth();
            Rect dst = new Rect(margin, h - margin - markH, margin + markW, h - margin);
            canvas.drawBitmap(mark, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        if (text != null && !text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12, w / 28f));
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, w - margin, h - margin, paint);
        }
        return result;
    }
}
