package com.umeng.pro;

import android.content.res.Resources;
import android.text.TextUtils;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The remark choices of a yueyun stroke for StrokeRemarkPopup, for the publish and the
 * waiting-for-a-driver screens.
 */
final class StrokeRemarks {

    private StrokeRemarks() {
    }

    /**
     * The remark choices with the stroke's current remark (comma-separated tags) ticked. The last
     * choice ("other") is ticked when none of the others is.
     */
    static List<StrokeRemarkPopup.RemarkItem> ticked(Resources res, String remark) {
        List<String> tags = Arrays.asList(res.getStringArray(R.array.stroke_remark_require));
        List<String> chosen = TextUtils.isEmpty(remark) ? new ArrayList<String>() : Arrays.asList(remark.split(","));
        List<StrokeRemarkPopup.RemarkItem> items = new ArrayList<>();
        boolean any = false;
        for (int i = 0; i < tags.size() - 1; i++) {
            boolean selected = chosen.contains(tags.get(i));
            any |= selected;
            items.add(new StrokeRemarkPopup.RemarkItem(tags.get(i), selected));
        }
        if (!tags.isEmpty()) {
            items.add(new StrokeRemarkPopup.RemarkItem(tags.get(tags.size() - 1), !any));
        }
        return items;
    }
}
