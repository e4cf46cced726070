/*
 * Builds snapping fling behaviors for a lazy list inside a composition. Each public method
 * resolves its defaulted parameters from the defaults bit mask and wraps its work in a replaceable
 * group opened with a fixed key and closed with end(false). It then gets a cached layout info from
 * rememberLazyListSnapperLayoutInfo and passes it to
 * SnapperFlingBehaviorKt.rememberSnapperFlingBehavior for the cached behavior. Remembered values
 * belong to the call's position in the composer, so call order must stay stable between passes.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import d1.h0_2;

import e1.AnimationSpec;
import e1.DecayAnimationSpec;

import j1.LazyListState;

import app.ui2.m3_2;

import r3.Intrinsics;

import w1.Composer;
import w1.ComposerImpl;

import zb.Function1;
import zb.Function2;
import zb.Function3;

public final class LazyListKt {
    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior_osbwsH8(LazyListState lazyListState, Function2 snapOffset, float padding, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Function1 maximumFlingDistance, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        Intrinsics.checkNotNullParameter(maximumFlingDistance, "maximumFlingDistance");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every start in this file is matched by one end(false) before the method returns. A
        // return placed between them would leave the group open.
        composerImpl.startReplaceableGroup(-1467460596);
        // Each set bit in defaults selects the default value of one parameter
        Function2 offset = (defaults & 2) != 0 ? SnapOffsets.INSTANCE.getCenter() : snapOffset;
        float contentPadding = (defaults & 4) != 0 ? 0 : padding;
        // Example: defaults = 0x1A sets bits 2, 8 and 0x10. So offset becomes the SnapOffsets
        // center, decay comes from h0_2.a and spring from SnapperFlingBehaviorDefaults, while
        // padding keeps the caller's value. maximumFlingDistance has no default bit here.
        DecayAnimationSpec decay = (defaults & 8) != 0 ? h0_2.a(composerImpl) : decayAnimationSpec;
        AnimationSpec spring = (defaults & 0x10) != 0 ? SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec() : springAnimationSpec;
        // The inner call gets only the 0xe, 0x70 and 0x380 groups of changed, plus defaults 0,
        // since the offset is already resolved. The outer call gets changed shifted right by 6 and
        // masked to 0x1c00, with 0x240 ORed in. The shift moves the group at 0x70000 (sixth
        // parameter) to 0x1c00 (fourth argument). Example: changed = 0x10000 gives 0x400 | 0x240 =
        // 0x640.
        SnapperFlingBehavior behavior = SnapperFlingBehaviorKt.rememberSnapperFlingBehavior(rememberLazyListSnapperLayoutInfo_6a0pyJM(lazyListState, offset, contentPadding, composerImpl, changed & 0x380 | (changed & 0xe | changed & 0x70), 0), decay, spring, maximumFlingDistance, composerImpl, changed >> 6 & 0x1c00 | 0x240, 0);
        composerImpl.end(false);
        return behavior;
    }

    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior_osbwsH8_2(LazyListState lazyListState, Function2 snapOffset, float padding, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Function3 snapIndex, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(948375754);
        Function2 offset = (defaults & 2) != 0 ? SnapOffsets.INSTANCE.getCenter() : snapOffset;
        DecayAnimationSpec decay = (defaults & 8) != 0 ? h0_2.a(composerImpl) : decayAnimationSpec;
        AnimationSpec spring = (defaults & 0x10) != 0 ? SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec() : springAnimationSpec;
        // This overload snaps with a snapIndex function instead of a distance limit. Bit 0x20
        // replaces it with the default snap index from SnapperFlingBehaviorDefaults.
        Function3 index = (defaults & 0x20) != 0 ? SnapperFlingBehaviorDefaults.INSTANCE.getSnapIndex() : snapIndex;
        SnapperFlingBehavior behavior = SnapperFlingBehaviorKt.rememberSnapperFlingBehavior(rememberLazyListSnapperLayoutInfo(lazyListState, offset, composerImpl, changed & 0xe | changed & 0x70, 0), decay, spring, index, composerImpl, changed >> 6 & 0x1c00 | 0x240, 0);
        composerImpl.end(false);
        return behavior;
    }

    @ExperimentalSnapperApi
    public static final LazyListSnapperLayoutInfo rememberLazyListSnapperLayoutInfo(LazyListState lazyListState, Function2 snapOffset, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-306963057);
        if ((defaults & 2) != 0) {
            snapOffset = SnapOffsets.INSTANCE.getCenter();
        }
        composerImpl.startReplaceableGroup(511388516);
        // Build a new layout info only when an input changed or nothing is remembered yet
        boolean invalid = composerImpl.changed(lazyListState) | composerImpl.changed(snapOffset);
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == m3_2.e) {
            remembered = new LazyListSnapperLayoutInfo(lazyListState, snapOffset);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        LazyListSnapperLayoutInfo layoutInfo = (LazyListSnapperLayoutInfo) remembered;
        composerImpl.end(false);
        return layoutInfo;
    }

    @ExperimentalSnapperApi
    public static final LazyListSnapperLayoutInfo rememberLazyListSnapperLayoutInfo_6a0pyJM(LazyListState lazyListState, Function2 snapOffset, float padding, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1406158721);
        // Resolves only the snap offset default and delegates with the 0xe and 0x70 groups of
        // changed and defaults 0, so the callee applies no defaults of its own.
        LazyListSnapperLayoutInfo layoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState, (defaults & 2) != 0 ? SnapOffsets.INSTANCE.getCenter() : snapOffset, composerImpl, changed & 0xe | changed & 0x70, 0);
        composerImpl.end(false);
        return layoutInfo;
    }

    @ExperimentalSnapperApi
    public static final SnapperFlingBehavior rememberSnapperFlingBehavior(LazyListState lazyListState, Function2 snapOffset, DecayAnimationSpec decayAnimationSpec, AnimationSpec springAnimationSpec, Function3 snapIndex, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(338385608);
        Function2 offset = (defaults & 2) != 0 ? SnapOffsets.INSTANCE.getCenter() : snapOffset;
        // Default bits sit one place lower than in rememberSnapperFlingBehavior_osbwsH8_2 because
        // this signature has no padding: 2 offset, 4 decay, 8 spring, 0x10 snapIndex. They must
        // follow parameter order if the signature changes.
        DecayAnimationSpec decay = (defaults & 4) != 0 ? h0_2.a(composerImpl) : decayAnimationSpec;
        AnimationSpec spring = (defaults & 8) != 0 ? SnapperFlingBehaviorDefaults.INSTANCE.getSpringAnimationSpec() : springAnimationSpec;
        Function3 index = (defaults & 0x10) != 0 ? SnapperFlingBehaviorDefaults.INSTANCE.getSnapIndex() : snapIndex;
        // The shift is 3 here, not 6. snapIndex sits one parameter earlier, so its group at 0xe000
        // lands on 0x1c00.
        SnapperFlingBehavior behavior = SnapperFlingBehaviorKt.rememberSnapperFlingBehavior(rememberLazyListSnapperLayoutInfo(lazyListState, offset, composerImpl, changed & 0xe | changed & 0x70, 0), decay, spring, index, composerImpl, changed >> 3 & 0x1c00 | 0x240, 0);
        composerImpl.end(false);
        return behavior;
    }
}
