// Part of the backend stand-in (see BackendServer): the employer's own positions: lists by status, search, detail, pause/resume/end/delete, refresh quota, contacts, viewers (E3-E10).
package server;

public class MyJobs {

    final BackendServer server;

    MyJobs(BackendServer server) {
        this.server = server;
    }
}
