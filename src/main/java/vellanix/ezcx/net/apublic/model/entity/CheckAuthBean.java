/*
 * Response bean that adds, to BaseBean's fields, a nested data object holding one public string,
 * id_is_certify.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class CheckAuthBean extends BaseBean {

    private CheckAuth data;

    public CheckAuth getData() {
        return data;
    }

    public void setData(CheckAuth data) {
        this.data = data;
    }
    public static class CheckAuth{
        public String id_is_certify ;

    }
}
