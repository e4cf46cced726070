/*
 * Implements SelectorProperties with values fixed at construction. Each composable getter wraps
 * its constructor argument in rememberUpdatedState. A caller that recomposes with a new instance
 * therefore gets the same State object, now holding the new value.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class DefaultSelectorProperties(
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val border: BorderStroke
) : SelectorProperties {
    /**
     * rememberUpdatedState keeps one State per call site and refreshes it on every recomposition,
     * so each getter must be called from within composition.
     */
    @Composable
    override fun enabled(): State<Boolean> {
        return rememberUpdatedState<Boolean>(newValue = enabled)
    }

    @Composable
    override fun shape(): State<Shape> {
        return rememberUpdatedState<Shape>(newValue = shape)
    }

    @Composable
    override fun color(): State<Color> {
        return rememberUpdatedState<Color>(newValue = color)
    }

    @Composable
    override fun border(): State<BorderStroke> {
        return rememberUpdatedState<BorderStroke>(newValue = border)
    }
}
