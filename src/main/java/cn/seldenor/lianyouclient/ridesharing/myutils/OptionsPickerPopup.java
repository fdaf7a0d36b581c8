/*
 * Wheel picker for up to three linked levels of options of type T, shown in a BasePickerView
 * container with a title, an optional hint line, a submit button and a close icon. The constructor
 * inflates the layout into contentContainer, tags the two buttons and hands the wheel area to a
 * WheelOptions, which holds the option lists and the current positions. Callers fill it through
 * setOptions, setOptionsWithSub or setOptionsWithSubSub before showing it. onClick then reports
 * either a close or the three selected indices.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.ArrayList;

/**
 * Pickerview options 选择器
 */
public class OptionsPickerPopup<T> extends BasePickerView implements View.OnClickListener  {
    /**
     * When false, the next submit keeps the picker open, and onClick then resets it to true, so it
     * suppresses only one dismissal.
     */
    public boolean dismissOnSelect = true;
    WheelOptions<T> optionsWheel;

    private View btnSubmit;

    private ImageView btnCancel;

    private OptionsSelectListener selectListener;
    private OptionsCloseListener closeListener;
    private TextView tvTitle,tv_lint;


    public OptionsPickerPopup(Context context) {
        super(context);

        LayoutInflater.from(context)
                .inflate(R.layout.pickerview_options_ridesharing, contentContainer);
        // -----确定和取消按钮
        btnSubmit = contentContainer.findViewById(R.id.btnSubmit);
        // onClick dispatches on these tags. Both views this class registers carry one, so the
        // String cast in onClick always gets a non-null tag.
        btnSubmit.setTag("submit");
        btnCancel = (ImageView) contentContainer.findViewById(R.id.iv_Cancel);
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // ----转轮
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_lint = (TextView) findViewById(R.id.tv_lint);
        // The hint line starts hidden until setLintVisible(true) is called.
        tv_lint.setVisibility(View.GONE);
        View optionspicker = findViewById(R.id.optionspicker);

        optionsWheel = new WheelOptions<T>(optionspicker);
    }

    public void setLintVisible(boolean isVisible) {
        tv_lint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Cancel dismisses first and then notifies closeListener, which may be null.
        if (tag.equals("cancel")) {
            dismiss();
            if (closeListener!=null){
                closeListener.onClose();
            }
            return;
        } else {
            if (selectListener != null) {
                // All three positions are read at once and passed to the listener in level order.
                int[] optionsCurrentItems = optionsWheel.getCurrentItems();
                selectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1],
                        optionsCurrentItems[2]);
            }
            if (dismissOnSelect) {
                dismiss();
            } else {
                dismissOnSelect = true;
            }
        }
    }


    /**
     * 设置取消的监听事件
     */
    public void setOnCloseListener(OptionsCloseListener closeListener) {
        this.closeListener = closeListener;
    }


    /**
     * 选中事件监听
     * @param listener   listener
     */
    public void setOnoptionsSelectListener(OptionsSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public interface OptionsCloseListener{
        void onClose();
    }

    /**
     * 设置一级选项
     */
    public void setOptions(ArrayList<T> options) {
        // Only one level: levels two and three are null, and cyclic scrolling is off.
        optionsWheel.setPicker(options, null, null, false);
    }

    /**
     * 设置选中的一级选项
     */
    public void setSelectedOptions(int options1) {
        // Sets the first level and resets the other two levels to position 0.
        optionsWheel.setCurrentItems(options1, 0, 0);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        optionsWheel.setCyclic(cyclic);
    }

    /**
     * 设置二级联动选项
     */
    public void setOptionsWithSub(ArrayList<T> options1Items,
                                  ArrayList<ArrayList<T>> options2Items,boolean cyclic) {
        optionsWheel.setPicker(options1Items, options2Items, null, cyclic);
    }

    /**
     * 设置三级联动选项
     */
    public void setOptionsWithSubSub(ArrayList<T> options1Items,
                                     ArrayList<ArrayList<T>> options2Items,
                                     ArrayList<ArrayList<ArrayList<T>>> options3Items,boolean cyclic) {
        optionsWheel.setPicker(options1Items, options2Items, options3Items,cyclic);
    }
}
