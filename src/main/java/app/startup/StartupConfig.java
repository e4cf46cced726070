/*
 * Builds a startup configuration from a mode, and optionally a variant, by routing both
 * constructors into the two-argument configure.
 */
package app.startup;

import core.Configurable;

public final class StartupConfig implements Configurable {
    public StartupConfig(int mode) {
        configure(mode);
    }

    public StartupConfig(int mode, int variant) {
        // Mode and variant pass through here without the one-argument fallback.
        configure(mode, variant);
    }

    // Any mode other than 1 falls back to mode 0.
    private void configure(int mode) {
        if (mode != 1) {
            configure(0, 0);
            return;
        }
        // Mode 1 still gets variant 0, the same as the fallback case.
        configure(1, 0);
    }

    private void configure(int mode, int variant) {
    }
}
