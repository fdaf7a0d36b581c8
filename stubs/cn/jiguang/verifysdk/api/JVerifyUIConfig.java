// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// the auth page's look. The builder keeps every setting it is given (by setter name) and the custom
// views with their click callbacks; there is no carrier page here to draw them on.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(b.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        /**
         * Every setter only records its value under the setter's name, and a later call of the
         * same setter replaces the earlier value. Nothing is checked or applied to a page: the SDK
         * draws these settings on the carrier's auth page, and for enableHintToast it shows the
         * toast there, but this stub just stores the Toast for getSettings to hand back.
         */
        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean v) { return put("statusBarColorWithNav", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setStatusBarDarkMode(boolean v) { return put("statusBarDarkMode", v); }
        public Builder setStatusBarTransparent(boolean v) { return put("statusBarTransparent", v); }
        public Builder setVirtualButtonTransparent(boolean v) { return put("virtualButtonTransparent", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setNumFieldOffsetX(int v) { return put("numFieldOffsetX", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberSize(Number v) { return put("numberSize", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberTextBold(boolean v) { return put("numberTextBold", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnOffsetX(int v) { return put("logBtnOffsetX", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnTextBold(boolean v) { return put("logBtnTextBold", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("privacyCheckboxHidden", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder enableHintToast(boolean enable, Toast toast) {
            put("hintToastEnabled", enable);
            return put("hintToast", toast);
        }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyOffsetX(int v) { return put("privacyOffsetX", v); }
        public Builder setPrivacyTextWidth(int v) { return put("privacyTextWidth", v); }
        public Builder setPrivacyTopOffsetY(int v) { return put("privacyTopOffsetY", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", new int[]{baseColor, linkColor}); }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
