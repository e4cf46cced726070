/*
 * Exposes the DefaultLoader singleton through one static constant.
 */
package imageloader;

public abstract class ImageLoaderDefaults {
   public static final DefaultLoader defaultLoader = DefaultLoader.INSTANCE;
}
