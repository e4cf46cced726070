/*
 * Builds cache keys for File data from the path, optionally with the modification time, so a
 * rewritten file gets a new key.
 */
package app.cache;

import g7.n_2;

import java.io.File;

public final class FileKeyGenerator implements CacheKeyFactory {

    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String createKey(Object data, n_2 context) {
        File file = (File) data;

        if (includeModified) {
            // Gives, for example, "/a/b.png:12345"; lastModified is 0 for a missing file.
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
