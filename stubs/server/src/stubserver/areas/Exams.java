package stubserver.areas;

import stubserver.StubServer;

/** The stand-in server's routes for P6: exams, marks, OMR, student portal, sports registration, career, enrolment. */
public final class Exams {
    private Exams() {
    }

    public static void register(StubServer server) {
    }
}
