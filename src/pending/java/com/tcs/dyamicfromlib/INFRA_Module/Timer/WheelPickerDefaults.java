/*
 * Builds a DefaultSelectorProperties from up to four caller values, filling the rest with
 * defaults. It is reached through INSTANCE, the only instance the private constructor allows.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import f1.BorderStroke;

import n1.f_2;

import graphics.Shape;
import graphics.SolidColor;
import graphics.q_2;

import app.ui2.a0_2;
import app.ui2.z_2;

import w1.Composer;
import w1.ComposerImpl;

public final class WheelPickerDefaults {
    public static final int $stable = 0;
    public static final WheelPickerDefaults INSTANCE = new WheelPickerDefaults();

    private WheelPickerDefaults() {
    }

    public final SelectorProperties selectorProperties_cf5BqRc(boolean enabled, Shape shape, long color, BorderStroke border, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-474168855);
        // Each set bit in defaults selects the default value of one parameter
        boolean selectorEnabled = (defaults & 1) != 0 ? true : enabled;
        Shape selectorShape = (defaults & 2) != 0 ? f_2.a(16) : shape;
        // Bits 4 and 8 both read a0_2.a from the composer and start from its c() value. The color
        // passes it through q_2.b with 0.2F, and the border wraps it as a SolidColor stroke of
        // width 1. The composer is consulted only when one of those bits is set.
        long selectorColor = (defaults & 4) != 0 ? q_2.b(((z_2) composerImpl.consume(a0_2.a)).c(), 0.2F) : color;
        if ((defaults & 8) != 0) {
            long borderColor = ((z_2) composerImpl.consume(a0_2.a)).c();
            border = new BorderStroke(1, new SolidColor(borderColor));
        }
        DefaultSelectorProperties properties = new DefaultSelectorProperties(selectorEnabled, selectorShape, selectorColor, border, null);
        composerImpl.end(false);
        return properties;
    }
}
