// Part of the backend stand-in (see BackendServer): the employer's account: dashboard, packages and membership, verification, contacts, password, uploads (E27-E37).
package server;

public class Employer {

    final BackendServer server;

    Employer(BackendServer server) {
        this.server = server;
    }
}
