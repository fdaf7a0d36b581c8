/*
 * Models a three-level answer. DataBean holds summary totals plus a list of RecordsBean, each
 * RecordsBean groups several ViolationListBean entries under one order and plate number, and each
 * entry is a flat set of text fields. RecordsBean is also the element type of
 * RentCarViolationInfoHostBean's records list, so changing its fields changes what both answers
 * read. Accessors store and return references directly, with no copying, defaults or checks.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarViolationListBean extends BaseRentCarBean {
    /**
     * Null until setData is called, so every path into records or the totals starts with a null
     * check on getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The totals are kept in separate fields from the records list, so nothing keeps them in step;
     * a list edited after loading leaves the totals as they were.
     */
    public static class DataBean implements Serializable {
        private List<RecordsBean> records;
        /**
         * The three totals are Strings, so a value like "3" stays text and any comparison or
         * addition needs parsing by the caller.
         */
        private String numberOfViolations;
        private String scoreViolation;
        private String violationAmount;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getNumberOfViolations() {
            return numberOfViolations;
        }

        public void setNumberOfViolations(String numberOfViolations) {
            this.numberOfViolations = numberOfViolations;
        }

        public String getScoreViolation() {
            return scoreViolation;
        }

        public void setScoreViolation(String scoreViolation) {
            this.scoreViolation = scoreViolation;
        }

        public String getViolationAmount() {
            return violationAmount;
        }

        public void setViolationAmount(String violationAmount) {
            this.violationAmount = violationAmount;
        }

        /**
         * RentCarViolationInfoHostBean.DataBean declares its records as this type, so renaming or
         * removing a field here affects both answers.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Null when the answer has no nested list or before it is set, so loops over
             * getViolationList must guard against that.
             */
            private List<ViolationListBean> violationList;
            private String outTradeNo;
            private String rentBranchName;
            private String plateNumber;
            /**
             * These per-record points and fine values are text held apart from the entries in
             * violationList, and nothing recomputes them from those entries.
             */
            private String points;
            private String fine;
            /**
             * orderId and outTradeNo are kept as separate Strings, and nothing here links or
             * checks one against the other.
             */
            private String orderId;

            public List<ViolationListBean> getViolationList() {
                return violationList;
            }

            public void setViolationList(List<ViolationListBean> violationList) {
                this.violationList = violationList;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public String getRentBranchName() {
                return rentBranchName;
            }

            public void setRentBranchName(String rentBranchName) {
                this.rentBranchName = rentBranchName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getFine() {
                return fine;
            }

            public void setFine(String fine) {
                this.fine = fine;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            /**
             * This class is nested static inside RecordsBean, so code outside this file refers to
             * it as RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean.
             */
            public static class ViolationListBean implements Serializable {
                private String violationDate;
                private String cityName;
                private String violationPlace;
                /**
                 * RentCarViolationInfoBean.DataBean also has vioId, violationDate and
                 * violationPlace, all as Strings, while cityName has no counterpart there.
                 */
                private String vioId;

                public String getViolationDate() {
                    return violationDate;
                }

                public void setViolationDate(String violationDate) {
                    this.violationDate = violationDate;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getViolationPlace() {
                    return violationPlace;
                }

                public void setViolationPlace(String violationPlace) {
                    this.violationPlace = violationPlace;
                }

                public String getVioId() {
                    return vioId;
                }

                public void setVioId(String vioId) {
                    this.vioId = vioId;
                }
            }
        }
    }
}
