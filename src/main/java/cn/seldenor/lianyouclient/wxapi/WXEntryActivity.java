/*
 * Adds no members; all behaviour comes from the inherited WXCallbackActivity.
 */
package cn.seldenor.lianyouclient.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
