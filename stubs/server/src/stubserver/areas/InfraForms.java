package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P3: the infrastructure dynamic forms. */
public final class InfraForms {
    private InfraForms() {
    }

    public static void register(StubServer server) {
    }
}
