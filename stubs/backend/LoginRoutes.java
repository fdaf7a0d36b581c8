/*
 * Part of the stand-in backend (see BackendServer): the calls of the login screens.
 */
package backend;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BackendServer server) {
    }
}
