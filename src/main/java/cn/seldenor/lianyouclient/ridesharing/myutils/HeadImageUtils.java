/*
 * Shows one of six bundled avatar images in an ImageView, chosen by a 1-based index.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

/**
 * 设置头像图片（6张）
 */
public class HeadImageUtils {
    public static void setHeadImage(ImageView headImage, int index) {
        // Out-of-range indices fall back to the first image, e.g. 0 or 7 becomes 1, so the switch
        // always matches a case.
        if (index<1 || index>6){
            index = 1;
        }
        switch (index) {
            case 1:
                headImage.setImageResource(R.mipmap.headimg_1);
                break;
            case 2:
                headImage.setImageResource(R.mipmap.headimg_2);
                break;
            case 3:
                headImage.setImageResource(R.mipmap.headimg_3);
                break;
            case 4:
                headImage.setImageResource(R.mipmap.headimg_4);
                break;
            case 5:
                headImage.setImageResource(R.mipmap.headimg_5);
                break;
            case 6:
                headImage.setImageResource(R.mipmap.headimg_6);
                break;
        }
    }
}
