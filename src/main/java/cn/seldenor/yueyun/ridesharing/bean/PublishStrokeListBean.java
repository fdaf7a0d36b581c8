/*
 * Pairs a list of StrokeBean with an int more under data, the same shape as PassingDriverBean with
 * a different item type.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 我发布的行程列表（stroke/mystrokelist）
 */
public class PublishStrokeListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<StrokeBean> stroke;
        private int more;

        /**
         * Returns the stored list itself, so edits by the caller change this bean; null when never
         * set, which callers must check before iterating.
         */
        public List<StrokeBean> getStroke() {
            return stroke;
        }

        public void setStroke(List<StrokeBean> stroke) {
            this.stroke = stroke;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
    }
}
