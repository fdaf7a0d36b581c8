/*
 * Supplies the text a picker view shows for an item.
 */
package com.umeng.umzid.pro;

public interface se {
    String getPickerViewText();
}
