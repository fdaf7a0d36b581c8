// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// fills the left and right menus of a row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
