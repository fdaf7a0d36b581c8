// Stand-in for the app's renamed copy of the old Bigkoo PickerView WheelView (com.bigkoo.pickerview.lib):
// the same wheel as the com.contrarywind stand-in, which it reuses.
package com.bigkoo.pickerview_old.lib;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
