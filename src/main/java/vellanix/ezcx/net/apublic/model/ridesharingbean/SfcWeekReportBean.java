/*
 * Holds a paged report answer: data is a DataBean with one page of RecordsBean entries and a page
 * count. Each record holds a label, an int count and a creation time. The classes only store what
 * they are given; a missing list stays null and a missing count stays 0.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SfcWeekReportBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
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
            /**
             * An int that defaults to 0, so an absent count reads the same as a zero count.
             */
            private int afterCount;
            private String label;
            /**
             * A String, unlike the long times in the other beans, so it is shown as sent; sorting
             * by it compares text, where "10" comes before "9".
             */
            private String createTime;

            public int getAfterCount() {
                return afterCount;
            }

            public void setAfterCount(int afterCount) {
                this.afterCount = afterCount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
