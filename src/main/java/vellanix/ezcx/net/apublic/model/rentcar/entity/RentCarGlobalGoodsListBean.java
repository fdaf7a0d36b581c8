/*
 * Models a paged list of goods: data holds records, one RecordsBean per item, plus a pages count.
 * Each level is a plain holder whose getters return exactly what the matching setters stored, so
 * getRecords hands back the same list object that was set, not a copy.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarGlobalGoodsListBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set, not an empty list, so iterate only after a null check.
         */
        private List<RecordsBean> records;
        /**
         * An int, so an absent value reads as 0 rather than null, and callers cannot tell a
         * missing count from zero.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Static nested class, so it can be created without an enclosing DataBean. It declares no
         * serialVersionUID, so Java derives one from its shape, and adding or removing fields
         * changes it.
         */
        public static class RecordsBean implements Serializable {
            private String goodsName;
            private String goodsDescribe;
            /**
             * Kept as a String, while pointsType and goodsStatus are ints that read 0 when unset.
             */
            private String pointsAmount;
            private int pointsType;
            private int goodsStatus;
            private String goodsFirstPic;
            private String id;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsDescribe() {
                return goodsDescribe;
            }

            public void setGoodsDescribe(String goodsDescribe) {
                this.goodsDescribe = goodsDescribe;
            }

            public String getPointsAmount() {
                return pointsAmount;
            }

            public void setPointsAmount(String pointsAmount) {
                this.pointsAmount = pointsAmount;
            }

            public int getPointsType() {
                return pointsType;
            }

            public void setPointsType(int pointsType) {
                this.pointsType = pointsType;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public String getGoodsFirstPic() {
                return goodsFirstPic;
            }

            public void setGoodsFirstPic(String goodsFirstPic) {
                this.goodsFirstPic = goodsFirstPic;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
