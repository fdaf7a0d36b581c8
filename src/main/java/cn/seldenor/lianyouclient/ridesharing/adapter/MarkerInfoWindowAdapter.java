/*
 * Builds the bubble view that AMap shows above a marker. The caller picks the origin or
 * destination style with setWindowType and can set a caption with setInfoText. getInfoWindow then
 * inflates a fresh layout from those two fields on every call. The fields are shared by every
 * marker using this adapter, so they must be set before the map asks for a window.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 起点终点标记气泡信息窗口
 */
public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    /**
     * Only 0 and 1 get their own layout and caption; any other value falls through to the last
     * branch of getInfoWindow.
     */
    private int windowType = 0;// 0起点, 1终点
    private String infoText;
    private TextView originInfoWindow,destinationInfoWindow;

    public MarkerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindowType;
        if (windowType == 0) {//起点标记信息窗口
            infoWindowType = LayoutInflater.from(context).inflate(R.layout.hint_start, null);
            originInfoWindow = (TextView) infoWindowType.findViewById(R.id.tv_originInfoWin);
            // A null or empty caption leaves whatever text the layout itself declares.
            if ((infoText != null) && !infoText.isEmpty()) {
                originInfoWindow.setText(infoText);
            }
        } else if (windowType == 1) {//终点标记信息窗口
            infoWindowType = LayoutInflater.from(context).inflate(R.layout.hint_destination, null);
            destinationInfoWindow = (TextView) infoWindowType.findViewById(R.id.tv_destinationInfoWin);
            if ((infoText != null) && !infoText.isEmpty()) {
                destinationInfoWindow.setText(infoText);
            }
        }else{
            // Any other type reuses the destination layout but never sets its caption.
            infoWindowType = LayoutInflater.from(context).inflate(R.layout.hint_destination, null);
        }
        return infoWindowType;
    }

    /**
     * 设置填充在信息窗口的信息文本
     */
    public void setInfoText(String text) {
        infoText = text;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The whole window comes from getInfoWindow, so this hook supplies no content view.
        return null;
    }
}
