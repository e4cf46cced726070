package app.ui2

/**
 * kind 0 stores a (Boolean) -> Unit target and kind 1 a d3.x_2 target. Only the public
 * constructors set kind, so the casts in invoke match the stored target.
 */
class FocusToggleAction private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val target: Any
) : () -> Unit {

    /**
     * When invoked, calls [target] with the negated [enabled] flag.
     */
    constructor(
        target: (Boolean) -> Unit,
        enabled: Boolean
    ) : this(kind = 0, enabled = enabled, target = target)

    /**
     * When invoked, clears focus from [target] if [isFocused] is set, otherwise requests focus for it.
     */
    constructor(
        target: d3.x_2,
        isFocused: Boolean
    ) : this(kind = 1, enabled = isFocused, target = target)

    override fun invoke() {
        when (kind) {
            // The callback gets the opposite of the flag captured at construction, not a value
            // read at call time.
            0 -> (target as (Boolean) -> Unit).invoke(!enabled)
            else -> (target as d3.x_2).let {
                // A set flag clears focus and a clear one requests it.
                if (enabled) {
                    it.clearFocus()
                } else {
                    it.requestFocus()
                }
            }
        }
    }
}
