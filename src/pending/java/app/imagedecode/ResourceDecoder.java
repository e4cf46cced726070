/*
 * Declares a decoder that reports whether it handles a source and decodes that source to a
 * MandalAdapter at a target width and height.
 */
package app.imagedecode;

import java.io.IOException;

import app.resource.MandalAdapter;

public interface ResourceDecoder {
    MandalAdapter decode(Object object, int width, int height, Options2 options2) throws IOException;

    boolean handles(Object source, Options2 options) throws IOException;
}
