/*
 * Single-method callback that receives an int index each time a caller reports a change.
 */
package vellanix.ezcx.net.apublic.common.listener;

public interface OnIndexListener {
    void onIndexChanged(int index);
}
