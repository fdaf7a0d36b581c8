// Stand-in for the old Bigkoo PickerView ArrayWheelAdapter (com.bigkoo.pickerview.adapter), as the app's
// renamed copy under pickerview_old: a wheel adapter over a list.
package com.bigkoo.pickerview_old.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> extends com.contrarywind.adapter.ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
