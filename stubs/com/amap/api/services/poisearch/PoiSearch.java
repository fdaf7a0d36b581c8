/*
 * Stand-in for PoiSearch of the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers.
 * It answers from the place list of StandInPlaces: the places of the query's city whose title or address holds the
 * keyword and whose type code falls in the category (an AMap type code such as "150104", or a whole class such as
 * "070000" or middle class such as "060100"), within the bound when one is set (nearest first), one page at a time. Answers come later on the main
 * thread with code 1000, as the SDK's do. Only the members the app calls.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(search(q, b), 1000);
                }
            }
        });
    }

    static PoiResult search(Query q, SearchBound b) {
        List<StandInPlaces.Place> places = b != null ? StandInPlaces.nearest(b.center) : StandInPlaces.all();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (StandInPlaces.Place p : places) {
            if (!q.keyword.isEmpty() && !p.title.contains(q.keyword) && !p.address.contains(q.keyword)) {
                continue;
            }
            if (!q.category.isEmpty() && !inCategory(p.typeCode, q.category)) {
                continue;
            }
            if (b != null && StandInPlaces.distance(b.center, p.lat, p.lng) > b.range) {
                continue;
            }
            if (b == null && !p.inCity(q.city)) {
                continue;
            }
            found.add(p.toPoi(b != null ? b.center : null));
        }
        int pages = Math.max(1, (found.size() + q.pageSize - 1) / q.pageSize);
        int from = Math.min(found.size(), Math.max(0, q.pageNum - 1) * q.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + q.pageSize)));
        return PoiResult.createPagedResult(q, b, Collections.<String>emptyList(),
                Collections.<com.amap.api.services.core.SuggestionCity>emptyList(), q.pageSize, pages, page);
    }

    /** "150104" holds only itself; "070000" the whole class 07, "060100" the middle class 0601; several codes are split by "|". */
    private static boolean inCategory(String typeCode, String category) {
        for (String c : category.split("\\|")) {
            c = c.trim();
            if (c.endsWith("0000") ? typeCode.startsWith(c.substring(0, 2))
                    : c.endsWith("00") ? typeCode.startsWith(c.substring(0, 4)) : typeCode.equals(c)) {
                return true;
            }
        }
        return false;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Sub-POIs: the stand-in's places have none. */
        public void requireSubPois(boolean require) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }
}
