// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// what a menu click gets to close the opened menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();

    void smoothCloseRightMenu();
}
