/*
 * Extends FileEncoder with an int encode strategy chosen from the given options.
 */
package app.imagedecode;

public interface StrategyEncoder extends FileEncoder {
    int getEncodeStrategy(Options2 options2);
}
