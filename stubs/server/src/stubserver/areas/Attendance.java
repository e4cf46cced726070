package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P5: student and teacher attendance, face registration. */
public final class Attendance {
    private Attendance() {
    }

    public static void register(StubServer server) {
    }
}
