package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P2: teach-tool observations, scorecards, school visits. */
public final class Visits {
    private Visits() {
    }

    public static void register(StubServer server) {
    }
}
