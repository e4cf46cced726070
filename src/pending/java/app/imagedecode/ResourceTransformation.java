/*
 * Declares a cache-keyed transformation that turns one MandalAdapter into another at the given
 * output size.
 */
package app.imagedecode;

import app.resource.MandalAdapter;

public interface ResourceTransformation extends CacheKey {

	MandalAdapter transform(com.bumptech.glide.f_2 context, MandalAdapter resource, int outWidth, int outHeight);
}
