// Part of the backend stand-in (see BackendServer): the seeker's job lists, search, topics, categories, shops and follows (issue: seeker browse, J11-J19).
package server;

public class Browse {

    final BackendServer server;

    Browse(BackendServer server) {
        this.server = server;
    }
}
