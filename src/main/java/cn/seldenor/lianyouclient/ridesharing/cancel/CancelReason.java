/*
 * Serializable model for one group of cancellation reasons: a heading plus its selectable items,
 * each carrying its own selected flag that the cancel screen toggles and later reads to build the
 * submitted reason text.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import java.io.Serializable;
import java.util.List;

public class CancelReason implements Serializable {

    private String mainReason;
    private List<ReasonItem> reasonList;

    public String getMainReason() {
        return mainReason;
    }

    public List<ReasonItem> getReasonList() {
        return reasonList;
    }

    public void setMainReason(String mainReason) {
        this.mainReason = mainReason;
    }

    public void setReasonList(List<ReasonItem> reasonList) {
        this.reasonList = reasonList;
    }

    public static class ReasonItem implements Serializable {
        String reason;
        /**
         * Starts false; flipped by the list's child-click handler and read when the reasons are
         * submitted.
         */
        boolean isSelected;

        public String getReason() {
            return reason;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
