/*
 * Declares an encoder that writes a data object to a file, returning a boolean.
 */
package app.imagedecode;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options2 options2);
}
