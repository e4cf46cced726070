/*
 * Static helpers for image requests: whether a request may use the memory cache, judged by its
 * precision setting, and which placeholder drawable to use.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.w_2;

import coroutines.ButtonBackgrounds;

import request.ImageLoadRequest;
import request.RequestOptions;

import size.ScreenSizeResolver;

public abstract class RequestUtils {
   public static final RequestOptions defaultOptions = new RequestOptions();

   // Ordinal 0 gives false, 1 gives true, 2 depends on the request's size resolvers.
   public static final boolean canUseMemoryCache(ImageLoadRequest request) {
      int ordinal = request.precision.ordinal();
      boolean result = false;
      if (ordinal == 1) {
         result = true;
      } else if (ordinal == 2) {
         // True only when the request set no size resolver of its own and its resolved one is a
         // ScreenSizeResolver; any ordinal past 2 throws.
         if (request.definedOptions.sizeResolver == null && request.sizeResolver instanceof ScreenSizeResolver) {
            result = true;
         }
      } else if (ordinal != 0) {
         throw new w_2(5);
      }

      return result;
   }

   /**
    * Precedence is drawable, then resId, then fallback, but a resId of 0 yields null instead of
    * the fallback: (null, 0, f) gives null and (null, null, f) gives f.
    */
   public static final Drawable orDefault(ImageLoadRequest request, Drawable drawable, Integer resId, Drawable fallback) {
      if (drawable == null) {
         if (resId != null) {
            if (resId == 0) {
               return null;
            } else {
               Context context = request.context;
               return ButtonBackgrounds.getDrawable(resId, context);
            }
         } else {
            return fallback;
         }
      } else {
         return drawable;
      }
   }
}
