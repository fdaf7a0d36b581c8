/*
 * Nests one comment inside two wrappers: the outer object holds a DataBean, which holds a single
 * MyCommentAppDtoBean with the content, a label string and an int rank. Reading the text takes
 * getData().getMyCommentAppDto().getContent(), and either of the first two links may be null.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import java.io.Serializable;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class CommentDetailsBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single object rather than a list, and null until set.
         */
        private MyCommentAppDtoBean myCommentAppDto;

        public MyCommentAppDtoBean getMyCommentAppDto() {
            return myCommentAppDto;
        }

        public void setMyCommentAppDto(MyCommentAppDtoBean myCommentAppDto) {
            this.myCommentAppDto = myCommentAppDto;
        }

        public static class MyCommentAppDtoBean implements Serializable {
            private String content;
            /**
             * One String, not a list, so if it holds several labels, splitting them is up to the
             * caller.
             */
            private String label;
            /**
             * This is a primitive int, so a comment with no rank reads 0, and nothing here limits
             * it to a range.
             */
            private int rank;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
