// Stand-in for Android-PickerView 2.x's OptionsPickerView (com.bigkoo.pickerview) with the app's
// additions to its copy (a second constructor, a close listener, the closed flag and
// getContentContainer): a title bar over one to three linked wheels; confirm reports the indexes
// picked and dismisses, cancel dismisses and tells the close listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;
    private final TextView tvTitle;
    private OnOptionsSelectListener optionsSelectListener;
    private OnCloseListener closeListener;
    /** Kept by the callers: true while no picking is under way. The picker itself only stores it. */
    public boolean closed = true;

    public OptionsPickerView(Context context) {
        this(context, false);
    }

    /**
     * The flag chose between two base layouts of the app's copy; the app's resources define both
     * the same way, so both constructors give the same picker.
     */
    public OptionsPickerView(Context context, boolean useOldLayout) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tvTitle = addTitleBar(column, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    int[] current = wheelOptions.getCurrentItems();
                    optionsSelectListener.onOptionsSelect(current[0], current[1], current[2]);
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

    public void setPicker(List<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null, false);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    /** Selects the first wheel's item; the others start at 0. */
    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /** Told when the picker is closed with its cancel button (not after a confirm). */
    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public interface OnCloseListener {
        void onClose();
    }
}
