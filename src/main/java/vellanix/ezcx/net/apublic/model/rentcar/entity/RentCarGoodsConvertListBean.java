/*
 * Models a paged list in which each record carries a goods name, a creation time and a
 * convertPoints value, all as Strings. DataBean pairs the records list with a pages count, and
 * every accessor passes its field through untouched.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarGoodsConvertListBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so a caller that loops over it directly throws NullPointerException when
         * it was never filled.
         */
        private List<RecordsBean> records;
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

        public static class RecordsBean implements Serializable {
            private String goodsName;
            /**
             * Stored as raw text, so any date formatting or sorting by time is left to the reader.
             */
            private String createTime;
            /**
             * Points are text here, not a number, so totals need parsing first.
             */
            private String convertPoints;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getConvertPoints() {
                return convertPoints;
            }

            public void setConvertPoints(String convertPoints) {
                this.convertPoints = convertPoints;
            }
        }
    }
}
