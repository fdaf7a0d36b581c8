// Stand-in for Android-PickerView 4.x's OptionsPickerView (com.bigkoo.pickerview.view), built by
// OptionsPickerBuilder: a title bar over one to three linked wheels; confirm reports the indexes
// picked to the builder's listener and dismisses, cancel dismisses.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;
    private final TextView tvTitle;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        super(context);
        setCancelable(true);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tvTitle = addTitleBar(column, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int[] current = wheelOptions.getCurrentItems();
                    listener.onOptionsSelect(current[0], current[1], current[2], v);
                }
                dismiss();
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        column.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelOptions = new WheelOptions<>(wheels);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setDividerColor(int color) {
        wheelOptions.setDividerColor(color);
    }

    public void setTextColorCenter(int color) {
        wheelOptions.setTextColorCenter(color);
    }

    public void setContentTextSize(int size) {
        wheelOptions.setTextContentSize(size);
    }

    public void setPicker(List<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null, true);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items, null, true);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, true);
    }
}
