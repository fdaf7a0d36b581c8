/*
 * Pairs an int index with an isRed flag, both public and mutable.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class MarkerExtraInfo {

    public int index;
    public boolean isRed;

    public MarkerExtraInfo(int index, boolean isRed) {
        this.index = index;
        this.isRed = isRed;
    }
}
