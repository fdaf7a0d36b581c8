/*
 * Same shape as InviteBean: a data field holding a DataBean with one int stroke id, which reads 0
 * if never set, and both levels are Serializable.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 发布/修改行程的返回：行程 id
 */
public class PublishStrokeBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int stroke_id;

        public int getStroke_id() {
            return stroke_id;
        }

        public void setStroke_id(int stroke_id) {
            this.stroke_id = stroke_id;
        }
    }
}
