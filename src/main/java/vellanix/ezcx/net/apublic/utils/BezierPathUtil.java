/*
 * Appends to an existing Path a half-circle-like curve from start to end. It is built from two
 * cubic Bézier segments, each covering a quarter turn around the midpoint of the two points. The
 * caller must first have moved the path's current point to start, because cubicTo draws from
 * wherever the path currently ends. Whether the points share an x picks the branch, and hasBreak
 * decides which side of the chord the curve bulges toward.
 */
package vellanix.ezcx.net.apublic.utils;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * @description 贝塞尔曲路线布局
 */
public class BezierPathUtil {
    /**
     * 绘制连接起点和终点的两段圆弧
     *
     * @param start    起点
     * @param end      终点
     * @param path     路径
     * @param hasBreak 是否顺时针
     */
    public static void addArcCurve(PointF start, PointF end, Path path, boolean hasBreak) {
        //中点
        PointF center = new PointF(start.x + (end.x - start.x) / 2, start.y + (end.y - start.y) / 2);
        //半径
        float radius = (float) Math.sqrt(Math.pow(center.x - start.x, 2) + Math.pow(center.y - start.y, 2));
        //控制点
        final float controlPointWeight = 0.55191505f; // 计算控制点的权重
        //基准距离
        float controlDiff = controlPointWeight * radius;
        // With equal x the chord is vertical, so the arc's midpoint lies at center.x ± radius.
        // Example: start (0,0) and end (0,100) give center (0,50), radius 50 and controlDiff about
        // 27.6.
        if (start.x == end.x) {
            //起点和终点在同一竖线上
            boolean useLeftSide = end.y - start.y > 0;
            //终点在起点的正方向时为1，否则为-1
            int posFactor = useLeftSide ? 1 : -1;
            // When end has the larger y (posFactor 1), hasBreak true bulges toward +x and the else
            // branch toward -x. Tracing the example: the first segment, with controls (27.6,0) and
            // (50,22.4), ends at (50,50). The second, with controls (50,77.6) and (27.6,100), ends
            // at (0,100).
            if (hasBreak) {
                // 贝塞尔曲线的起点控制点
                float controlX = start.x + posFactor * controlDiff;
                float controlY = start.y;
                // 贝塞尔曲线的结束点控制点
                float controlX2 = center.x + posFactor * radius;
                float controlY2 = center.y - posFactor * controlDiff;

                path.cubicTo(controlX, controlY, controlX2, controlY2, center.x + posFactor * radius, center.y);
                //再画后半段弧线
                // 贝塞尔曲线的起点控制点
                controlX = center.x + posFactor * radius;
                controlY = center.y + posFactor * controlDiff;
                // 贝塞尔曲线的结束点控制点
                controlX2 = end.x + posFactor * controlDiff;
                controlY2 = end.y;
                path.cubicTo(controlX, controlY, controlX2, controlY2, end.x, end.y);
            } else {
                // 贝塞尔曲线的起点控制点
                float controlX = start.x - posFactor * controlDiff;
                float controlY = start.y;
                // 贝塞尔曲线的结束点控制点
                float controlX2 = center.x - posFactor * radius;
                float controlY2 = center.y - posFactor * controlDiff;

                path.cubicTo(controlX, controlY, controlX2, controlY2, center.x - posFactor * radius, center.y);
                //再画后半段弧线
                // 贝塞尔曲线的起点控制点
                controlX = center.x - posFactor * radius;
                controlY = center.y + posFactor * controlDiff;
                // 贝塞尔曲线的结束点控制点
                controlX2 = end.x - posFactor * controlDiff;
                controlY2 = end.y;
                path.cubicTo(controlX, controlY, controlX2, controlY2, end.x, end.y);
            }
        } else {
            // Any other pair is treated as a horizontal chord, and posFactor is 1 when end lies to
            // the right. The arc midpoint goes at center.y ± radius, which gives a true semicircle
            // only when both points share a y, since radius is half the full distance.
            boolean useLeftSide = end.x - start.x > 0;
            //终点在起点的正方向时为1，否则为-1
            int posFactor = useLeftSide ? 1 : -1;
            // Example: start (0,0) and end (100,0) give center (50,0) and radius 50. hasBreak true
            // passes through (50,-50), toward smaller y, while the else branch passes through
            // (50,50).
            if (hasBreak) {
                // 贝塞尔曲线的起点控制点
                float controlX = start.x;
                float controlY = start.y - posFactor * controlDiff;
                // 贝塞尔曲线的结束点控制点
                float controlX2 = center.x - posFactor * controlDiff;
                float controlY2 = center.y - posFactor * radius;

                path.cubicTo(controlX, controlY, controlX2, controlY2, center.x, center.y - posFactor * radius);
                //再画后半段弧线
                // 贝塞尔曲线的起点控制点
                controlX = center.x + posFactor * controlDiff;
                controlY = center.y - posFactor * radius;
                // 贝塞尔曲线的结束点控制点
                controlX2 = end.x;
                controlY2 = end.y - posFactor * controlDiff;
                path.cubicTo(controlX, controlY, controlX2, controlY2, end.x, end.y);
            } else {
                // 贝塞尔曲线的起点控制点
                float controlX = start.x;
                float controlY = start.y + posFactor * controlDiff;
                // 贝塞尔曲线的结束点控制点
                float controlX2 = center.x - posFactor * controlDiff;
                float controlY2 = center.y + posFactor * radius;

                path.cubicTo(controlX, controlY, controlX2, controlY2, center.x, center.y + posFactor * radius);
                //再画后半段弧线
                // 贝塞尔曲线的起点控制点
                controlX = center.x + posFactor * controlDiff;
                controlY = center.y + posFactor * radius;
                // 贝塞尔曲线的结束点控制点
                controlX2 = end.x;
                controlY2 = end.y + posFactor * controlDiff;
                path.cubicTo(controlX, controlY, controlX2, controlY2, end.x, end.y);
            }
        }
    }
}
