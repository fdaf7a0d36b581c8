package cn.seldenor.lianyouclient.timecar.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (or date and time) wheel dialog limited to a range. The range is given as
 * "yyyy-MM-dd HH:mm:ss" texts; without an end it ends now. Confirm reports the picked moment in
 * the same format ("2021-06-30 00:00:00" in date mode). With long-term enabled a third button
 * reports "valid for ever" instead of a date.
 * <ul>
 * <li>mode / date type 1: year, month and day (the time is 00:00:00);</li>
 * <li>any other value: also hour and minute.</li>
 * </ul>
 */
public class DateTimePicker {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public interface OnLongTermSelectedListener {
        void onLongTermSelected();
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final Context context;
    private final OnDateSelectedListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /** The moment shown when the dialog opens: the last one picked, at first now (inside the range). */
    private final Calendar current = Calendar.getInstance();
    private OnLongTermSelectedListener longTermListener;
    private boolean longTermEnabled;
    private String title;
    private int mode = 1;
    private boolean loop = true;

    public DateTimePicker(Context context, OnDateSelectedListener listener, String startDate) {
        this(context, listener, startDate, null);
    }

    public DateTimePicker(Context context, OnDateSelectedListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date()));
        if (end.before(start)) {
            end.setTime(start.getTime());
        }
        clamp(current);
    }

    private static Date parse(String text, Date fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return fallback;
        }
    }

    private void clamp(Calendar c) {
        if (c.before(start)) {
            c.setTime(start.getTime());
        } else if (c.after(end)) {
            c.setTime(end.getTime());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPickerMode(int mode) {
        this.mode = mode;
    }

    public void setDateType(int type) {
        setPickerMode(type);
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setScrollLoop(boolean loop) {
        this.loop = loop;
    }

    public void setCyclic(boolean cyclic) {
        setScrollLoop(cyclic);
    }

    /** false shows only year, month and day; true adds the hour and minute wheels. */
    public void setTimeShown(boolean shown) {
        setPickerMode(shown ? 0 : 1);
    }

    public void setLooping(boolean looping) {
        setScrollLoop(looping);
    }

    public void setLongTermEnabled(boolean enabled) {
        this.longTermEnabled = enabled;
    }

    public void setOnLongTermSelectedListener(OnLongTermSelectedListener listener) {
        this.longTermListener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
        final NumberPicker month = wheel(wheels, 1, 12, current.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        final boolean withTime = mode != 1;
        final NumberPicker hour = withTime ? wheel(wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY)) : null;
        final NumberPicker minute = withTime ? wheel(wheels, 0, 59, current.get(Calendar.MINUTE)) : null;
        // The day wheel follows the days of the month shown.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(loop);
            }
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue(),
                                withTime ? hour.getValue() : 0, withTime ? minute.getValue() : 0, 0);
                        // A day outside the range (the wheels cover whole years) moves to its edge.
                        clamp(picked);
                        current.setTime(picked.getTime());
                        if (listener != null) {
                            listener.onDateSelected(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
                        }
                    }
                });
        if (longTermEnabled) {
            builder.setNeutralButton("长期有效", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (longTermListener != null) {
                        longTermListener.onLongTermSelected();
                    }
                }
            });
        }
        builder.show();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }
}
