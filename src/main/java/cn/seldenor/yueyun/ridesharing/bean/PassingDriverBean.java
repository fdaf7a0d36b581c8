/*
 * Pairs a list of PassingDriverlistBean items with an int more under data; the item type is not
 * the StrokeBean used by the other stroke lists.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import java.util.List;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 车主行程列表（stroke/ownerstrokelist）
 */
public class PassingDriverBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<PassingDriverlistBean> stroke;
        /**
         * An int that reads 0 when never set, so a missing value looks the same as an explicit 0.
         */
        private int more;

        public List<PassingDriverlistBean> getStroke() {
            return stroke;
        }

        public void setStroke(List<PassingDriverlistBean> stroke) {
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
