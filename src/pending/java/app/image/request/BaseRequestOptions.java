/*
 * Holds the settings for one image load and lets them be changed through chained setters:
 * placeholders, cache use, size override, priority, signature, decode options and per-class
 * transformations. Each setter writes its value, marks a bit in fields, calls throwIfLocked and
 * returns this. When isAutoCloneEnabled is set, a setter applies the change to a clone and returns
 * that instead, leaving the receiver unchanged. apply merges another instance by copying only the
 * values whose bits are set in the other's fields. equals and hashCode cover the option values but
 * not fields, the lock flags, useUnlimitedSourcePool or isTransitionEnabled.
 */
package app.image.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.diskcache.DiskCacheStrategy;
import app.diskcache.ImageOptions;
import app.gif.GifDrawable;
import app.gif.GifDrawableTransformation;
import app.icons.IconSet;
import app.imagedecode.Key;
import app.imagedecode.Option;
import app.imagedecode.Options2;
import app.imagedecode.ResourceTransformation;
import app.signature.EmptySignature;
import app.transform.DefaultTransformation;
import app.transform.DownsampleStrategies;
import app.transform.DownsampleStrategy;
import app.transform.DownsampleTransformation;
import app.transform.DrawableTransformation;
import app.transform.Transformation;
import app.util.ArrayMap;
import app.util.Util;

public abstract class BaseRequestOptions implements Cloneable {
    /**
     * An error placeholder is held either as a resource id or as a Drawable. Setting one clears
     * the other and its bit.
     */
    public int errorId;
    public Drawable errorPlaceholder;
    public Drawable fallbackDrawable;
    public int fallbackId;
    // Bit flags of the options that were set explicitly
    public int fields;
    /**
     * When true, every setter and apply work on a clone. clone resets this flag on the copy, so
     * the rest of a chain edits the copy in place.
     */
    public boolean isAutoCloneEnabled;
    /**
     * Checked by throwIfLocked; clone returns copies with it false.
     */
    public boolean isLocked;
    public boolean isMemoryCacheable = true;
    public boolean isScaleOnlyOrNoTransform;
    public boolean isTransformationAllowed = true;
    public boolean isTransformationRequired;
    public Options2 options = new Options2();
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public com.bumptech.glide.g_2 priority = com.bumptech.glide.g_2.NORMAL;
    public Class resourceClass = Object.class;
    public float sizeMultiplier = 1.0f;
    public boolean onlyRetrieveFromCache;
    public Resources.Theme theme;
    public boolean useUnlimitedSourcePool;
    public Key signature = EmptySignature.INSTANCE;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public ArrayMap transformations = new ArrayMap();
    public boolean isTransitionEnabled = true;

    /**
     * Example: isSet(fields, 512) is true once override has been called or merged in.
     */
    public static boolean isSet(int i, int i2) {
        return (i & i2) != 0;
    }

    public BaseRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        // The clone is merged instead, so an auto-cloning receiver is never modified.
        if (this.isAutoCloneEnabled) {
            return clone().apply(baseRequestOptions);
        }
        if (isSet(baseRequestOptions.fields, 2)) {
            this.sizeMultiplier = baseRequestOptions.sizeMultiplier;
        }
        if (isSet(baseRequestOptions.fields, 262144)) {
            this.isScaleOnlyOrNoTransform = baseRequestOptions.isScaleOnlyOrNoTransform;
        }
        if (isSet(baseRequestOptions.fields, 1048576)) {
            this.useUnlimitedSourcePool = baseRequestOptions.useUnlimitedSourcePool;
        }
        if (isSet(baseRequestOptions.fields, 4)) {
            this.diskCacheStrategy = baseRequestOptions.diskCacheStrategy;
        }
        if (isSet(baseRequestOptions.fields, 8)) {
            this.priority = baseRequestOptions.priority;
        }
        if (isSet(baseRequestOptions.fields, 16)) {
            // Drawable and id sources are exclusive. Taking the other's error drawable zeroes our
            // id and drops our id bit 32. The mirrored branches below do the same for the error
            // id, placeholders and fallbacks.
            this.errorPlaceholder = baseRequestOptions.errorPlaceholder;
            this.errorId = 0;
            this.fields &= -33;
        }
        if (isSet(baseRequestOptions.fields, 32)) {
            this.errorId = baseRequestOptions.errorId;
            this.errorPlaceholder = null;
            this.fields &= -17;
        }
        if (isSet(baseRequestOptions.fields, 64)) {
            this.placeholderDrawable = baseRequestOptions.placeholderDrawable;
            this.placeholderId = 0;
            this.fields &= -129;
        }
        if (isSet(baseRequestOptions.fields, 128)) {
            this.placeholderId = baseRequestOptions.placeholderId;
            this.placeholderDrawable = null;
            this.fields &= -65;
        }
        if (isSet(baseRequestOptions.fields, 256)) {
            this.isMemoryCacheable = baseRequestOptions.isMemoryCacheable;
        }
        // Height and width are copied together under the single 512 bit.
        if (isSet(baseRequestOptions.fields, 512)) {
            this.overrideHeight = baseRequestOptions.overrideHeight;
            this.overrideWidth = baseRequestOptions.overrideWidth;
        }
        if (isSet(baseRequestOptions.fields, 1024)) {
            this.signature = baseRequestOptions.signature;
        }
        if (isSet(baseRequestOptions.fields, 4096)) {
            this.resourceClass = baseRequestOptions.resourceClass;
        }
        if (isSet(baseRequestOptions.fields, 8192)) {
            this.fallbackDrawable = baseRequestOptions.fallbackDrawable;
            this.fallbackId = 0;
            this.fields &= -16385;
        }
        if (isSet(baseRequestOptions.fields, 16384)) {
            this.fallbackId = baseRequestOptions.fallbackId;
            this.fallbackDrawable = null;
            this.fields &= -8193;
        }
        if (isSet(baseRequestOptions.fields, 32768)) {
            this.theme = baseRequestOptions.theme;
        }
        if (isSet(baseRequestOptions.fields, 65536)) {
            this.isTransformationAllowed = baseRequestOptions.isTransformationAllowed;
        }
        if (isSet(baseRequestOptions.fields, 131072)) {
            this.isTransformationRequired = baseRequestOptions.isTransformationRequired;
        }
        // Transformations are added to ours with putAll, so an entry for the same class is
        // replaced and the other entries are kept.
        if (isSet(baseRequestOptions.fields, 2048)) {
            this.transformations.putAll(baseRequestOptions.transformations);
            this.isTransitionEnabled = baseRequestOptions.isTransitionEnabled;
        }
        if (isSet(baseRequestOptions.fields, 524288)) {
            this.onlyRetrieveFromCache = baseRequestOptions.onlyRetrieveFromCache;
        }
        // If the merged result forbids transformations, all of them are removed and the
        // transformation and required bits are cleared, including entries just copied in.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            int i = this.fields & (-2049);
            this.isTransformationRequired = false;
            this.fields = i & (-131073);
            this.isTransitionEnabled = true;
        }
        // The other's bits are added after the branches above, so ours end up as the union, less
        // any opposite bits cleared above that the other did not itself set.
        this.fields |= baseRequestOptions.fields;
        Options2 options21 = this.options;
        Options2 options22 = baseRequestOptions.options;
        // Decode options are merged by key regardless of bits, with the other's entries replacing
        // ours.
        options21.values.putAll(options22.values);
        throwIfLocked();
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            // Object.clone gives a shallow copy. options and transformations then get their own
            // containers so later puts on the copy do not reach the source, while drawables, theme
            // and signature are shared.
            BaseRequestOptions t = (BaseRequestOptions) super.clone();
            Options2 options2 = new Options2();
            t.options = options2;
            options2.values.putAll(this.options.values);
            ArrayMap arrayMap = new ArrayMap();
            t.transformations = arrayMap;
            arrayMap.putAll(this.transformations);
            // The copy is unlocked and not auto-cloning, so a chained setter on it edits it
            // directly.
            t.isLocked = false;
            t.isAutoCloneEnabled = false;
            return t;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here. The checked
            // exception is wrapped so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    public final BaseRequestOptions setResourceClass(Class cls) {
        if (this.isAutoCloneEnabled) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.fields |= 4096;
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setDiskCacheStrategy(ImageOptions imageOptions) {
        if (this.isAutoCloneEnabled) {
            return clone().setDiskCacheStrategy(imageOptions);
        }
        this.diskCacheStrategy = imageOptions;
        this.fields |= 4;
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setErrorId(int i) {
        if (this.isAutoCloneEnabled) {
            return clone().setErrorId(i);
        }
        this.errorId = i;
        // Marks the id bit and clears both the drawable and its bit 16, keeping the two error
        // sources exclusive.
        int i2 = this.fields | 32;
        this.errorPlaceholder = null;
        this.fields = i2 & (-17);
        throwIfLocked();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BaseRequestOptions)) {
            return false;
        }
        BaseRequestOptions baseRequestOptions = (BaseRequestOptions) obj;
        // sizeMultiplier is compared with Float.compare, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return Float.compare(baseRequestOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.errorId == baseRequestOptions.errorId && Util.objectsEqual(this.errorPlaceholder, baseRequestOptions.errorPlaceholder) && this.placeholderId == baseRequestOptions.placeholderId && Util.objectsEqual(this.placeholderDrawable, baseRequestOptions.placeholderDrawable) && this.fallbackId == baseRequestOptions.fallbackId && Util.objectsEqual(this.fallbackDrawable, baseRequestOptions.fallbackDrawable) && this.isMemoryCacheable == baseRequestOptions.isMemoryCacheable && this.overrideWidth == baseRequestOptions.overrideWidth && this.overrideHeight == baseRequestOptions.overrideHeight && this.isTransformationRequired == baseRequestOptions.isTransformationRequired && this.isTransformationAllowed == baseRequestOptions.isTransformationAllowed && this.isScaleOnlyOrNoTransform == baseRequestOptions.isScaleOnlyOrNoTransform && this.onlyRetrieveFromCache == baseRequestOptions.onlyRetrieveFromCache && this.diskCacheStrategy.equals(baseRequestOptions.diskCacheStrategy) && this.priority == baseRequestOptions.priority && this.options.equals(baseRequestOptions.options) && this.transformations.equals(baseRequestOptions.transformations) && this.resourceClass.equals(baseRequestOptions.resourceClass) && Util.objectsEqual(this.signature, baseRequestOptions.signature) && Util.objectsEqual(this.theme, baseRequestOptions.theme);
    }

    public final BaseRequestOptions dontAnimate() {
        // Sets the downsample option to STRATEGY_DONT_ANIMATE and registers a
        // DefaultTransformation as not required. It then turns isTransitionEnabled back on, which
        // putTransformation had switched off.
        BaseRequestOptions downsampleWith = downsampleWith(DownsampleStrategies.STRATEGY_DONT_ANIMATE, new DefaultTransformation());
        downsampleWith.isTransitionEnabled = true;
        return downsampleWith;
    }

    public final BaseRequestOptions downsampleWith(DownsampleStrategy downsampleStrategy, DownsampleTransformation downsampleTransformation) {
        if (this.isAutoCloneEnabled) {
            return clone().downsampleWith(downsampleStrategy, downsampleTransformation);
        }
        // The option is stored first. Both the option and the transformation land on the same
        // instance because this branch runs only when auto-cloning is off.
        setOption(DownsampleStrategies.OPTION_DOWNSAMPLE, downsampleStrategy);
        return applyTransformation(downsampleTransformation, false);
    }

    @Override
    public final int hashCode() {
        float f = this.sizeMultiplier;
        char[] cArr = Util.chars;
        // Starts from 527, which is 17 times 31, plus the float bits. Each later field is folded
        // in by multiplying by 31 or through Util.hashCombine, over the same fields that equals
        // compares.
        return Util.hashCombine(Util.hashCombine(Util.hashCombine(Util.hashCombine(Util.hashCombine(Util.hashCombine(Util.hashCombine(((((((Util.hashCombine(Util.hashCombine(Util.hashCombine((Float.floatToIntBits(f) + 527) * 31
                + this.errorId, this.errorPlaceholder) * 31 + this.placeholderId, this.placeholderDrawable) * 31 + this.fallbackId, this.fallbackDrawable) * 31 + (this.isMemoryCacheable ? 1 : 0)) * 31 + this.overrideWidth) * 31 + this.overrideHeight) * 31 + (this.isTransformationRequired ? 1 : 0)) * 31
                + (this.isTransformationAllowed ? 1 : 0)) * 31 + (this.isScaleOnlyOrNoTransform ? 1 : 0)) * 31 + (this.onlyRetrieveFromCache ? 1 : 0), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    public final BaseRequestOptions override(int i, int i2) {
        if (this.isAutoCloneEnabled) {
            return clone().override(i, i2);
        }
        // The first argument is stored as height and the second as width.
        this.overrideHeight = i;
        this.overrideWidth = i2;
        this.fields |= 512;
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setPlaceholderId(int i) {
        if (this.isAutoCloneEnabled) {
            return clone().setPlaceholderId(i);
        }
        this.placeholderId = i;
        // Same exclusivity as setErrorId: the id bit is set, and the drawable and its bit 64 are
        // cleared.
        int i2 = this.fields | 128;
        this.placeholderDrawable = null;
        this.fields = i2 & (-65);
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setPlaceholderDrawable(Drawable drawable) {
        if (this.isAutoCloneEnabled) {
            return clone().setPlaceholderDrawable(drawable);
        }
        this.placeholderDrawable = drawable;
        int i = this.fields | 64;
        this.placeholderId = 0;
        this.fields = i & (-129);
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setPriorityLow() {
        // Mirrors the other setters, with LOW as the value and bit 8 as the flag.
        com.bumptech.glide.g_2 priority = com.bumptech.glide.g_2.LOW;
        if (this.isAutoCloneEnabled) {
            return clone().setPriorityLow();
        }
        this.priority = priority;
        this.fields |= 8;
        throwIfLocked();
        return this;
    }

    public final void throwIfLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * No bit is set in fields, because apply merges options by key regardless. A later value for
     * the same key replaces the earlier one.
     */
    public final BaseRequestOptions setOption(Option option, DownsampleStrategy downsampleStrategy) {
        if (this.isAutoCloneEnabled) {
            return clone().setOption(option, downsampleStrategy);
        }
        IconSet.checkNotNull(option);
        this.options.values.put(option, downsampleStrategy);
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setSignature(Key key) {
        if (this.isAutoCloneEnabled) {
            return clone().setSignature(key);
        }
        this.signature = key;
        this.fields |= 1024;
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions skipMemoryCache() {
        if (this.isAutoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        this.isMemoryCacheable = false;
        this.fields |= 256;
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions setTransformation(Transformation transformation) {
        // Uses STRATEGY_TRANSFORMATION and marks the transformation as required, whereas
        // downsampleWith passes false.
        DownsampleStrategy downsampleStrategy = DownsampleStrategies.STRATEGY_TRANSFORMATION;
        if (this.isAutoCloneEnabled) {
            return clone().setTransformation(transformation);
        }
        setOption(DownsampleStrategies.OPTION_DOWNSAMPLE, downsampleStrategy);
        return applyTransformation(transformation, true);
    }

    public final BaseRequestOptions putTransformation(Class cls, ResourceTransformation transformation, boolean z) {
        if (this.isAutoCloneEnabled) {
            return clone().putTransformation(cls, transformation, z);
        }
        // Registering turns on bit 2048 and the allowed bit 65536, sets isTransformationAllowed
        // and switches isTransitionEnabled off. The required bit and flag are set only when z is
        // true and are never cleared here.
        IconSet.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        int i = this.fields | 2048;
        this.isTransformationAllowed = true;
        int i2 = i | 65536;
        this.fields = i2;
        this.isTransitionEnabled = false;
        if (z) {
            this.fields = i2 | 131072;
            this.isTransformationRequired = true;
        }
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions applyTransformation(ResourceTransformation transformation, boolean z) {
        if (this.isAutoCloneEnabled) {
            return clone().applyTransformation(transformation, z);
        }
        // One transformation is registered under four resource classes, each with the same
        // required flag: the raw one for Bitmap, a DrawableTransformation wrapper for Drawable and
        // BitmapDrawable, and a GifDrawableTransformation for GifDrawable.
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, z);
        putTransformation(Bitmap.class, transformation, z);
        putTransformation(Drawable.class, drawableTransformation, z);
        putTransformation(BitmapDrawable.class, drawableTransformation, z);
        putTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), z);
        throwIfLocked();
        return this;
    }

    public final BaseRequestOptions useUnlimitedSourcePool() {
        if (this.isAutoCloneEnabled) {
            return clone().useUnlimitedSourcePool();
        }
        this.useUnlimitedSourcePool = true;
        // Follows the common setter pattern, with bit 1048576 recording that the flag was set
        // explicitly.
        this.fields |= 1048576;
        throwIfLocked();
        return this;
    }
}
