// Part of the backend stand-in (see BackendServer): applying, collections, coins, job payments, my applications, giving up, evaluations (J20-J32).
package server;

public class Applies {

    final BackendServer server;

    Applies(BackendServer server) {
        this.server = server;
    }
}
