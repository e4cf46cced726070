package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P4: SMC, PTM, social audit, learning programmes. */
public final class Meetings {
    private Meetings() {
    }

    public static void register(StubServer server) {
    }
}
