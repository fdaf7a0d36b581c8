/*
 * Shows a searchable list of regions with their dialing numbers, read from a string array
 * resource. loadRegions parses each entry into a RegionBean with its name, its number and the
 * uppercase first letter of the name's pinyin, and keeps regionList sorted by that letter. The
 * search box filters into filteredList. Touching the side letter bar scrolls the list to the first
 * region under that letter, while a floating overlay shows the letter for one second. The overlay
 * is a separate window added in initView and removed in onDestroy.
 */
package cn.seldenor.lianyouclient.ui.activity.login;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.RegionAdapter;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.jalrenix.cityselectlibrary.weiget.LetterView;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.RegionBean;
import vellanix.ezcx.net.apublic.utils.PinyinHelper;

public class SelectRegionActivity extends OldBaseActivity implements TextWatcher {

    private List<RegionBean> regionList;
    private RecyclerView recyclerView;
    private EditText searchInput;
    private RegionAdapter adapter;
    private TextView letterOverlay;
    /**
     * Letters offered on the side bar; touching a letter with no region under it does nothing.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Orders regions by the single-letter pinyin initial only; Collections.sort is stable, so
     * regions sharing an initial keep their order from the resource.
     */
    Comparator pinyinComparator = new Comparator<RegionBean>() {
        @Override
        public int compare(RegionBean o1, RegionBean o2) {
            return o1.pinyin.compareTo(o2.pinyin);
        }
    };
    private Dialog loadingDialog22;
    /**
     * Reused for every non-empty search: it is cleared and refilled on each edit, then handed to
     * the adapter.
     */
    List<RegionBean> filteredList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_selectregion;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The overlay sits in its own window that takes neither touches nor focus, so it floats over
     * the list without blocking the letter bar. It starts invisible and is shown only by
     * LetterScrollListener.
     */
    private void addLetterOverlay() {
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.city_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams
                (WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(letterOverlay, windowParams);
    }

    @Override
    protected void onDestroy() {
        // Removes the overlay window before the activity goes away; the null check covers a
        // destroy that happens before initView added it.
        if (letterOverlay != null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(letterOverlay);
        }
        super.onDestroy();
    }

    private void loadRegions() {
        List<String> regions = Arrays.asList(getResources().getStringArray(R.array.country_code_list_ch));
        regionList = new ArrayList<RegionBean>();
        for (String region : regions) {
            // Strips all whitespace, including inside names, then splits on '*'. Each entry must
            // have the form name*number, otherwise str[1] throws.
            String[] str = region.replaceAll("\\s*", "").split("\\*");
            RegionBean regionBean = new RegionBean();
            regionBean.name = str[0];
            regionBean.num = str[1];
            // Keeps only the first pinyin letter, uppercased, so the initial matches the strings
            // in letters.
            regionBean.pinyin = PinyinHelper.getInstance().toPinyin(regionBean.name).substring(0, 1).toUpperCase();
            regionList.add(regionBean);
            Collections.sort(regionList, pinyinComparator);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loadRegions();
        addLetterOverlay();
        searchInput = findViewById(R.id.et_search_input);
        searchInput.addTextChangedListener(this);
        LetterView letterView = findViewById(R.id.lv_letter);
        letterView.setLetters(letters);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionAdapter();
        adapter.setRegions(regionList);
        recyclerView.setAdapter(adapter);
        letterView.setOnTouchingLetterChangedListener(new LetterScrollListener());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = searchInput.getText().toString();
        if (keyword.equals("")) {
            // An empty search box restores the full sorted list.
            adapter.setRegions(regionList);
        } else {
            filteredList.clear();
            for (RegionBean region : regionList) {
                // Matches the keyword inside the name or the pinyin initial. Since the initial is
                // one uppercase letter, typing "B" matches every region filed under B, while "b"
                // matches only names containing b.
                if (region.name.contains(keyword) || region.pinyin.contains(keyword))
                    filteredList.add(region);
            }
            adapter.setRegions(filteredList);
        }

    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog22 == null) {
            loadingDialog22 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog22.isShowing()) {
            loadingDialog22.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog22 != null && loadingDialog22.isShowing()) {
            loadingDialog22.dismiss();
        }
    }

    private class LetterScrollListener implements LetterView.LetterChangeListener {
        @Override
        public void onLetterChanged(final String letter) {
            int i = 0;
            // Indexes into regionList, which is sorted by initial, so the first match is the top
            // of that letter's section; an offset of 0 puts it at the top of the view.
            for (i = 0; i < regionList.size(); i++) {
                if (regionList.get(i).pinyin.equals(letter)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    letterOverlay.setText(letter);
                    letterOverlay.setVisibility(View.VISIBLE);
                    // Hides the overlay again 1000 ms after it is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            letterOverlay.setVisibility(View.GONE);
                        }
                    }, 1000);
                    break;
                }
            }
        }
    }
}
