package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarViolationBean extends BaseRentCarBean {
    private List<RecordsBean> data;

    public List<RecordsBean> getData() {
        return data;
    }

    public void setData(List<RecordsBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }

    public static class RecordsBean implements Serializable {
    }
}
