/*
 * Wraps a Drawable as a cacheable resource whose behaviour depends on classId. Code 0 treats the
 * drawable as an animated GifDrawable, and any other code treats it as a plain drawable. Callers
 * get fresh copies from get(), estimate memory with getSize(), warm bitmaps with initialize() and
 * release everything with recycle(). For a GIF, recycling stops the animation, cancels its frame
 * loads and returns the decoder's buffers to the shared pools.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.memory.RealStrongMemoryCache;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Executors;

public final class GifDrawableResource implements Resource, Initializable {
    /**
     * When this is 0, the drawable must be a GifDrawable, or the casts below throw
     * ClassCastException.
     */
    public final int classId;
    public final Drawable drawable;

    public GifDrawableResource(Drawable drawable, int classId) {
        this.classId = classId;
        Executors.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void recycleNonOwnedDrawable() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        // A drawable with constant state yields a new instance on each call, so callers do not
        // share bounds or alpha. Without that state, the same object is handed out.
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        switch (this.classId) {
            case 0:
                return GifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        switch (this.classId) {
            case 0:
                GifFrameLoader gifFrameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
                // Size in bytes is the raw GIF data up to its limit, plus one byte per pixel
                // index, plus four bytes per scratch int, plus the first frame. For example 1000 +
                // 100 + 4 × 100 + firstFrameSize.
                return (standardGifDecoder.rawData.limit() + standardGifDecoder.mainPixels.length) + (standardGifDecoder.mainScratch.length * 4) + gifFrameLoader.firstFrameSize;
            default:
                Drawable drawable = this.drawable;
                // Four bytes per pixel, kept at least 1. For example 10 × 20 gives 800, while a
                // drawable reporting -1 for one side gives a negative product that becomes 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override // com.bumptech.glide.load.engine.Initializable
    public void initialize() {
        switch (this.classId) {
            case 0:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // Prepares the first frame's bitmap before it is first drawn.
                gifDrawable.state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    // A GIF reached through a non-zero classId is still warmed via its first
                    // frame, and other drawables need nothing.
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        switch (this.classId) {
            case 0:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // Stops the animation and marks the drawable recycled before its loader is torn
                // down.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
                RequestManager requestManager = gifFrameLoader.requestManager;
                // Clearing callbacks first means no listener hears about frames from the loads
                // cancelled below.
                gifFrameLoader.callbacks.clear();
                Bitmap firstFrame = gifFrameLoader.firstFrame;
                // The first frame goes back to the bitmap pool and is nulled, so a second recycle
                // cannot pool it twice.
                if (firstFrame != null) {
                    gifFrameLoader.bitmapPool.put(firstFrame);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.isRunning = false;
                GifFrameLoader$DelayTarget current = gifFrameLoader.current;
                // Each of the three frame targets is cleared through the request manager and then
                // nulled, ending its load and keeping it from being cleared again.
                if (current != null) {
                    requestManager.clear(current);
                    gifFrameLoader.current = null;
                }
                GifFrameLoader$DelayTarget next = gifFrameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    gifFrameLoader.next = null;
                }
                GifFrameLoader$DelayTarget pendingTarget = gifFrameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    gifFrameLoader.pendingTarget = null;
                }
                StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
                RealStrongMemoryCache realStrongMemoryCache = standardGifDecoder.bitmapProvider;
                standardGifDecoder.header = null;
                byte[] mainPixels = standardGifDecoder.mainPixels;
                // Decoder arrays return to the array pool held in the provider's cache field, and
                // they are dropped when that field is null.
                if (mainPixels != null) {
                    LruArrayPool pixelsPool = (LruArrayPool) realStrongMemoryCache.cache;
                    if (pixelsPool != null) {
                        pixelsPool.put(mainPixels);
                    }
                }
                int[] mainScratch = standardGifDecoder.mainScratch;
                if (mainScratch != null) {
                    LruArrayPool scratchPool = (LruArrayPool) realStrongMemoryCache.cache;
                    if (scratchPool != null) {
                        scratchPool.put(mainScratch);
                    }
                }
                Bitmap previousImage = standardGifDecoder.previousImage;
                // The previous frame bitmap goes to the BitmapPool held in the provider's
                // weakMemoryCache field.
                if (previousImage != null) {
                    ((BitmapPool) realStrongMemoryCache.weakMemoryCache).put(previousImage);
                }
                standardGifDecoder.previousImage = null;
                standardGifDecoder.rawData = null;
                standardGifDecoder.isFirstFrameTransparent = null;
                byte[] block = standardGifDecoder.block;
                if (block != null) {
                    LruArrayPool blockPool = (LruArrayPool) realStrongMemoryCache.cache;
                    if (blockPool != null) {
                        blockPool.put(block);
                    }
                }
                // Marks the loader as cleared once all its bitmaps, arrays and targets are
                // released.
                gifFrameLoader.isCleared = true;
                return;
            default:
                // Other codes hold nothing pooled, so there is nothing to release.
                return;
        }
    }
}
