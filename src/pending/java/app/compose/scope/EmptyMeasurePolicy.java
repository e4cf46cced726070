/*
 * Shared layout strategy that takes the width and height read from the constraints and places
 * nothing: it ignores the measurables and returns a layout with EmptyEntries and EmptyPlacement.
 */
package app.compose.scope;

import app.collections.EmptyEntries;
import app.layout.MeasureOutcome;
import app.layout.MeasureStrategy;
import app.layout.MeasuringScope;
import app.unit.ConstraintValues;

import java.util.List;

public final class EmptyMeasurePolicy implements MeasureStrategy {
    /**
     * Single shared instance, created once in the static block.
     */
    public static final EmptyMeasurePolicy INSTANCE;

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasuringScope scope, List measurables, long constraints) {
        int width = ConstraintValues.width(constraints);
        int height = ConstraintValues.height(constraints);
        EmptyPlacement placement = EmptyPlacement.INSTANCE;
        return scope.layout(width, height, EmptyEntries.INSTANCE, placement);
    }

    static {
        INSTANCE = new EmptyMeasurePolicy();
    }
}
