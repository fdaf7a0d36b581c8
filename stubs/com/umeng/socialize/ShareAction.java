// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// One share: platform (or the board's platform list), content (web page or text) and callback.
// share() goes through UMShareAPI (answers "cancelled" unless a test set otherwise). open() shows the
// share board: here it is kept as the open board (getOpenBoard) until a test picks a platform with
// choose(), as a user would.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static ShareAction openBoard;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMWeb web;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        displayList.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (platform == null) {
            throw new IllegalStateException("no platform set");
        }
        UMShareAPI.share(this, platform);
    }

    public void open() {
        synchronized (ShareAction.class) {
            openBoard = this;
        }
    }

    /** The share board now open (open() was called, no platform picked yet), or null. */
    public static synchronized ShareAction getOpenBoard() {
        return openBoard;
    }

    /** Picks a platform on the open board and shares to it. */
    public void choose(SHARE_MEDIA chosen) {
        if (!displayList.contains(chosen)) {
            throw new IllegalArgumentException(chosen + " is not on the board " + displayList);
        }
        synchronized (ShareAction.class) {
            if (openBoard == this) {
                openBoard = null;
            }
        }
        platform = chosen;
        UMShareAPI.share(this, chosen);
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return Collections.unmodifiableList(displayList);
    }

    public UMWeb getWeb() {
        return web;
    }

    public String getText() {
        return text;
    }

    public UMShareListener getCallback() {
        return callback;
    }
}
