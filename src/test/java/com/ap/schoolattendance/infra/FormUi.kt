package com.ap.schoolattendance.infra

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext

/**
 * What a user does on the Compose forms (no Compose test rule is served here): the semantics of the
 * Compose roots of every window, topmost first (the form, then its dialogs), read and acted on.
 */
object FormUi {
    /**
     * Compose's main-thread dispatcher lives for the whole JVM, but Robolectric empties the main looper and the
     * choreographer after each test: a dispatch or frame it had pending then never comes, its "scheduled" flags stay
     * set, and nothing more runs on it (no snapshot applied, no recomposition). Clears the flags and dispatches again.
     */
    @JvmStatic
    fun restartComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /** Shows the form this JSON describes in the activity, as the screens built on the library do. */
    @JvmStatic
    fun show(activity: ComponentActivity, json: String, listener: FormListenerInfra) {
        activity.setContent { DynamicFormForInfra.DynamicFormForInfraa(json, Color(0xFF8B8000), listener = listener) }
        settle()
    }

    @JvmStatic
    fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun roots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        val found = ArrayList<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found.add(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.reversed().forEach { walk(it) }
        return found
    }

    private fun all(): List<SemanticsNode> = roots().flatMap { subtree(it) }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        walk(node)
        return out
    }

    private fun enabled(n: SemanticsNode, action: SemanticsPropertyKey<*>) =
        n.config.contains(action) && !n.config.contains(SemanticsProperties.Disabled)

    private fun text(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: "") +
                (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "") +
                (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: "")

    /** Whether some node (topmost window first) shows this text. */
    @JvmStatic
    fun shows(text: String): Boolean = all().any { text(it).contains(text) }

    /**
     * Clicks the node showing this text, or the clickable nearest to it (its row, its radio button or check box, drawn before it);
     * thenSettle false returns as the click does, before what it posts runs.
     */
    @JvmStatic
    @JvmOverloads
    fun click(text: String, thenSettle: Boolean = true) = press(all().first { text(it).contains(text) }, thenSettle)

    /** Clicks the option drawn after the question's label (where other questions show the same option). */
    @JvmStatic
    fun choose(label: String, option: String) = press(after(label) { text(it).contains(option) })

    private fun press(shown: SemanticsNode, thenSettle: Boolean = true) {
        var n: SemanticsNode? = shown
        while (n != null) {
            val target = subtree(n).filter { enabled(it, SemanticsActions.OnClick) }
                .minWithOrNull(compareBy({ Math.abs(it.boundsInRoot.center.y - shown.boundsInRoot.center.y) },
                    { Math.abs(it.boundsInRoot.center.x - shown.boundsInRoot.left) })) // in a row of options, the one before the text
            if (target != null) {
                target.config[SemanticsActions.OnClick].action!!.invoke()
                if (thenSettle) settle()
                return
            }
            n = n.parent
        }
        throw AssertionError("nothing to click at ${text(shown)}")
    }

    /** The first enabled node after the label (the question's field) that takes the action. */
    private fun after(label: String, wanted: (SemanticsNode) -> Boolean): SemanticsNode {
        val nodes = all()
        val start = nodes.indexOfFirst { text(it).contains(label) }
        check(start >= 0) { "no $label" }
        return nodes.drop(start + 1).first { wanted(it) && !it.config.contains(SemanticsProperties.Disabled) }
    }

    /** Opens the question's chooser (a dropdown, date or time field) by its label. */
    @JvmStatic
    fun open(label: String) {
        after(label) { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Taps, as a finger does, the field after the label that is drawn disabled but opens a chooser when tapped
     * (a multi-select's field: its click handler sits on the field's modifier, not in its semantics).
     */
    @JvmStatic
    fun tap(label: String) {
        val nodes = all()
        val field = nodes.drop(nodes.indexOfFirst { text(it).contains(label) } + 1).first { it.config.contains(SemanticsActions.OnClick) }
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val view = ReflectionHelpers.getField<List<View>>(global, "mViews").flatMap { composeViews(it) }
            .first { v -> subtree(v.semanticsOwner.unmergedRootSemanticsNode).any { it.id == field.id } } as View
        val center = field.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, action, center.x, center.y, 0))
        }
        settle()
    }

    private fun composeViews(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) } else emptyList())

    /** Opens the question's time field by its label and sets this time in the picker. */
    @JvmStatic
    fun pickTime(label: String, hour: Int, minute: Int) {
        open(label)
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        // A time dialog shown a second time may ignore the first hour set on it (under Robolectric its clock shows the
        // hour of the day again); going by another hour first makes the wanted one take.
        picker.updateTime((hour + 1) % 24, minute)
        picker.updateTime(hour, minute)
        picker.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Opens the question's date field by its label and sets this date (month from 0) in the picker. */
    @JvmStatic
    fun pickDate(label: String, year: Int, month: Int, day: Int) {
        open(label)
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** Types into the question's text field by its label. */
    @JvmStatic
    fun type(label: String, value: String) {
        after(label) { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Scrolls the form's list to the question at this index. */
    @JvmStatic
    fun scrollTo(index: Int) {
        all().first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }
}
