// Part of the backend stand-in (see BackendServer): H5 pages and their configuration, push binding and the daily top message (J48-J50).
package server;

public class Web {

    final BackendServer server;

    Web(BackendServer server) {
        this.server = server;
    }
}
