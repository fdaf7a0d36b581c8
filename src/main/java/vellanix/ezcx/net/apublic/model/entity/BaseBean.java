/*
 * Common response fields shared by the beans that extend it: an int status, an error description,
 * a timing string and a public privDecrypts string. toString prints all four.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class BaseBean {
    private String time_usage;
    private int status;
    private String error_desc;// 错误描述信息
    /**
     * Public and without accessors, unlike the other three fields, but toString still includes it.
     */
    public String privDecrypts;

    public String getError_desc() {
        return error_desc;
    }

    public int getStatus() {
        return status;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "time_usage='" + time_usage + '\'' +
                ", status=" + status +
                ", privDecrypts='" + privDecrypts + '\'' +
                ", error_desc='" + error_desc + '\'' +
                '}';
    }
}
