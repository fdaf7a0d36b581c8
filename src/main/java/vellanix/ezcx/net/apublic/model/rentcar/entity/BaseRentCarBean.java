package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;

/**
 * Envelope shared by the rental / ride-sharing API answers: code ("ok" on success), the server's
 * message and the success flag. Subclasses add their own data payload. Plain accessors (no
 * Lombok), so Kotlin callers see them too.
 */
public class BaseRentCarBean implements Serializable {
    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
