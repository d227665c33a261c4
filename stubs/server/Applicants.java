// Part of the backend stand-in (see BackendServer): the employer's applicants: lists by stage with filters, admit/reject/finish, rating, resume and tags, wage confirmation (E16-E20).
package server;

public class Applicants {

    final BackendServer server;

    Applicants(BackendServer server) {
        this.server = server;
    }
}
