/*
 * Wraps a TabLayout that it creates itself and fills one tab at a time through addTabItem. With
 * itemLayoutId unset, tabs are plain text. With it set, each tab inflates that layout, and
 * markSelected keeps the text's selected state and the indicator's visibility in step with
 * selection. The item and indicator ids must be set before tabs are added, because each tab is
 * built from them when it is added.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * A TabLayout holder whose tabs are either plain text tabs or built from an item layout (a
 * TextView with id tab_item_text and, optionally, an indicator view shown under the selected
 * tab only).
 */
public class CustomTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    /** Layout of one tab; 0 means plain text tabs. */
    private int itemLayoutId;
    /** Id of the selected-tab indicator inside the item layout; -1 means none. */
    private int itemIndicatorId = R.id.tab_item_indicator;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner TabLayout is built in code with no attributes, so the XML attributes of this
        // view do not reach it.
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Registered first, so selection styling runs before any listener added later through
        // addOnTabSelectedListener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                markSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                markSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setItemIndicatorId(int itemIndicatorId) {
        this.itemIndicatorId = itemIndicatorId;
    }

    /**
     * true: the tabs get no pressed ripple / background.
     */
    public void setIsNoClickBg(boolean noClickBg) {
        if (noClickBg) {
            // Only true changes anything; false leaves the current ripple in place.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        }
    }

    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String title) {
        addTabItem(title);
    }

    public void addTabItem(String title) {
        TabLayout.Tab tab = tabLayout.newTab();
        // The item layout is inflated against the TabLayout for its layout params but not
        // attached; setCustomView attaches it.
        if (itemLayoutId != 0) {
            View item = LayoutInflater.from(getContext()).inflate(itemLayoutId, tabLayout, false);
            TextView text = item.findViewById(R.id.tab_item_text);
            if (text != null) {
                text.setText(title);
            }
            tab.setCustomView(item);
        } else {
            tab.setText(title);
        }
        // Read before addTab, because afterwards the count already includes this tab.
        boolean first = tabLayout.getTabCount() == 0;
        tabLayout.addTab(tab);
        // The first tab is marked selected. Later tabs are marked unselected, so their indicators
        // start INVISIBLE whatever the item layout sets.
        markSelected(tab, first);
    }

    /**
     * Plain text tabs have no custom view, so this does nothing for them.
     */
    private void markSelected(TabLayout.Tab tab, boolean selected) {
        View item = tab.getCustomView();
        if (item == null) {
            return;
        }
        View text = item.findViewById(R.id.tab_item_text);
        if (text != null) {
            text.setSelected(selected);
        }
        // With -1 no lookup is made, so only the text's selected state changes.
        if (itemIndicatorId != -1) {
            View indicator = item.findViewById(itemIndicatorId);
            if (indicator != null) {
                indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
