// Part of the backend stand-in (see BackendServer): messages, sessions, chat, quick phrases, blocks and complaints, and the IM push server (J33-J41, E21-E26).
package server;

public class Im {

    final BackendServer server;

    Im(BackendServer server) {
        this.server = server;
    }
}
