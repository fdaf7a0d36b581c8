// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// The share / sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, SMS, EMAIL, ALIPAY, DINGTALK, MORE
}
