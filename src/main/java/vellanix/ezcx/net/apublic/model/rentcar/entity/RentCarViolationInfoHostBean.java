package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too. The history pages hold the same order records as the current
 * violation list (RentCarViolationListBean).
 */
public class RentCarViolationInfoHostBean extends BaseRentCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int pages;
        private List<RentCarViolationListBean.DataBean.RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RentCarViolationListBean.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RentCarViolationListBean.DataBean.RecordsBean> records) {
            this.records = records;
        }
    }
}
