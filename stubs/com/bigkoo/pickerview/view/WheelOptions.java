// Stand-in for Android-PickerView's WheelOptions (com.bigkoo.pickerview.view): one to three wheels
// side by side. With linkage the second wheel shows options2Items[first] and the third
// options3Items[first][second], refilled whenever an earlier wheel settles on another item.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class WheelOptions<T> {
    private final LinearLayout wheelsLayout;
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private boolean linkage;

    /**
     * The wheels go into {@code view} when it is a ViewGroup; any other view is a placeholder and
     * is replaced in its parent by the wheels.
     */
    public WheelOptions(View view) {
        if (view instanceof LinearLayout) {
            wheelsLayout = (LinearLayout) view;
        } else {
            wheelsLayout = new LinearLayout(view.getContext());
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(wheelsLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                int index = parent.indexOfChild(view);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                parent.removeView(view);
                wheelsLayout.setId(view.getId());
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    parent.addView(wheelsLayout, index, params);
                } else {
                    parent.addView(wheelsLayout, index);
                }
            }
        }
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wv1 = addWheel();
        wv2 = addWheel();
        wv3 = addWheel();
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage && items2 != null) {
                    fill(wv2, pick(items2, index));
                    if (items3 != null) {
                        fill(wv3, pick(pick(items3, index), 0));
                    }
                }
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage && items3 != null) {
                    fill(wv3, pick(pick(items3, wv1.getCurrentItem()), index));
                }
            }
        });
    }

    private WheelView addWheel() {
        WheelView wheel = new WheelView(wheelsLayout.getContext());
        wheel.setCyclic(false);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        return wheel;
    }

    private static <E> E pick(List<? extends E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(WheelView wheel, List<?> items) {
        wheel.setAdapter(new TextAdapter(items));
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items, boolean linkage) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.linkage = linkage;
        fill(wv1, options1Items);
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        if (options2Items != null) {
            fill(wv2, pick(options2Items, 0));
        }
        if (options3Items != null) {
            fill(wv3, pick(pick(options3Items, 0), 0));
        }
    }

    public void setCyclic(boolean cyclic) {
        wv1.setCyclic(cyclic);
        wv2.setCyclic(cyclic);
        wv3.setCyclic(cyclic);
    }

    public void setTextContentSize(int size) {
        wv1.setTextSize(size);
        wv2.setTextSize(size);
        wv3.setTextSize(size);
    }

    public void setTextColorCenter(int color) {
        wv1.setTextColorCenter(color);
        wv2.setTextColorCenter(color);
        wv3.setTextColorCenter(color);
    }

    public void setDividerColor(int color) {
        wv1.setDividerColor(color);
        wv2.setDividerColor(color);
        wv3.setDividerColor(color);
    }

    /** The three indexes shown; a wheel that is not shown gives 0. */
    public int[] getCurrentItems() {
        return new int[]{
                wv1.getCurrentItem(),
                items2 == null ? 0 : wv2.getCurrentItem(),
                items3 == null ? 0 : wv3.getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        if (linkage && items2 != null) {
            fill(wv2, pick(items2, wv1.getCurrentItem()));
        }
        wv2.setCurrentItem(option2);
        if (linkage && items3 != null) {
            fill(wv3, pick(pick(items3, wv1.getCurrentItem()), wv2.getCurrentItem()));
        }
        wv3.setCurrentItem(option3);
    }

    /** Shows each item by its picker text, or by toString() when it supplies none. */
    private static final class TextAdapter implements WheelAdapter<String> {
        private final List<?> items;

        TextAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public String getItem(int index) {
            Object item = pick(items, index);
            if (item instanceof IPickerViewData) {
                return ((IPickerViewData) item).getPickerViewText();
            }
            return item == null ? "" : item.toString();
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                String text = getItem(i);
                if (text == null ? o == null : text.equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
