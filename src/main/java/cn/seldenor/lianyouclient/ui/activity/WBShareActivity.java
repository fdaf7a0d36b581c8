package cn.seldenor.lianyouclient.ui.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Adds no behaviour of its own; all callback handling is inherited from the UMeng base activity.
 */
public class WBShareActivity extends WBShareCallBackActivity {
    //新浪微博分享回调
}
