/*
 * Runs one deferred action that is chosen by an integer type code and applied to a single target
 * object, so one Runnable class can be posted for many unrelated jobs. The jobs cover camera open
 * and close, capture and recording cleanup, audio source control, hover replay, an accessibility
 * semantics diff and batched keyboard commands. Each branch casts the target to the type it
 * expects and works only on that object, except where a static helper is called. The semantics
 * branch is the largest: it compares the current semantics nodes with the snapshot saved by the
 * last run, sends accessibility events for each change, and then replaces that snapshot. The final
 * branch drains a queue of input commands into at most one show or hide call and one input
 * restart.
 */
package app.dispatch

import android.os.Process
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.q_2
import audio.AudioSource
import blocks.ObservedBlock
import callbacks.OtpListener
import camera.CameraHolder
import camera.CameraStarter
import camera.CaptureHolder
import camera.CaptureHolder2
import camera.CaptureSession
import camera.ExposureUtil
import camera.OnConsumeFinished
import camera.SessionRegistry
import camera.StateOrder
import capture.ImageCapture
import capture.VideoEncoder
import clock.ClockHolder
import collection.IdSet
import collection.IdSetIterator
import collection.IndexIterator
import com.google.common.util.concurrent.ListenableFuture
import device.CameraDevice
import device.DeviceStateNotifier
import app.dialogs.TypedHolder
import input.InputAction
import input.InputConnectionHolder
import input.InputHolder
import keyboard.KeyboardController
import lists.ListUtils
import node.ViewUtils
import platform.NodeEntry
import platform.NodeInfo
import platform.SemanticsEntry
import platform.SemanticsHolder
import platform.ViewHolder
import quirks.DeviceQuirks
import quirks.SourceTimeoutQuirk
import recording.Encoder
import recording.Muxer
import recording.Recorder
import semantics.AccessibilityAction
import semantics.NodeRole
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsKey
import semantics.SemanticsNode
import semantics.SemanticsProperties
import strings.Strings
import tasks.ImageProxy
import tasks.TaskHolder
import tasks.TaskMap
import tasks.TaskRunner
import tasks.TrackedTask
import text.AnnotatedText
import text.TextRange
import util.Helpers
import video.RecordingSource

/**
 * Target and type are fixed at construction and read only by run(). The target is cast without a
 * check, so a target that does not match its type code fails with ClassCastException when run()
 * executes. Type 2, and any code not listed, falls to the final branch and is treated as an
 * InputHolder.
 */
class TaskDispatcher(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Runs the holder's pending runnable once and then clears it. If the runnable throws,
            // the field is not cleared, so the same task stays pending.
            0 -> {
                val holder = target as BaselineHolderOwner
                val task = holder.pendingRunnable
                if (task != null) {
                    task.run()
                    holder.pendingRunnable = null
                }
            }
            1 -> {
                ActivityClickListener.handleClick(target as ActivityClickListener)
            }
            3 -> {
                (target as OtpListener).trigger()
            }
            4 -> {
                val session = target as CaptureSession
                // Nothing happens while the session flag is set. Otherwise shouldOpen() chooses
                // between opening and closing the camera, and true is passed either way.
                if (!session.flag) {
                    com.bumptech.glide.d_2.C((session.controller as ExposureUtil).camera.state == 7, null)
                    val shouldOpen = (session.controller as ExposureUtil).shouldOpen()
                    val camera = (session.controller as ExposureUtil).camera
                    if (shouldOpen) {
                        camera.startOpen(true)
                    } else {
                        camera.startClose(true)
                    }
                }
            }
            5 -> {
                (target as CameraStarter).start()
            }
            // Each listener in the set is passed to its own notifyClosed. The version read is kept
            // in an unused local.
            6 -> {
                val set = target as LinkedHashSet<OnConsumeFinished>
                val unused = SessionRegistry.version
                for (shouldReconnect in set) {
                    shouldReconnect.notifyClosed(shouldReconnect)
                }
            }
            7 -> {
                val shouldReconnect = target as OnConsumeFinished
                shouldReconnect.notifyReady(shouldReconnect)
            }
            8 -> {
                CameraHolder.release(target as CameraHolder)
            }
            9 -> {
                DeviceStateNotifier.notifyState((target as CameraDevice).handle)
            }
            // Holding the capture lock, the pending slot is cleared first. Any buffered latest
            // image is then detached before process() runs, so the same image cannot be processed
            // twice by a later dispatch.
            10 -> {
                val imageCapture = target as ImageCapture
                synchronized(imageCapture.lock) {
                    imageCapture.pending = null
                    val latest = imageCapture.latest
                    if (latest != null) {
                        imageCapture.latest = null
                        imageCapture.process(latest)
                    }
                }
            }
            // Starts a close only when the controller is in state 2. In any other state this
            // dispatch does nothing.
            11 -> {
                val holder = target as CaptureHolder
                if (holder.controller.state == 2) {
                    holder.controller.startClose(false)
                }
            }
            // Finishes the close only in state 4, so a controller that has moved on since the post
            // is left alone.
            12 -> {
                val holder = target as CaptureHolder2
                if (holder.controller.state == 4) {
                    holder.controller.finishClose()
                }
            }
            13 -> {
                (target as ListenableFuture<*>).cancel(true)
            }
            // The priority is set on whichever thread runs this dispatcher and is not restored
            // after the task returns, so it stays in effect for later work on that thread.
            14 -> {
                val task = target as Runnable
                Process.setThreadPriority(-16)
                task.run()
            }
            15 -> {
                (target as ImageProxy).close()
            }
            // The finished flag is set before complete() is called, so code that reads the flag
            // during completion already sees true.
            16 -> {
                val holder = target as TaskHolder<*>
                holder.finished = true
                holder.complete()
            }
            17 -> {
                (target as androidx.concurrent.futures.k_2).d(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            18 -> {
                (target as TaskRunner).resume()
            }
            // A null task map means nothing runs. Otherwise every tracked task passes the thread
            // check, is cancelled, and is then marked done.
            19 -> {
                val tasks = (target as TypedHolder).tasks as TaskMap?
                if (tasks != null) {
                    for (task in tasks.values as Collection<TrackedTask>) {
                        Helpers.checkThread()
                        task.cancel()
                        task.done = true
                    }
                }
            }
            // Logs the timeout message every time. The recorder is told about the timed-out source
            // only when the SourceTimeoutQuirk is registered.
            20 -> {
                val source = target as RecordingSource
                val unused = Recorder.validStates
                kotlin.jvm.internal.j_2.m("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                if (DeviceQuirks.get(SourceTimeoutQuirk::class.java) != null) {
                    Recorder.onSourceTimeout(source)
                }
            }
            21 -> {
                val encoder: VideoEncoder = target as Encoder
                val unused = Encoder.defaultConfig
                encoder.finish()
            }
            22 -> {
                (target as Muxer).stopCompleter.set(null)
            }
            // StateOrder maps the state to an ordinal. Ordinal 1 moves the source to state 1 and
            // then stops it. Ordinal 2 only logs that stop is a no-op. Any other ordinal does
            // nothing.
            23 -> {
                val source = target as AudioSource
                val state = StateOrder.ordinalOf(source.state)
                if (state != 1) {
                    if (state == 2) {
                        kotlin.jvm.internal.j_2.S("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    source.moveTo(1)
                    source.stopSource()
                }
            }
            // The buffer is marked ready in every case. Reading starts only if the source state is
            // already 2, so otherwise the flag is simply recorded for a later start.
            24 -> {
                val source = (target as androidx.appcompat.app.y0_2).b as AudioSource
                source.bufferReady = true
                if (source.state == 2) {
                    source.startReading()
                }
            }
            25 -> {
                ClockHolder.tick(target as ClockHolder)
            }
            // Clears the pending flag before replaying the saved hover event. The event must
            // exist, or !! throws, and it must have action 10, or check() throws
            // IllegalStateException.
            26 -> {
                val view = target as ViewHolder
                view.hoverExitPending = false
                val hoverEvent = view.lastHoverEvent!!
                check(hoverEvent.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.dispatchHover(hoverEvent)
            }
            // Brings layout up to date first, so the semantics tree read below matches what is on
            // screen. Subtree changes and content capture are each processed only when they are
            // enabled, and both compare against the root saved by the previous run.
            27 -> {
                val holder = target as SemanticsHolder
                val owner = holder.view
                // Zero serves both as the content-change type passed for generic changes and as
                // the selection indices used for password-transition events.
                val undefinedChange = 0
                ViewUtils.layoutIfNeeded(owner)
                val geometryEnabled = holder.isEnabled()
                val view = holder.view
                if (geometryEnabled) {
                    holder.checkForSubtreeChanges(view.semanticsOwner.unmergedRoot(), holder.previousRoot)
                }
                if (holder.contentCaptureSession != null) {
                    holder.updateContentCapture(view.semanticsOwner.unmergedRoot(), holder.previousRoot)
                }
                // currentNodes() is called several times in this branch; each use below relies on
                // it returning the same node map throughout one run.
                val currentSemanticsNodes = holder.currentNodes()

                // Scroll observers are rebuilt from the nodes seen in this pass
                val scrollObservers = holder.scrollObservers
                // The old observer list is copied before clearing, so scroll observers for nodes
                // that still exist are found and reused instead of being recreated.
                val oldScrollObservers = ArrayList(scrollObservers)
                scrollObservers.clear()
                val previousNodes = holder.previousNodes

                // Nodes found in the previous snapshot get a property-by-property comparison. New
                // nodes only report their first text.
                for (key in currentSemanticsNodes.keys) {
                    val id = (key as Number).toInt()
                    // A key present in the current map whose entry has no node throws
                    // IllegalStateException.
                    val oldEntry = previousNodes[id] as SemanticsEntry?
                    val newNode = (currentSemanticsNodes[id] as NodeEntry?)?.node
                        ?: throw IllegalStateException("no value for specified key")
                    val nodeId = newNode.id
                    val newConfig = newNode.unmergedConfig
                    if (oldEntry != null) {
                        var propertyChanged = false
                        val oldConfig = oldEntry.config
                        for (item in newConfig) {
                            val entry = item as Map.Entry<*, *>
                            val property = entry.key
                            val horizontal = SemanticsProperties.HorizontalScrollAxisRange
                            val addedObserver: Boolean
                            // Only the two scroll-range properties take part in observer
                            // bookkeeping. An observer created here sets addedObserver, which
                            // forces the property to be handled as changed even when its value
                            // equals the old one.
                            if (property != horizontal && entry.key != SemanticsProperties.VerticalScrollAxisRange) {
                                addedObserver = false
                            } else {
                                var observer = Helpers.findObserver(id, oldScrollObservers)
                                if (observer != null) {
                                    addedObserver = false
                                } else {
                                    observer = NodeInfo(id, scrollObservers)
                                    addedObserver = true
                                }
                                // Both paths put the observer back into the rebuilt list, so each
                                // node with a scroll range ends this loop with exactly one
                                // observer for its id.
                                scrollObservers.add(observer)
                            }
                            // A property is handled only if its observer was just created or its
                            // value differs from the old config's value for the same key.
                            // Unchanged properties fall straight through to the next entry.
                            if (addedObserver || entry.value != q_2.Q(oldConfig, entry.key as SemanticsKey<*>)) {
                                val propertyKey = entry.key as SemanticsKey<*>
                                val text = SemanticsProperties.Text
                                if (propertyKey == text) {
                                    val oldTexts = q_2.Q(oldConfig, text) as List<*>?
                                    val oldFirstText = if (oldTexts != null) ListUtils.firstOrNull(oldTexts) as AnnotatedText? else null
                                    val newTexts = q_2.Q(newConfig, text) as List<*>?
                                    val newFirstText: AnnotatedText?
                                    if (newTexts != null) {
                                        newFirstText = ListUtils.firstOrNull(newTexts) as AnnotatedText?
                                    } else {
                                        newFirstText = null
                                    }
                                    // Only the first text item is compared. A null first text
                                    // reaches notifyText as the string "null", because Kotlin's
                                    // toString on a null reference returns that.
                                    if (oldFirstText != newFirstText) {
                                        holder.notifyText(nodeId, newFirstText.toString())
                                    }
                                } else {
                                    val paneTitle = SemanticsProperties.PaneTitle
                                    if (propertyKey == paneTitle) {
                                        val title = entry.value as String
                                        // A pane-title change sends event type 8 only when the old
                                        // config already had a title. Panes that gain a title for
                                        // the first time are announced later with type 16.
                                        if (oldConfig.contains(paneTitle)) {
                                            holder.sendPaneEvent(id, 8, title)
                                        }
                                    } else {
                                        val virtualId: Int
                                        if (propertyKey == SemanticsProperties.StateDescription ||
                                            propertyKey == SemanticsProperties.ToggleState
                                        ) {
                                            // State description, toggle state and progress each
                                            // send a content change of type 64 here. They also
                                            // fall through to the generic change sent at the end
                                            // of this branch, so two events go out.
                                            SemanticsHolder.sendContentChange(holder, holder.toVirtualId(id), 2048, 64, 8)
                                            virtualId = holder.toVirtualId(id)
                                        } else if (propertyKey == SemanticsProperties.ProgressState) {
                                            SemanticsHolder.sendContentChange(holder, holder.toVirtualId(id), 2048, 64, 8)
                                            virtualId = holder.toVirtualId(id)
                                        } else {
                                            val selected = SemanticsProperties.Selected
                                            val isSelected = propertyKey == selected
                                            val layoutNode = newNode.layoutNode
                                            // Every property other than Selected is settled inside
                                            // this block and continues or ends with its own
                                            // content change. Selected is handled after it, by
                                            // role.
                                            if (!isSelected) {
                                                if (propertyKey == SemanticsProperties.ContentDescription) {
                                                    holder.sendContentChangeWithDescription(
                                                        holder.toVirtualId(id),
                                                        2048,
                                                        4,
                                                        entry.value as List<String>
                                                    )
                                                    // The continue skips the generic content change, so
                                                    // a description change produces only this one event.
                                                    continue
                                                }
                                                val isEditable = propertyKey == SemanticsProperties.EditableText
                                                var plainText = ""
                                                var newText: CharSequence = plainText
                                                val changedId: Int
                                                val changeType: Int?
                                                if (isEditable) {
                                                    // The diff below runs only for editable text on a
                                                    // node that has the SetText action. Editable text
                                                    // without it falls through to a plain content change
                                                    // of type 2.
                                                    if (newConfig.contains(SemanticsActions.SetText)) {
                                                        val previousText: CharSequence =
                                                            SemanticsHolder.editableTextOf(oldConfig) ?: ""
                                                        val currentText = SemanticsHolder.editableTextOf(newConfig)
                                                        if (currentText != null) {
                                                            newText = currentText
                                                        }
                                                        val trimmedText = SemanticsHolder.trimText(newText)
                                                        // We first figure out the matching indexes in the beginning
                                                        val oldLength = previousText.length
                                                        val textLength = newText.length
                                                        val textLengthRestricted =
                                                            if (oldLength > textLength) textLength else oldLength
                                                        var beginningMatchingIndex = 0
                                                        while (beginningMatchingIndex < textLengthRestricted &&
                                                            previousText[beginningMatchingIndex] == newText[beginningMatchingIndex]
                                                        ) {
                                                            beginningMatchingIndex++
                                                        }
                                                        // Then the matching indexes at the end
                                                        var trailingMatchingIndex = 0
                                                        // The suffix count stops at the bound minus the
                                                        // prefix, so prefix and suffix never overlap. For
                                                        // "hello" and "help" the limit is 4 - 3 = 1, and 'o'
                                                        // against 'p' differs, so the suffix is 0.
                                                        while (trailingMatchingIndex < textLengthRestricted - beginningMatchingIndex &&
                                                            previousText[oldLength - 1 - trailingMatchingIndex] ==
                                                            newText[textLength - 1 - trailingMatchingIndex]
                                                        ) {
                                                            trailingMatchingIndex++
                                                        }
                                                        // Whatever is not in the shared prefix or suffix
                                                        // counts as removed or added. For "hello" to "help"
                                                        // that gives removed 5 - 0 - 3 = 2 and added 4 - 0 -
                                                        // 3 = 1, starting at index 3.
                                                        val removedCount = oldLength - trailingMatchingIndex - beginningMatchingIndex
                                                        val addedCount = textLength - trailingMatchingIndex - beginningMatchingIndex
                                                        val oldNode = oldEntry.node
                                                        val oldUnmergedConfig = oldNode.unmergedConfig
                                                        val setText = SemanticsActions.SetText
                                                        val becamePassword: Boolean
                                                        // A switch into or out of the Password property is
                                                        // detected only when the old node had SetText. It
                                                        // compares config() of the old and new nodes rather
                                                        // than their unmerged configs.
                                                        if (oldUnmergedConfig.contains(setText)) {
                                                            becamePassword = !oldNode.config().contains(SemanticsProperties.Password) &&
                                                                newNode.config().contains(SemanticsProperties.Password)
                                                        } else {
                                                            becamePassword = false
                                                        }
                                                        val stoppedPassword: Boolean
                                                        if (oldNode.unmergedConfig.contains(setText)) {
                                                            stoppedPassword = oldNode.config().contains(SemanticsProperties.Password) &&
                                                                !newNode.config().contains(SemanticsProperties.Password)
                                                        } else {
                                                            stoppedPassword = false
                                                        }

                                                        val event: AccessibilityEvent
                                                        // With no password switch, a type-16 event carries
                                                        // the diff range, the old text and the trimmed new
                                                        // text. On a switch, a selection event is built
                                                        // instead, with 0 and 0 as indices and the full new
                                                        // length.
                                                        if (!becamePassword && !stoppedPassword) {
                                                            event = holder.createEvent(holder.toVirtualId(id), 16)
                                                            event.fromIndex = beginningMatchingIndex
                                                            event.removedCount = removedCount
                                                            event.addedCount = addedCount
                                                            event.beforeText = previousText
                                                            event.text.add(trimmedText)
                                                        } else {
                                                            event = holder.createTextSelectionEvent(
                                                                holder.toVirtualId(id),
                                                                undefinedChange,
                                                                undefinedChange,
                                                                textLength,
                                                                trimmedText
                                                            )
                                                        }
                                                        event.className = "android.widget.EditText"
                                                        holder.dispatchEvent(event)
                                                        // On a password switch, the same event object is
                                                        // sent a second time after being changed to the
                                                        // current selection. Its start comes from the upper
                                                        // 32 bits of the packed range, and its end comes
                                                        // from TextRange.end.
                                                        if (becamePassword || stoppedPassword) {
                                                            val range = (newConfig.get(SemanticsProperties.TextSelectionRange) as TextRange).packed
                                                            event.fromIndex = (range shr 32).toInt()
                                                            event.toIndex = TextRange.end(range)
                                                            holder.dispatchEvent(event)
                                                        }
                                                        continue
                                                    }
                                                    changedId = holder.toVirtualId(id)
                                                    changeType = 2
                                                } else {
                                                    val selectionRange = SemanticsProperties.TextSelectionRange
                                                    // Selection changes report the packed range, split
                                                    // the same way as above, together with the length of
                                                    // the node's plain text. Without editable text, that
                                                    // length is 0 and the text is empty.
                                                    if (propertyKey == selectionRange) {
                                                        val currentText = SemanticsHolder.editableTextOf(newConfig)
                                                        if (currentText != null) {
                                                            val value = currentText.text
                                                            if (value != null) {
                                                                plainText = value
                                                                newText = plainText
                                                            }
                                                        }
                                                        val range = newConfig.get(selectionRange) as TextRange
                                                        val selectionId = holder.toVirtualId(id)
                                                        val packed = range.packed
                                                        holder.dispatchEvent(
                                                            holder.createTextSelectionEvent(
                                                                selectionId,
                                                                (packed shr 32).toInt(),
                                                                TextRange.end(packed),
                                                                plainText.length,
                                                                SemanticsHolder.trimText(newText)
                                                            )
                                                        )
                                                        holder.notifySelectionChanged(nodeId)
                                                        continue
                                                    }
                                                    // The !! holds because this node's observer was
                                                    // added to the rebuilt list earlier in this same
                                                    // pass. Both ranges are refreshed from the new
                                                    // config before the validity check.
                                                    if (propertyKey == horizontal ||
                                                        propertyKey == SemanticsProperties.VerticalScrollAxisRange
                                                    ) {
                                                        holder.notifyLayoutNode(layoutNode)
                                                        val info = Helpers.findObserver(id, scrollObservers)!!
                                                        info.horizontalRange = q_2.Q(newConfig, horizontal) as ScrollAxisRange?
                                                        info.verticalRange =
                                                            q_2.Q(newConfig, SemanticsProperties.VerticalScrollAxisRange) as ScrollAxisRange?
                                                        if (!info.isValid()) {
                                                            continue
                                                        }
                                                        val snapshotObserver = holder.view.snapshotObserver
                                                        val block = ObservedBlock(14, info, holder)
                                                        snapshotObserver.observeReads(info, holder.onScrollChanged, block)
                                                        continue
                                                    }
                                                    // Every property except Focused only sets or clears
                                                    // propertyChanged here; no event is sent. Each
                                                    // assignment overwrites the flag, so its value after
                                                    // the loop is set by the last property that reached
                                                    // this block.
                                                    if (propertyKey != SemanticsProperties.Focused) {
                                                        val customActions = SemanticsActions.CustomActions
                                                        if (propertyKey == customActions) {
                                                            val newActions = newConfig.get(customActions) as List<*>
                                                            val oldActions = q_2.Q(oldConfig, customActions) as List<*>?
                                                            if (oldActions == null) {
                                                                if (newActions.isEmpty()) {
                                                                    continue
                                                                }
                                                            } else {
                                                                val newLabels = LinkedHashSet<Any?>()
                                                                if (newActions.size > 0) {
                                                                    android.support.v4.media.session.AppHelpers.requireNonNull(newActions[0])
                                                                    throw NullPointerException()
                                                                }
                                                                val oldLabels = LinkedHashSet<Any?>()
                                                                if (oldActions.size > 0) {
                                                                    android.support.v4.media.session.AppHelpers.requireNonNull(oldActions[0])
                                                                    throw NullPointerException()
                                                                }
                                                                // When both label sets hold the same labels, the
                                                                // custom actions count as unchanged.
                                                                if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) {
                                                                    propertyChanged = false
                                                                    continue
                                                                }
                                                            }
                                                        } else if (entry.value is AccessibilityAction<*>) {
                                                            val action = entry.value as AccessibilityAction<*>
                                                            val oldValue = q_2.Q(oldConfig, entry.key as SemanticsKey<*>)
                                                            // Actions count as equal when labels match and both or neither have a callback
                                                            val sameAction: Boolean
                                                            // The same instance is unchanged at once. Otherwise
                                                            // the old value must be an action with an equal
                                                            // label, and the callbacks must be both null or both
                                                            // non-null. A label-only or callback-only change
                                                            // marks the node changed.
                                                            if (action !== oldValue) {
                                                                if (oldValue is AccessibilityAction<*>) {
                                                                    val oldLabel = oldValue.label
                                                                    if (action.label == oldLabel) {
                                                                        val oldCallback = oldValue.action
                                                                        val newCallback = action.action
                                                                        sameAction = (newCallback != null || oldCallback == null) &&
                                                                            (newCallback == null || oldCallback != null)
                                                                    } else {
                                                                        sameAction = false
                                                                    }
                                                                } else {
                                                                    sameAction = false
                                                                }
                                                            } else {
                                                                sameAction = true
                                                            }
                                                            if (sameAction) {
                                                                propertyChanged = false
                                                                continue
                                                            }
                                                        }
                                                        propertyChanged = true
                                                        continue
                                                    }
                                                    // Gaining focus sends event type 8 first. Both
                                                    // gaining and losing focus then send a generic
                                                    // content change for the node.
                                                    val focused = entry.value as Boolean
                                                    if (focused) {
                                                        holder.dispatchEvent(holder.createEvent(holder.toVirtualId(nodeId), 8))
                                                    }
                                                    changedId = holder.toVirtualId(nodeId)
                                                    changeType = undefinedChange
                                                }
                                                // The shared content change for editable text
                                                // without SetText, which uses type 2, and for focus,
                                                // which uses the generic type.
                                                SemanticsHolder.sendContentChange(holder, changedId, 2048, changeType, 8)
                                                continue
                                            }
                                            // A selected node whose role value is 4 gets one
                                            // type-4 event, carrying its merged content
                                            // descriptions and texts each joined with commas, and
                                            // no content change. Other roles send a type-64 change
                                            // followed by the generic change.
                                            val role = q_2.Q(newNode.config(), SemanticsProperties.Role) as NodeRole?
                                            if (role != null && role.value == 4) {
                                                if (q_2.Q(newNode.config(), selected) == true) {
                                                    val event = holder.createEvent(holder.toVirtualId(id), 4)
                                                    // A second SemanticsNode is built from the outer
                                                    // node, the layout node and the new config, so the
                                                    // descriptions and texts are read from its config()
                                                    // rather than from newNode's.
                                                    val mergedNode = SemanticsNode(newNode.outerNode, true, layoutNode, newConfig)
                                                    val descriptions =
                                                        q_2.Q(mergedNode.config(), SemanticsProperties.ContentDescription) as List<*>?
                                                    val description: String?
                                                    if (descriptions != null) {
                                                        description = Strings.join(descriptions, ",")
                                                    } else {
                                                        description = null
                                                    }
                                                    val texts = q_2.Q(mergedNode.config(), text) as List<*>?
                                                    val joinedText: String?
                                                    if (texts != null) {
                                                        joinedText = Strings.join(texts, ",")
                                                    } else {
                                                        joinedText = null
                                                    }
                                                    if (description != null) {
                                                        event.contentDescription = description
                                                    }
                                                    if (joinedText != null) {
                                                        event.text.add(joinedText)
                                                    }
                                                    holder.dispatchEvent(event)
                                                    continue
                                                }
                                                virtualId = holder.toVirtualId(id)
                                            } else {
                                                SemanticsHolder.sendContentChange(holder, holder.toVirtualId(id), 2048, 64, 8)
                                                virtualId = holder.toVirtualId(id)
                                            }
                                        }
                                        // The generic content change shared by state, progress and
                                        // selection changes that did not already continue.
                                        SemanticsHolder.sendContentChange(holder, virtualId, 2048, undefinedChange, 8)
                                    }
                                }
                            }
                        }

                        // A property that disappeared from the node also counts as a change
                        if (!propertyChanged) {
                            // This check runs only when no change was flagged. Any old key missing
                            // from the new node's config() counts as a change, and the search
                            // stops at the first one found.
                            for (item in oldConfig) {
                                val entry = item as Map.Entry<*, *>
                                if (!newNode.config().contains(entry.key as SemanticsKey<*>)) {
                                    propertyChanged = true
                                    break
                                }
                            }
                        }
                        if (propertyChanged) {
                            SemanticsHolder.sendContentChange(holder, holder.toVirtualId(id), 2048, undefinedChange, 8)
                        }
                    } else {
                        // A node with no previous entry only reports its first text, again as
                        // "null" when that text is null. None of its other properties send events.
                        for (item in newConfig) {
                            val entry = item as Map.Entry<*, *>
                            val property = entry.key
                            val text = SemanticsProperties.Text
                            if (property == text) {
                                val texts = q_2.Q(newConfig, text) as List<*>?
                                holder.notifyText(
                                    nodeId,
                                    (if (texts != null) ListUtils.firstOrNull(texts) as AnnotatedText? else null).toString()
                                )
                            }
                        }
                    }
                }

                // Panes that lost their title or node are reported as gone
                val removedPaneIds = IdSet(0)
                val paneIds = holder.paneNodeIds
                val paneIterator: IndexIterator = IdSetIterator(paneIds)
                while (paneIterator.hasNext()) {
                    val id = (paneIterator.next() as Number).toInt()
                    val nodeEntry = holder.currentNodes()[id] as NodeEntry?
                    val node: SemanticsNode?
                    if (nodeEntry != null) {
                        node = nodeEntry.node
                    } else {
                        node = null
                    }
                    // A pane stays tracked only while its current node still carries a pane title.
                    // Otherwise it gets a type-32 event with its old title, or null if it was not
                    // in the previous snapshot.
                    if (node != null && node.config().contains(SemanticsProperties.PaneTitle)) {
                        continue
                    }
                    removedPaneIds.add(id)
                    val oldEntry = previousNodes[id] as SemanticsEntry?
                    val oldConfig = oldEntry?.config
                    val title: String?
                    if (oldEntry != null && oldConfig != null) {
                        title = q_2.Q(oldConfig, SemanticsProperties.PaneTitle) as String?
                    } else {
                        title = null
                    }
                    holder.sendPaneEvent(id, 32, title)
                }
                val removedCount = removedPaneIds.count
                for (i in 0 until removedCount) {
                    paneIds.remove(removedPaneIds.array[i])
                }

                // The snapshot is rebuilt from scratch, so nodes that disappeared are dropped and
                // the next run compares against this pass only.
                previousNodes.clear()
                for (item in holder.currentNodes().entries) {
                    val entry = item as Map.Entry<*, *>
                    val key = entry.key as Int
                    val config = (entry.value as NodeEntry).node.config()
                    val paneTitle = SemanticsProperties.PaneTitle
                    // paneIds.add returns true only for an id that was not yet tracked, so type 16
                    // is sent once when a pane first appears and not again while it stays.
                    if (config.contains(paneTitle) && paneIds.add(key)) {
                        holder.sendPaneEvent(
                            key,
                            16,
                            (entry.value as NodeEntry).node.unmergedConfig.get(paneTitle) as String?
                        )
                    }
                    previousNodes[key] = SemanticsEntry((entry.value as NodeEntry).node, holder.currentNodes())
                }
                // The saved root and the cleared changesPending flag mark this pass as complete.
                // The next run diffs against them.
                holder.previousRoot = SemanticsEntry(view.semanticsOwner.unmergedRoot(), holder.currentNodes())
                holder.changesPending = false
            }
            else -> {
                // Commands are folded in queue order. For example, a stop command followed by a
                // keyboard request leaves restartInput false and showKeyboard false, because later
                // keyboard requests are ignored once input is stopped.
                var showKeyboard: Boolean? = null
                val service = target as InputHolder
                // Clearing the scheduled reference first means commands queued during this run can
                // schedule a new dispatch.
                service.scheduled = null
                val commands = service.commands
                val size = commands.size
                var restartInput: Boolean? = null
                if (size > 0) {
                    val content = commands.content
                    var i = 0
                    do {
                        val action = content[i] as InputAction
                        when (action.ordinal) {
                            // Ordinals 0 and 1 set both the restart flag and the keyboard state at
                            // once, so a later ordinal 0 or 1 overrides every earlier command.
                            0 -> {
                                restartInput = true
                                showKeyboard = restartInput
                            }
                            1 -> {
                                restartInput = false
                                showKeyboard = restartInput
                            }
                            2, 3 -> {
                                // Keyboard requests are ignored once input was stopped
                                if (restartInput != false) {
                                    showKeyboard = action == InputAction.ShowKeyboard
                                }
                            }
                        }
                    } while (++i < size)
                }
                // The queue is emptied whether or not any command had an effect. An empty queue
                // leaves both flags null, so nothing else happens.
                commands.clear()
                // A start restarts input before the keyboard is shown, while a stop restarts input
                // only after the keyboard is hidden. This keeps the restart and the keyboard call
                // in matching order.
                if (restartInput == true) {
                    val connection = service.platform as InputConnectionHolder
                    (connection.inputMethodManager.value as InputMethodManager).restartInput(connection.view)
                }
                if (showKeyboard != null) {
                    val booleanValue: Boolean = showKeyboard
                    val connection = service.platform as InputConnectionHolder
                    if (booleanValue) {
                        (connection.controller.keyboard as KeyboardController).show()
                    } else {
                        (connection.controller.keyboard as KeyboardController).hide()
                    }
                }
                if (restartInput == false) {
                    val connection = service.platform as InputConnectionHolder
                    (connection.inputMethodManager.value as InputMethodManager).restartInput(connection.view)
                }
            }
        }
    }
}
