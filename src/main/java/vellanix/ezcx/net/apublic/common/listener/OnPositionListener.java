/*
 * Single-method callback that passes two int values, i and j, to the implementer.
 */
package vellanix.ezcx.net.apublic.common.listener;

public interface OnPositionListener {
    void onPositionChanged(int i, int j);
}
