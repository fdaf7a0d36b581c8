package com.umeng.pro;

/**
 * Callback of AddressPicker: the province, city and district the user picked (the district is ""
 * for a city without districts).
 */
public interface OnAddressPickedListener {
    void onAddressPicked(String province, String city, String district);
}
