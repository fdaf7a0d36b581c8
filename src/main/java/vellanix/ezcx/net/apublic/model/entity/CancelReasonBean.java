package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * One cancel reason in the cancel-order list and whether the user ticked it.
 */
public class CancelReasonBean implements Serializable {
    public String reason;
    public boolean isSelect;
}
