/*
 * Single-method callback that takes no arguments and signals that something finished.
 */
package vellanix.ezcx.net.apublic.common.listener;

public interface OnCompleteListener {
    void onComplete();
}
