package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for CORE: start, login and the account screens (issue 3). */
public final class Account {
    private Account() {
    }

    public static void register(StubServer server) {
    }
}
