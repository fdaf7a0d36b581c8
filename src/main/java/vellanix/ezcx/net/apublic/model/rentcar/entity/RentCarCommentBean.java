/*
 * Wraps a single DataBean under data, holding one record's id, comment text and three scores, all
 * as Strings. Values go in through the setters and come back unchanged from the getters; nothing
 * is checked or converted.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarCommentBean extends BaseRentCarBean {
    /**
     * Stays null until setData is called, so readers of getData must handle a missing payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String comments;
        /**
         * The three scores are Strings, not numbers, so any comparison or sum has to parse them
         * first, and a null or non-numeric value will not parse.
         */
        private String selfScore;
        private String cleanScore;
        private String statusScore;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getSelfScore() {
            return selfScore;
        }

        public void setSelfScore(String selfScore) {
            this.selfScore = selfScore;
        }

        public String getCleanScore() {
            return cleanScore;
        }

        public void setCleanScore(String cleanScore) {
            this.cleanScore = cleanScore;
        }

        public String getStatusScore() {
            return statusScore;
        }

        public void setStatusScore(String statusScore) {
            this.statusScore = statusScore;
        }
    }
}
