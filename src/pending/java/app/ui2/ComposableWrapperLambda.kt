/*
 * Captures the full argument set of one of two render calls, tagged with a kind, and replays it
 * when invoked with a Composer. The primary constructor is private, so kind is set only by the two
 * public constructors: 0 for a GovtOrdersTabs target and 1 for an OptionDefaults target. This
 * keeps the cast of target in invoke matched to its branch. Each public constructor takes its
 * parameters in the order of the call it later feeds, and both reorder them into the primary
 * constructor's single layout.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.constraintlayout.widget.q_2

class ComposableWrapperLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val label: String,
    private val content: Function2<Composer, Int, Unit>,
    private val style: p3.h0_2,
    private val leading: Function2<Composer, Int, Unit>,
    private val trailing: Function2<Composer, Int, Unit>,
    private val supporting: Function2<Composer, Int, Unit>,
    private val action: Function2<Composer, Int, Unit>,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val selected: Boolean,
    private val modifier: h1.l_2,
    private val interaction: i1.a0_2,
    private val shape: SliderStyle,
    private val colors: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Parameter order here follows GovtOrdersTabs.render, with target used as the receiver of that
     * call rather than as an argument.
     */
    constructor(
        target: GovtOrdersTabs,
        label: String,
        content: Function2<Composer, Int, Unit>,
        enabled: Boolean,
        readOnly: Boolean,
        style: p3.h0_2,
        modifier: h1.l_2,
        selected: Boolean,
        leading: Function2<Composer, Int, Unit>,
        trailing: Function2<Composer, Int, Unit>,
        supporting: Function2<Composer, Int, Unit>,
        action: Function2<Composer, Int, Unit>,
        shape: SliderStyle,
        interaction: i1.a0_2,
        colors: Function2<Composer, Int, Unit>,
        changedFlags: Int,
        changedFlags2: Int,
        defaultFlags: Int
    ) : this(
        0, target, label, content, style, leading, trailing, supporting, action,
        enabled, readOnly, selected, modifier, interaction, shape, colors,
        changedFlags, changedFlags2, defaultFlags
    )

    /**
     * Parameter order here follows OptionViewHolder2.render, which takes target as its first
     * argument.
     */
    constructor(
        target: OptionDefaults,
        label: String,
        content: Function2<Composer, Int, Unit>,
        style: p3.h0_2,
        leading: Function2<Composer, Int, Unit>,
        trailing: Function2<Composer, Int, Unit>,
        supporting: Function2<Composer, Int, Unit>,
        action: Function2<Composer, Int, Unit>,
        enabled: Boolean,
        readOnly: Boolean,
        selected: Boolean,
        modifier: h1.l_2,
        interaction: i1.a0_2,
        shape: SliderStyle,
        colors: Function2<Composer, Int, Unit>,
        changedFlags: Int,
        changedFlags2: Int,
        defaultFlags: Int
    ) : this(
        1, target, label, content, style, leading, trailing, supporting, action,
        enabled, readOnly, selected, modifier, interaction, shape, colors,
        changedFlags, changedFlags2, defaultFlags
    )

    /**
     * Only changedFlags gets bit 0 set before going through q_2.q0. changedFlags2 goes through
     * q_2.q0 without that change, and defaultFlags is passed as is. For example, changedFlags 6
     * becomes 7 before the call, while changedFlags2 6 stays 6.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // target is stored as Any, so it is cast back here. The constructors ensure it is a
            // GovtOrdersTabs whenever kind is 0.
            0 -> (target as GovtOrdersTabs).render(
                label,
                content,
                enabled,
                readOnly,
                style,
                modifier,
                selected,
                leading,
                trailing,
                supporting,
                action,
                shape,
                interaction,
                colors,
                composer,
                q_2.q0(changedFlags or 1),
                q_2.q0(changedFlags2),
                defaultFlags
            )

            else -> {
                OptionViewHolder2.render(
                    target as OptionDefaults,
                    label,
                    content,
                    style,
                    leading,
                    trailing,
                    supporting,
                    action,
                    enabled,
                    readOnly,
                    selected,
                    modifier,
                    interaction,
                    shape,
                    colors,
                    composer,
                    q_2.q0(changedFlags or 1),
                    q_2.q0(changedFlags2),
                    defaultFlags
                )
            }
        }
    }
}
