package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P1: academic monitoring, sports events, teacher mappings. */
public final class Academic {
    private Academic() {
    }

    public static void register(StubServer server) {
    }
}
