/*
 * Holds one tag's text, a selected flag and an int score as plain mutable state with no logic;
 * being Serializable, an instance can be passed whole wherever Java serialization is used.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;

/**
 * 评价/留言标签：标签文字、是否选中和分值（本地使用，不来自接口）
 */
public class EvaluateBean implements Serializable {

    private String title;
    /**
     * Starts false on a new instance; only setOnclick changes it.
     */
    private boolean onclick;
    private int socre;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public int getSocre() {
        return socre;
    }

    public void setSocre(int socre) {
        this.socre = socre;
    }
}
