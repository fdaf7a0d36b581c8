/*
 * Pairs a name with CityBean entries, each a name plus area strings. The picker shows name as each
 * item's text.
 */
package vellanix.ezcx.net.apublic.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;

    }

}
