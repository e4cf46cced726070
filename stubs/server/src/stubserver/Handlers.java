package stubserver;

/**
 * The registry of the stand-in server's areas: one line each, each area in its own class under
 * stubserver.areas, registering its routes with StubServer.on.
 */
final class Handlers {
    private Handlers() {
    }

    static void registerAll(StubServer server) {
        stubserver.areas.Account.register(server);
        stubserver.areas.Dashboards.register(server);
        stubserver.areas.Academic.register(server);
        stubserver.areas.Visits.register(server);
        stubserver.areas.InfraForms.register(server);
        stubserver.areas.Meetings.register(server);
        stubserver.areas.Attendance.register(server);
        stubserver.areas.Exams.register(server);
        stubserver.areas.Staff.register(server);
        stubserver.areas.Shims.register(server);
    }
}
