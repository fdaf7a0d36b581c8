/*
 * Wraps one IntegralAction, which exposes a public title string, as data.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class IntegralExchangeActionBean extends BaseBean{
    public IntegralAction data;

    public static class IntegralAction{
        public String title;
    }
}
