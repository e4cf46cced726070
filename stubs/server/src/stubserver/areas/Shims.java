package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for low-level helpers. */
public final class Shims {
    private Shims() {
    }

    public static void register(StubServer server) {
    }
}
