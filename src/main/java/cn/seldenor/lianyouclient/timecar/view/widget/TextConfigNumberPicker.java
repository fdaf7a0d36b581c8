/*
 * A NumberPicker that lists half-hour time labels and reports the chosen label as a string. Each
 * added child passes through the addView overloads into styleChildView, which recolours the inner
 * EditText, sets the divider by reflection and makes the picker its own value listener.
 * initTimeSlots must run first: until it fills displayValues, onValueChange and setValue(String)
 * do nothing.
 */
package cn.seldenor.lianyouclient.timecar.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import cn.seldenor.lianyouclient.R;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * 封装个性化使用的NumberPicker
 */

public class TextConfigNumberPicker extends NumberPicker implements NumberPicker.OnValueChangeListener{
    private String[] displayValues;
    private TextConfigNumberPicker.OnSelectedChangeListener listener;

    public TextConfigNumberPicker(Context context) {
        super(context);
        // Blocking descendant focus keeps the inner EditText from taking focus, so values change
        // only by scrolling the wheel.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public TextConfigNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    //当有子控件加入  就调用样式配置方法，这里给子控件添加的有用的也只有一个 EditText
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleChildView(child);
    }

    private void styleChildView(View child) {
        if (child instanceof EditText) {
            EditText editText = ((EditText) child);
            int color = getResources().getColor(R.color.text_color);
            editText.setTextColor(color);
            editText.setTextSize(15);
        }
        try {
            //使用反射技术 来设置选择区域的样式
            Field field = findPickerField("mSelectionDivider");
            field.set(this, new ColorDrawable(getResources().getColor(R.color.line)));
            field.set(this, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOnValueChangedListener(this);
    }

    /**
     * Looks the name up among NumberPicker's own declared fields, makes it accessible and returns
     * it, or prints the failure and returns null.
     */
    public Field findPickerField(String item){
        Field field;
        try{
            field = NumberPicker.class.getDeclaredField(item);
            field.setAccessible(true);
            return field;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void addView(View child) {
        // Both shorter overloads funnel into the three-argument form with index 0, so children go
        // to the front rather than the end, and each is styled there.
        addView(child, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, 0, params);
    }

    //时间选择器当值改变时回调 解析出时间文本回调设置上去
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if(displayValues==null){
            return;
        }
        // newVal is an index from 0 to slotNum - 1, e.g. 3 maps to "09:30" when the slots start at
        // 08:00.
        String value = displayValues[newVal];
        if(listener!=null){
            listener.onValueSelected(picker,value);
        }
    }

    public void setOnSelectedChangeListener(TextConfigNumberPicker.OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(String string){
        if(displayValues==null){
            return;
        }
        // Binary search works because initTimeSlots builds zero-padded "HH:MM" labels in ascending
        // order.
        int position = java.util.Arrays.binarySearch(displayValues,string);
        setValue(position);
    }

    public interface OnSelectedChangeListener{
        void onValueSelected(NumberPicker picker, String value);
    }

    public void initTimeSlots(int startHour, int endHour, int validDay){
        if(endHour<startHour){
            return;
        }
        // One slot per half hour, both ends included: start 8 and end 10 give 5 slots, 08:00,
        // 08:30, 09:00, 09:30 and 10:00, with the hour advancing only after each :30 slot.
        int slotNum = (endHour-startHour)*2+1 ;
        int hour = startHour ;
        displayValues = new String[slotNum] ;
        for (int i = 0; i < slotNum; i++) {
            if(i%2==0){
                displayValues[i] = String.format("%02d:%02d", hour, 00);
            }else{
                displayValues[i] = String.format("%02d:%02d", hour, 30);
                hour++;
            }
        }
        // The range is set before the labels, so max - min + 1 equals the array length when
        // setDisplayedValues compares them.
        setMinValue(0);
        setMaxValue(slotNum-1);
        setDisplayedValues(displayValues);
        // A positive validDay selects the last slot, otherwise the first; wrapping is then turned
        // off so the wheel stops at both ends.
        if(validDay>0){
            setValue(slotNum -1);
        }else{
            setValue(0);
        }
        setWrapSelectorWheel(false);
    }

}
