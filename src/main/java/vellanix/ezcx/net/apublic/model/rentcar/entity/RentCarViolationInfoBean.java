/*
 * Carries the detail of a single entry as one flat DataBean of text fields, wrapped by an outer
 * object that adds only the data accessor to what BaseRentCarBean provides. No field is parsed or
 * checked: each setter stores its argument and each getter returns it unchanged.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarViolationInfoBean extends BaseRentCarBean {
    /**
     * Null until setData runs; calling getData().getFine() on an unset bean throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String violationDate;
        private String violationPlace;
        private String violationContent;
        private String plateNumber;
        /**
         * Points and fine are held as text, so blank or non-numeric values pass through unchanged
         * and any sum must parse them first.
         */
        private String points;
        private String fine;
        /**
         * This value is only stored, never fetched or checked here, so a null or empty value
         * reaches whatever code loads it.
         */
        private String imgUrl;
        private String contact;
        /**
         * Has the same name and type as vioId in RentCarViolationListBean's ViolationListBean, so
         * a list entry's value can be carried over to this detail without conversion.
         */
        private String vioId;

        public String getViolationDate() {
            return violationDate;
        }

        public void setViolationDate(String violationDate) {
            this.violationDate = violationDate;
        }

        public String getViolationPlace() {
            return violationPlace;
        }

        public void setViolationPlace(String violationPlace) {
            this.violationPlace = violationPlace;
        }

        public String getViolationContent() {
            return violationContent;
        }

        public void setViolationContent(String violationContent) {
            this.violationContent = violationContent;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getVioId() {
            return vioId;
        }

        public void setVioId(String vioId) {
            this.vioId = vioId;
        }
    }
}
