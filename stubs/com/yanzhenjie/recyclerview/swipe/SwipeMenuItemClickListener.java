// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// a tap on a menu item; direction is SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
