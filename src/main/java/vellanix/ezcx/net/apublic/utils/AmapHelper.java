package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's common map setup: no zoom buttons, compass, scale or location button, no rotate or
 * tilt gestures, and the custom map style when the app ships one in its assets ("style.data",
 * optional "style_extra.data"). Screens call it under several names.
 */
public class AmapHelper {

    private static final String STYLE_FILE = "style.data";
    private static final String STYLE_EXTRA_FILE = "style_extra.data";

    public void setUpMap(Context context, AMap aMap) {
        if (aMap == null) {
            return;
        }
        UiSettings ui = aMap.getUiSettings();
        ui.setZoomControlsEnabled(false);
        ui.setCompassEnabled(false);
        ui.setScaleControlsEnabled(false);
        ui.setMyLocationButtonEnabled(false);
        ui.setRotateGesturesEnabled(false);
        ui.setTiltGesturesEnabled(false);
        initMapStyle(context, aMap);
    }

    public void setupMap(Context context, AMap aMap) {
        setUpMap(context, aMap);
    }

    public void bindMap(Context context, AMap aMap) {
        setUpMap(context, aMap);
    }

    public void initMap(Context context, AMap aMap) {
        setUpMap(context, aMap);
    }

    public void configure(Context context, AMap aMap) {
        setUpMap(context, aMap);
    }

    /** Applies the custom style from the assets; without the style file the map keeps its own. */
    public void initMapStyle(Context context, AMap aMap) {
        if (context == null || aMap == null) {
            return;
        }
        byte[] style = readAsset(context, STYLE_FILE);
        if (style == null) {
            return;
        }
        CustomMapStyleOptions options = new CustomMapStyleOptions().setEnable(true).setStyleData(style);
        byte[] extra = readAsset(context, STYLE_EXTRA_FILE);
        if (extra != null) {
            options.setStyleExtraData(extra);
        }
        aMap.setCustomMapStyle(options);
    }

    private static byte[] readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
