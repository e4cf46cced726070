/*
 * Loads a typeface for a font request and caches the successful ones by key. A cache hit returns
 * at once. Otherwise the request is fetched, a missing package maps to -1, and the fetch status
 * and per-font codes reduce to one code. Only code 0 goes on to build the typeface. Failures are
 * never cached, so they are retried on the next call.
 */
package typeface

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import app.lambda.BulkClickListener
import app.lambda.n_2
import compat.k_2
import v.a_2
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.j_2

object TypefaceLoader {
    val typefaceCache = n_2<String, Typeface>(16)

    val loadingRegistry = BulkClickListener(0)
    val lock = Any()
    /**
     * Core size 0, a maximum of 1 and an unbounded queue allow at most one worker, which stops
     * after ten idle seconds.
     */
    val executor = ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, LinkedBlockingDeque(), FontThreadFactory())

    init {
        executor.allowCoreThreadTimeOut(true)
    }

    fun loadFont(
        cacheKey: String,
        context: Context,
        request: a_2,
        textStyle: Int
    ): TypefaceResult {
        typefaceCache.get(cacheKey)?.let { cached ->
            return TypefaceResult(cached)
        }

        val result = try {
            j_2.x(context, request)
        } catch (e: PackageManager.NameNotFoundException) {
            return TypefaceResult(-1)
        }

        // Reduces the fetch status and the per-font result codes to one code; 0 means success
        val resultCode = when (result.statusCode) {
            // For per-font codes [0, 2, -5], the filter keeps [2, -5], the map gives [2, -3], and
            // the first, 2, is returned; if all codes are 0, the result is 0.
            0 -> {
                val fonts = result.fonts as Array<FontEntry>?
                if (fonts == null || fonts.isEmpty()) {
                    1
                } else {
                    fonts.filter {
                        it.resultCode != 0
                    }.map { intern ->
                        return@map if (intern.resultCode < 0)
                            -3
                        else
                            intern.resultCode
                    }.firstOrNull() ?: 0
                }
            }
            // Status 1 becomes -2, and every other status becomes -3.
            1 -> -2
            else -> -3
        }

        if (resultCode != 0) {
            return TypefaceResult(resultCode)
        }

        // Reached only when status and every font code are 0.
        val typeface = k_2.a.H(context, result.fonts as Array<FontEntry>?, textStyle)
        return if (typeface != null) {
            typefaceCache.put(cacheKey, typeface)
            TypefaceResult(typeface)
        } else {
            TypefaceResult(-3)
        }
    }
}
