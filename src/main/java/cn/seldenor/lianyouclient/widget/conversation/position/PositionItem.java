/*
 * Plain mutable holder for one place in the location list: coordinates, place name, address text,
 * the source PoiItem and a checked flag.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import com.amap.api.services.core.PoiItem;

public class PositionItem {
    private double latitude;
    private double longitude;
    private String poiName;
    private String addressName;
    /**
     * Read by PositionItemBinder to set the row's check box; nothing here keeps only one item
     * checked, which is left to whoever updates the list.
     */
    private boolean checked;
    private PoiItem poiItem;

    public String getAddressName() {
        return addressName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getLongitude() {
        return longitude;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public String getPoiName() {
        return poiName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
