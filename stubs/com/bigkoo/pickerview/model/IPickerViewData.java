// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model): an item that
// supplies the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
