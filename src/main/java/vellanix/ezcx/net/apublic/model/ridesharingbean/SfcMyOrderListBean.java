/*
 * Holds a paged list answer: data is a DataBean with one page of RecordsBean entries and a page
 * count. Each record carries two int status codes, a start time, a pooling flag, a seat number,
 * origin and destination text and an id. The classes only store values; nothing here interprets
 * the codes, converts types or relates pages to the number of records. A field that is never set
 * keeps Java's default: null or 0.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class SfcMyOrderListBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The getter returns the stored list itself, so changes through it show in the bean; it is
         * null until set.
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
            /**
             * Two separate int codes, each 0 when the answer leaves it out; their values are not
             * interpreted in this class.
             */
            private int orderStatus;
            private int strokeStatus;
            /**
             * A long, so values beyond 2,147,483,647, the int limit, fit without overflow.
             */
            private long startTime;
            private int isPooling;
            /**
             * A String here but an int in StrokeDetailBean, so moving a seat count between them
             * needs conversion; Integer.parseInt("3") gives 3 and throws NumberFormatException on
             * text that is not a number.
             */
            private String seatNum;
            private String originAddress;
            private String destinationAddress;
            /**
             * An int here but a String in StrokeDetailBean; passing it there takes String.valueOf.
             */
            private int id;

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getStrokeStatus() {
                return strokeStatus;
            }

            public void setStrokeStatus(int strokeStatus) {
                this.strokeStatus = strokeStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getIsPooling() {
                return isPooling;
            }

            public void setIsPooling(int isPooling) {
                this.isPooling = isPooling;
            }

            public String getSeatNum() {
                return seatNum;
            }

            public void setSeatNum(String seatNum) {
                this.seatNum = seatNum;
            }

            public String getOriginAddress() {
                return originAddress;
            }

            public void setOriginAddress(String originAddress) {
                this.originAddress = originAddress;
            }

            public String getDestinationAddress() {
                return destinationAddress;
            }

            public void setDestinationAddress(String destinationAddress) {
                this.destinationAddress = destinationAddress;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
