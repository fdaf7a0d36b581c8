/*
 * Loads an SVG raw resource once and renders it scaled to fit and centred in a width-by-height
 * area. draw renders it onto a real canvas. getPaths renders it onto a Canvas subclass whose
 * drawPath records each path, moved by the current matrix, as an SvgPath with its length and
 * bounds. load must run first; until an SVG is loaded, render returns without doing anything.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.utils.LogHelper;

public class SvgPathRenderer {
    private SVG svg;
    private final List<SvgPath> shapes = new ArrayList<>();
    private final Paint paint;

    public SvgPathRenderer(Paint paint) {
        this.paint = paint;
    }

    /**
     * Only the first successful load counts; later calls return early even when they pass a
     * different resource.
     */
    public void load(Context context, int rawRes) {
        if (svg != null) {
            return;
        }

        try {
            svg = SVG.getFromResource(context, rawRes);
            // UNSCALED stops the library from fitting the document itself, so the scale and offset
            // applied in render are the only sizing.
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.UNSCALED);
        } catch (SVGParseException e) {
            LogHelper.error("SVGUtils", "Could not load specified SVG resource" + Arrays.toString(e.getStackTrace()));
        }
    }

    public void draw(Canvas canvas, int width, int height) {
        render(width, height, paint.getStrokeWidth(), canvas);
    }

    /**
     * Paths are appended to the shapes field, which nothing here clears, so a second call returns
     * the earlier paths followed by the new ones.
     */
    public List<SvgPath> getPaths(int width, int height) {
        final float strokeWidth = paint.getStrokeWidth();

        // Canvas that collects the transformed paths instead of drawing them
        render(width, height, strokeWidth, new Canvas() {
            private final Matrix matrix = new Matrix();

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                final Path dst = new Path();
                // The current matrix holds render's translate and scale plus any transform the SVG
                // applies, so dst ends up in view coordinates.
                getMatrix(matrix);
                path.transform(matrix, dst);

                // The Paint passed in by the renderer is changed in place and stored with the
                // path.
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);

                shapes.add(new SvgPath(dst, paint));
            }
        });
        return shapes;
    }

    private void render(int width, int height, float strokeWidth, Canvas canvas) {
        if (svg == null) {
            return;
        }

        RectF bounds = svg.getDocumentViewBox();

        // Stroke width is added to the view box so that strokes on the edge still fit. For a
        // 100x50 box, stroke 4 and a 208x208 area: scale = min(208/104, 208/54) = 2, dx = (208 -
        // 200) / 2 = 4, dy = (208 - 100) / 2 = 54.
        float scale = Math.min(
                width / (bounds.width() + strokeWidth),
                height / (bounds.height() + strokeWidth));

        float dx = (width - bounds.width() * scale) / 2;
        float dy = (height - bounds.height() * scale) / 2;
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);

        svg.renderToCanvas(canvas);
    }

    public interface SvgRenderListener {

    }


    public static class SvgPath {
        /**
         * Both regions are static and shared by every SvgPath; clipRegion is overwritten by each
         * constructor, and clipBounds spans the whole int range so no path gets clipped.
         */
        private static final Region clipRegion = new Region();
        private static final Region clipBounds = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE,
                Integer.MAX_VALUE, Integer.MAX_VALUE);

        final Path path;
        final Paint paint;
        final PathMeasure measure;
        final Rect bounds;
        float length;

        SvgPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
            // PathMeasure starts on the first contour and nextContour is never called, so length
            // covers only that contour.
            measure = new PathMeasure(path, false);
            length = measure.getLength();

            clipRegion.setPath(path, clipBounds);
            // getBounds returns the region's integer bounding box, which covers the path's area
            // after it is rounded to whole pixels.
            bounds = clipRegion.getBounds();
        }

        public void accept(SvgRenderListener listener) {

        }

        public float getLength() {
            return length;
        }
    }
}
