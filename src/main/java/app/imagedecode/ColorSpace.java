/*
 * Lists two colour spaces as constants: sRGB and Display P3.
 */
package app.imagedecode;

public enum ColorSpace {

	SRGB,

	DISPLAY_P3;
}
