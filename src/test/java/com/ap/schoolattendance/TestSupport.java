package com.ap.schoolattendance;

import java.io.IOException;

import stubserver.StubServer;

/** The tests' one shared helper: the stand-in server on loopback, started once per test JVM. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
