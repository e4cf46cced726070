package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P7: leave, devices, TIS and transfers, infra admin, bank details, plants, donations. */
public final class Staff {
    private Staff() {
    }

    public static void register(StubServer server) {
    }
}
