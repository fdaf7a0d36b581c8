/*
 * Holds one page of rent-car orders. The outer class adds `data` to `BaseRentCarBean`, and the
 * nested `DataBean` keeps the page fields (current page, page count, size, total) together with
 * the records. The records are `RentCarOderInfoBean.DataBean` items, so the list and the
 * single-order view share one record type. No field is derived from another here; for example,
 * `pages` is not computed from `total` and `size`.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.util.List;

public class RentCarOrderListBean extends BaseRentCarBean {

    /**
     * Stays null until `setData` is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Current page, page count, size and total are stored independently. A total of 25 with
         * size 10 would be 3 pages only if whoever sets `pages` computes that.
         */
        private int current;
        private boolean hitCount;
        private boolean optimizeCountSql;
        /**
         * Declared with a wildcard, so elements read out only as `Object`, and nothing except null
         * can be added through this reference.
         */
        private List<?> orders;
        private int pages;
        /**
         * Null until set, so loop over `getRecords()` only after a null check. The getter returns
         * this same list, so changes to it change the page.
         */
        private List<RentCarOderInfoBean.DataBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RentCarOderInfoBean.DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<RentCarOderInfoBean.DataBean> records) {
            this.records = records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }
}
