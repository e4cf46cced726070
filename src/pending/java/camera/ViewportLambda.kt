/*
 * Packs three single-argument behaviours into one function object whose five untyped slots are
 * cast according to kind. Kind 0 registers an activity-result launcher inside a disposable effect,
 * kind 1 draws a text cursor over drawn content, and kind 2, set by the popup constructor,
 * attaches a popup window and applies its settings. The generic invoke sends kinds 0 and 2 to the
 * DisposableEffectScope overload and handles kind 1 itself. Slot contents must match the kind,
 * since each cast happens only on invocation.
 */
package camera

import androidx.constraintlayout.widget.q_2

import animation.Animatable

import contracts.ActivityResultContract

import drawscope.CanvasDrawScope

import geometry.Rect
import geometry.Size

import graphics.Brush

import input.OffsetMapping
import input.TextFieldValue

import kotlin.jvm.internal.Lambda

import offset.Offsets

import popup.PopupLayout
import popup.PopupProperties

import results.ActivityResultRegistry

import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.State

import textfield.CursorDefaults
import textfield.TextFieldState

import unit.LayoutDirection

// Draws a text cursor, registers a result launcher or shows a popup, depending on [kind].
public class ViewportLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Only 0 and 1 are tested in the invoke methods, so any other value follows the popup path.
     */
    public val kind: Int
    /**
     * Kind 0 slots hold the launcher holder, registry, key, contract and State. Kind 1 slots hold
     * an animatable, offset mapping, text value, field state and brush. Kind 2 slots hold a popup
     * layout, a () -> Unit callback, title, properties and layout direction.
     */
    public val owner: Any
    public val callback: Any?
    public val title: Any?
    public val view: Any?
    public val listener: Any?

    public constructor(
        owner: Any,
        callback: Any?,
        title: Any?,
        view: Any?,
        listener: Any?,
        kind: Int,
    ) : super(1) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
        this.title = title
        this.view = view
        this.listener = listener
    }

    /**
     * Fixes kind to 2. Its parameters list view before title, unlike the general constructor.
     */
    public constructor(
        owner: PopupLayout,
        callback: () -> Unit,
        view: PopupProperties,
        title: String,
        listener: LayoutDirection,
    ) : super(1) {
        kind = 2
        this.owner = owner
        this.callback = callback
        this.view = view
        this.title = title
        this.listener = listener
    }

    public override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> invoke(input as DisposableEffectScope)
            1 -> {
                val ownerVal = owner as Animatable
                val callbackVal = callback as OffsetMapping
                val titleVal = title as TextFieldValue
                val viewVal = view as TextFieldState
                val listenerVal = listener as Brush
                val result = input as CanvasDrawScope
                // Content is drawn first so the cursor line lands on top of it.
                result.drawContent()
                // Computed by q_2.y from the animatable's current value with bounds 0 and 1. When
                // it is exactly 0 the cursor is skipped; otherwise it is passed on to drawLine.
                val clampFactor = q_2.y((ownerVal.currentValue() as Number).toFloat(), 0f, 1f)
                if (clampFactor != 0f) {
                    val adjustedOffset =
                        callbackVal.originalToTransformed((titleVal.selection shr 32).toInt())
                    val handleRect = viewVal.layoutResult()
                    // With no layout result, or no value inside it, an all-zero rect is used,
                    // which gives a line of zero height at the left edge.
                    val rawRect = if (handleRect != null) {
                        handleRect.value?.getCursorRect(adjustedOffset) ?: Rect(0f, 0f, 0f, 0f)
                    } else {
                        Rect(0f, 0f, 0f, 0f)
                    }
                    val span = result.toPx(CursorDefaults.thickness)
                    val halfSpan = span / 2f
                    // Example: a width of 100 px and a thickness of 2 px give halfSpan 1 and
                    // maxSpan 99. A left edge of 99.5 becomes 100.5 and is lowered to 99, while -3
                    // becomes -2 and is raised to 1. If the area is narrower than the thickness,
                    // the lower bound wins.
                    val maxSpan = Size.width(result.size()) - halfSpan
                    // Keeps the cursor line within the horizontal bounds of the drawing area.
                    val clamped = (rawRect.left + halfSpan).coerceAtMost(maxSpan).coerceAtLeast(halfSpan)
                    // Both points share the clamped x, so the line runs vertically from the rect's
                    // top to its bottom, with the cursor thickness as its width.
                    val boundWidth = Offsets.of(clamped, rawRect.top)
                    val boundHeight = Offsets.of(clamped, rawRect.bottom)
                    result.drawLine(listenerVal, boundWidth, boundHeight, span, 0, clampFactor, null, 3)
                }
                Unit
            }
            else -> invoke(input as DisposableEffectScope)
        }
    }

    public fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                val ownerVal = owner as LauncherHolder
                val callbackVal = callback as ActivityResultRegistry
                val titleVal = title as String
                val viewVal = view as ActivityResultContract
                val listenerVal = listener as State
                // The title slot is the registry key. Results are routed through a
                // MultiCallbackAdapter built with kind 0 around the State slot, and the new
                // launcher is assigned to the holder.
                ownerVal.launcher = callbackVal.register(
                    titleVal,
                    viewVal,
                    MultiCallbackAdapter(listenerVal, 0),
                )
                // The holder, tagged 0, is wrapped into the result handed back to the effect
                // scope.
                return DisposingResult(ownerVal, 0)
            }
            else -> {
                val ownerVal = owner as PopupLayout
                val layoutParams = ownerVal.layoutParams
                // The popup view is attached to the window manager with its current layout params
                // before its parameters are updated.
                ownerVal.windowManager.addView(ownerVal, layoutParams)
                ownerVal.updateParameters(
                    callback as () -> Unit,
                    view as PopupProperties,
                    title as String,
                    listener as LayoutDirection,
                )
                // The popup layout is returned tagged 6, unlike the launcher path's 0.
                return DisposingResult(ownerVal, 6)
            }
        }
    }
}
