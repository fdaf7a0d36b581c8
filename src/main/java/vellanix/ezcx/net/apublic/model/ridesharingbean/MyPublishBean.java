/*
 * Holds a server answer that lists trip records: one DataBean with a records list, each
 * RecordsBean carrying service type, a start flag, two times, origin, destination and id. Getters
 * return stored values unchanged, with 0 or null for anything never set.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class MyPublishBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * getRecords returns this list itself, not a copy, and null until setRecords runs.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {
            /**
             * serviceType and isStart are plain ints whose values this class does not name; both
             * read 0 if never set.
             */
            private int serviceType;
            private int isStart;
            /**
             * startTime and latestTime are longs here, while OnWayPassengerBean keeps fields with
             * the same names as strings, so a value cannot move between the two without
             * conversion.
             */
            private long startTime;
            private long latestTime;
            /**
             * origin and destination are place texts returned as received and may be null.
             */
            private String origin;
            private String destination;
            private int id;

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public int getIsStart() {
                return isStart;
            }

            public void setIsStart(int isStart) {
                this.isStart = isStart;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(long latestTime) {
                this.latestTime = latestTime;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            /**
             * This record id is an int; it reads 0 when unset, which is indistinguishable from a
             * real id of 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
