/*
 * Represents a named setting that holds a default value and a KeyUpdater used to add it to a cache
 * key. Equality and hashing use only the key string, so two options with the same key but
 * different defaults count as one map entry. keyBytes stays null until Options2 fills it on first
 * use.
 */
package app.imagedecode;

import android.text.TextUtils;

import app.ui2.FullscreenController;

public final class Option {
    public static final FullscreenController DEFAULT_UPDATER = new FullscreenController();
    public final String key;
    public final Object value;
    public final KeyUpdater updater;
    public volatile byte[] keyBytes;

    public Option(String key, Object value, KeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }

    /**
     * The arguments come in the reverse order of the constructor's: value first, then key.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option that = (Option)o;
            return this.key.equals(that.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
