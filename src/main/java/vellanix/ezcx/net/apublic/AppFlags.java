/*
 * Holds one global static switch that stays false until some caller sets it.
 */
package vellanix.ezcx.net.apublic;

public class AppFlags {
    public static boolean enabled;
}
