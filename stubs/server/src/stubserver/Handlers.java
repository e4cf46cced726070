package stubserver;

/**
 * The registry of the stand-in server's areas: one line each, each area in its own class under
 * stubserver.areas, registering its routes with StubServer.on.
 */
final class Handlers {
    private Handlers() {
    }

    static void registerAll(StubServer server) {
    }
}
