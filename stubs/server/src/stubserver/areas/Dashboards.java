package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for CORE: dashboards, module lists and notifications (issue 4). */
public final class Dashboards {
    private Dashboards() {
    }

    public static void register(StubServer server) {
    }
}
