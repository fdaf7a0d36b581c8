/*
 * Holds one page of orders that can be invoiced. The outer bean's data object carries paging
 * counters, the page's records and an untyped orders list. A caller reads getData(), uses the
 * counters to drive paging and calls getRecords() for the rows; each row is a RecordsBean with
 * trip, fare and invoice-type text. Every accessor only reads or writes its field, and no counter
 * is derived from another here, so pages, total and the size of records agree only if whoever sets
 * them makes them agree.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

public class RentCarInvoiceOderListBean extends BaseRentCarBean {
    /**
     * Null until setData runs; check it before reading any counter or record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The counters default to 0 and the flags to false until set. For example, total 25 with
         * size 10 would span three pages, but pages holds whatever was given and is not computed
         * from these.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean hitCount;
        private boolean searchCount;
        private int pages;
        private List<RecordsBean> records;
        /**
         * The element type is unknown, so a caller must check and cast each element; no method in
         * this class reads the list.
         */
        private List<?> orders;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list, not a copy. It is null when unset, so a page that was never set
         * differs from an empty page.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One orderable row. Unlike the order entry in the invoice detail, it has an id and an
         * actual fare but no order number.
         */
        public static class RecordsBean implements Serializable {

            private String startTime;       //开始时间
            private String endTime;         //结束时间
            private String busType;         //车型
            private String fieldOne;        //乘车地点
            private String fieldTwo;        //下车地点
            private String id;              //订单id
            /**
             * The paid amount as text; parse it before any arithmetic, and expect null if it was
             * never set.
             */
            private String actualFare;      //实际支付费用
            private String invType;         //发票类型

            public String getActualFare() {
                return actualFare;
            }

            public String getBusType() {
                return busType;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFieldOne() {
                return fieldOne;
            }

            public String getFieldTwo() {
                return fieldTwo;
            }

            public String getId() {
                return id;
            }

            public String getInvType() {
                return invType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setActualFare(String actualFare) {
                this.actualFare = actualFare;
            }

            public void setBusType(String busType) {
                this.busType = busType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFieldOne(String fieldOne) {
                this.fieldOne = fieldOne;
            }

            public void setFieldTwo(String fieldTwo) {
                this.fieldTwo = fieldTwo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvType(String invType) {
                this.invType = invType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
