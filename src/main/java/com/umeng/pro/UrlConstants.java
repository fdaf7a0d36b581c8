package com.umeng.pro;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Web addresses of the app's H5 pages.
 */
public class UrlConstants {

    /**
     * The share-car (代步车) H5 app: the H5 root the app keeps through UrlUtils (saved at login),
     * read when this class is first used.
     */
    public static final String SHARE_CAR_URL = UrlUtils.getH5BaseUrl(AppContext.context);
}
