/*
 * Creates snapping fling behaviors from any SnapperLayoutInfo and caches them in the composer. The
 * first overload only fills its decay and spring defaults, then forwards to the snapIndex overload
 * with the default snap index. The other two resolve their own defaults and build a new
 * SnapperFlingBehavior only when one of their four keys changed; otherwise they return the
 * remembered one. Each opens a replaceable group and closes it before returning.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import d1.h0_2;

import e1.AnimationSpec;
import e1.DecayAnimationSpec;

import app.ui2.m3_2;

import r3.Intrinsics;

import w1.Composer;
import w1.ComposerImpl;

import zb.Function1;
import zb.Function3;

public final class SnapperFlingBehaviorKt {

    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior(SnapperLayoutInfo layoutInfo, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Composer composer, int changed, int defaults) {
        DecayAnimationSpec decay;
        Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(2008353068);
        if ((defaults & 2) != 0) {
            decay = h0_2.a(composerImpl);
        } else {
            decay = decayAnimationSpec;
        }
        if ((defaults & 4) != 0) {
            springAnimationSpec = SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec();
        }
        // Passes defaults 0 because decay, spring and snapIndex are already resolved here. 576
        // equals the 0x240 that the list helpers OR in, and changed & 14 forwards only the first
        // argument's group.
        SnapperFlingBehavior behavior = rememberSnapperFlingBehavior(layoutInfo, decay, springAnimationSpec, SnapperFlingBehaviorDefaults.INSTANCE.getSnapIndex(), composerImpl, 576 | (changed & 14), 0);
        composerImpl.end(false);
        return behavior;
    }

    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior(SnapperLayoutInfo layoutInfo, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Function1 maximumFlingDistance, Composer composer, int changed, int defaults) {
        // Only layoutInfo is null-checked. A null maximumFlingDistance is not rejected; bit 8
        // alone swaps in the default from SnapperFlingBehaviorDefaults.
        Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1153419073);
        if ((defaults & 2) != 0) {
            decayAnimationSpec = h0_2.a(composerImpl);
        }
        if ((defaults & 4) != 0) {
            springAnimationSpec = SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec();
        }
        if ((defaults & 8) != 0) {
            maximumFlingDistance = SnapperFlingBehaviorDefaults.INSTANCE.getMaximumFlingDistance();
        }
        // These four values are the cache keys. The loop below stops at 4, so a key added here
        // needs the bound raised too, or the new key is never checked.
        Object[] keys = {layoutInfo, decayAnimationSpec, springAnimationSpec, maximumFlingDistance};
        composerImpl.startReplaceableGroup(-568225417);
        // Build a new behavior only when a key changed or nothing is remembered yet
        boolean invalid = false;
        for (int index = 0; index < 4; index++) {
            // |= keeps calling changed for every key even after one reports a change, so each pass
            // makes the same four checks.
            invalid |= composerImpl.changed(keys[index]);
        }
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == m3_2.e) {
            remembered = new SnapperFlingBehavior(layoutInfo, decayAnimationSpec, springAnimationSpec, maximumFlingDistance);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        SnapperFlingBehavior behavior = (SnapperFlingBehavior) remembered;
        composerImpl.end(false);
        return behavior;
    }

    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior(SnapperLayoutInfo layoutInfo, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Function3 snapIndex, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(layoutInfo, "layoutInfo");
        // Unlike the maximumFlingDistance overload, snapIndex has no default bit and must be
        // non-null.
        Intrinsics.checkNotNullParameter(snapIndex, "snapIndex");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(2084817021);
        if ((defaults & 2) != 0) {
            decayAnimationSpec = h0_2.a(composerImpl);
        }
        if ((defaults & 4) != 0) {
            springAnimationSpec = SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec();
        }
        // Same remember pattern as above, keyed on snapIndex in the fourth slot instead of
        // maximumFlingDistance. Both overloads use group key -568225417, but each sits inside its
        // own outer group.
        Object[] keys = {layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex};
        composerImpl.startReplaceableGroup(-568225417);
        boolean invalid = false;
        for (int index = 0; index < 4; index++) {
            invalid |= composerImpl.changed(keys[index]);
        }
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == m3_2.e) {
            remembered = new SnapperFlingBehavior(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        SnapperFlingBehavior behavior = (SnapperFlingBehavior) remembered;
        composerImpl.end(false);
        return behavior;
    }
}
