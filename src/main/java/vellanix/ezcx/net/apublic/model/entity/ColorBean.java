package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer with the car colours a driver can pick: a name and a "#rrggbb" value each, plus
 * the picked mark the list sets. Plain accessors (no Lombok), so Kotlin callers see them too.
 */
public class ColorBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String value;
        private boolean colorClick;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isColorClick() {
            return colorClick;
        }

        public void setColorClick(boolean colorClick) {
            this.colorClick = colorClick;
        }
    }
}
