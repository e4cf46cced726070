/*
 * Packs many small one-argument callbacks into one class: the integer kind, fixed at construction,
 * picks the branch of invoke that runs, and captured is cast to whatever type that branch expects.
 * Most branches cast the argument, call into the captured object and return nb.m_2.a; a few return
 * a computed value instead, such as a packed colour, a draw-cache result, a consumed delta or
 * true. Several kinds share helpers (consumeDelta, handleCoordinates, handleValue and the
 * overloaded invoke), which switch on kind again, so a kind number must match in both places. A
 * kind paired with the wrong captured type fails with a ClassCastException at the first call.
 */
package app.lambda

import a3.y0_2
import android.view.Choreographer
import e1.x1_2
import f1.e0_2
import f1.k2_2
import f1.v0_2
import f1.x0_2
import g2.g0_2
import kc.f1_2
import kc.w0_2
import o1.c2_2
import graphics.d0_2
import graphics.f0_2
import graphics.i0_2
import w1.b2_2
import w1.j0_2
import w1.k0_2
import w1.p2_2
import w1.r2_2
import w1.t2_2
import w1.v1_2
import w1.v2_2
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.jvm.internal.Intrinsics

/**
 * Single-argument lambda whose behaviour is chosen by [kind]; [captured] is the value it closes over.
 */
class ForwardingLambda(captured: Any?, kind: Int) : kotlin.jvm.internal.k_2(1), zb.c_2 {
    /**
     * Selects the branch in invoke and in each helper; kinds without their own branch in invoke
     * (8, 9, 17, negatives and anything past 28) fall to the final else, which casts captured to
     * r2.c_2 and calls onDraw.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Kept for the lambda's whole life; its required type depends on kind, and no branch checks it
     * before casting.
     */
    @JvmField
    val captured: Any? = captured

    override fun invoke(value: Any?): Any? {
        val unit = nb.m_2.a
        return when (kind) {
            // Compares by identity, so an object that only equals captured still prints through
            // toString; a null argument prints as the text null.
            0 -> if (value === (captured as y_2)) "(this)" else value.toString()
            1 -> {
                val color = value as e1.q_2
                // Fields b and a are clamped to 0..1 and fields c and d to -0.5..0.5 before
                // packing, so out-of-range parts are pinned rather than rejected, e.g. 1.2 becomes
                // 1.0 and -0.7 becomes -0.5.
                val packed = o2.q_2.a(
                    androidx.compose.ui.graphics.a_2.a(
                        androidx.constraintlayout.widget.q_2.y(color.b, 0.0f, 1.0f),
                        androidx.constraintlayout.widget.q_2.y(color.c, -0.5f, 0.5f),
                        androidx.constraintlayout.widget.q_2.y(color.d, -0.5f, 0.5f),
                        androidx.constraintlayout.widget.q_2.y(color.a, 0.0f, 1.0f),
                        p2.e_2.t
                    ),
                    captured as p2.d_2
                )
                o2.q_2(packed)
            }
            2 -> {
                val scope = value as l2.d_2
                val node = captured as f1.u_2
                val width = node.B
                val result: l2.g_2
                // Falls back to a result built from x1_2.c when scope.a() * node.B is negative or
                // n2.f_2.c(scope.d()) is not positive; a NaN product also fails the comparison and
                // lands here.
                if (!(scope.a() * width >= 0.0f && n2.f_2.c(scope.d()) > 0.0f)) {
                    result = l2.g_2(x1_2.c)
                    scope.b = result
                } else {
                    // The stroke stays 1 when v3.e_2.a matches node.B to zero, otherwise it is
                    // scope.a() * node.B rounded up, e.g. 1.5 * 1.5 = 2.25 becomes 3.
                    var strokeWidth = 1.0f
                    if (!v3.e_2.a(node.B, 0.0f)) {
                        strokeWidth = ceil(scope.a() * node.B)
                    }
                    val minDimension = n2.f_2.c(scope.d())
                    val two = 2f
                    // Caps the stroke at half of n2.f_2.c(scope.d()), rounded up: for 5 the cap is
                    // ceil(2.5) = 3, so a stroke of 4 becomes 3.
                    val stroke = min(strokeWidth, ceil(minDimension / two))
                    val halfStroke = stroke / two
                    // The border is inset by half a stroke, so its top-left is (half, half) and
                    // the dimensions from n2.f_2.d and n2.f_2.b each shrink by one full stroke,
                    // e.g. 100 and 40 with stroke 4 give (2, 2) and 96 x 36.
                    val topLeft = d0.h.c(halfStroke, halfStroke)
                    val borderSize = com.bumptech.glide.d_2.d(
                        n2.f_2.d(scope.d()) - stroke,
                        n2.f_2.b(scope.d()) - stroke
                    )
                    // The stroke covers the whole area, so it is drawn filled.
                    val fillArea = two * stroke > n2.f_2.c(scope.d())
                    val outline = node.D.a(scope.d(), scope.a.getLayoutDirection(), scope)
                    if (outline is o2.b0_2) {
                        val brush = node.C
                        val rounded = outline.r
                        val drawBlock: zb.c_2
                        // When L0 accepts the rounded outline, only its corner value e goes to the
                        // draw block along with the stroke geometry; any other rounded outline is
                        // built as a path.
                        if (com.bumptech.glide.c_2.L0(rounded)) {
                            val cornerRadius = rounded.e
                            val style = q2.j_2(stroke, 0.0f, 0, 0, 30)
                            drawBlock = f1.t_2(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, borderSize, style)
                        } else {
                            // The cache on node.A and its path in cache.d are created on first use
                            // and reused by later calls; c() is called on the path before rounded
                            // is added each time.
                            if (node.A == null) {
                                node.A = f1.q_2()
                            }
                            val cache = node.A
                            Intrinsics.checkNotNull(cache)
                            var path: d0_2? = cache.d
                            if (path == null) {
                                path = androidx.compose.ui.graphics.a_2.g()
                                cache.d = path
                            }
                            val borderPath = path as o2.g_2
                            borderPath.c()
                            borderPath.a(rounded)
                            // With a stroke that doesn't fill the area, an inner rounded shape
                            // starting at (stroke, stroke) is joined with the outer path through b
                            // with operation 0; its extents subtract one stroke, e.g. c - a = 100
                            // with stroke 4 gives 96.
                            if (!fillArea) {
                                val innerPath = androidx.compose.ui.graphics.a_2.g()
                                val innerWidth = rounded.c - rounded.a - stroke
                                val innerHeight = rounded.d - rounded.b - stroke
                                val cornerE = androidx.compose.foundation.a_2.l(rounded.e, stroke)
                                val cornerF = androidx.compose.foundation.a_2.l(rounded.f, stroke)
                                val cornerH = androidx.compose.foundation.a_2.l(rounded.h, stroke)
                                val cornerG = androidx.compose.foundation.a_2.l(rounded.g, stroke)
                                // The corners are passed as E, F, G, H, which differs from the
                                // order they were computed in.
                                innerPath.a(n2.e_2(stroke, stroke, innerWidth, innerHeight, cornerE, cornerF, cornerG, cornerH))
                                borderPath.b(borderPath, innerPath, 0)
                            }
                            drawBlock = f1.r_2(1, borderPath, brush)
                        }
                        result = l2.g_2(drawBlock)
                        scope.b = result
                    } else {
                        // Any outline that is neither o2.b0_2 nor o2.a0_2 ends the call with
                        // androidx.fragment.app.w_2(5) thrown.
                        if (outline !is o2.a0_2) {
                            throw androidx.fragment.app.w_2(5)
                        }
                        val brush = node.C
                        // With fillArea, drawing starts at n2.c_2.b over the full size with style
                        // q2.i_2.a; otherwise the inset top-left, shrunk size and a stroke style
                        // of the computed width are used.
                        val offset = if (fillArea) n2.c_2.b else topLeft
                        val size = if (fillArea) scope.d() else borderSize
                        val style: q2.g_2 = if (fillArea) q2.i_2.a else q2.j_2(stroke, 0.0f, 0, 0, 30)
                        val drawBlock = d1.w_2(brush, offset, size, style, 1)
                        result = l2.g_2(drawBlock)
                        scope.b = result
                    }
                }
                // Every branch both stores the result in scope.b and returns it, so scope and
                // caller hold the same object.
                result
            }
            3 -> {
                value as n2.c_2
                val node: f1.e_2 = captured as e0_2
                // The argument is cast only for its type check; node.C runs only while node.A is
                // true.
                if (node.A) {
                    node.C.invoke()
                }
                unit
            }
            4 -> {
                handleCoordinates(value as a3.r_2)
                unit
            }
            // Kinds 5, 11 and 16 return the consumed part of the delta as a Float rather than
            // nb.m_2.a.
            5 -> consumeDelta((value as Number).toFloat())
            6 -> {
                val change = value as x2.r_2
                when (kind) {
                    6 -> {
                        val onDrag = captured as zb.e_2
                        // The delta from f0 (called with false) is wrapped in n2.c_2 and passed
                        // with the change to captured; change.a() runs after the callback returns.
                        val delta = androidx.constraintlayout.widget.q_2.f0(change, false)
                        onDrag.invoke(change, n2.c_2(delta))
                        change.a()
                    }
                    else -> if ((captured as q1.k_2).b(change.c)) {
                        change.a()
                    }
                }
                unit
            }
            7 -> {
                handleCoordinates(value as a3.r_2)
                unit
            }
            10 -> {
                android.support.v4.media.session.AppHelpers.requireNonNull(value)
                throw NullPointerException()
            }
            11 -> consumeDelta((value as Number).toFloat())
            // Kinds 12 and 13 forward to the k0_2 overload and return its j0_2 result.
            12 -> invoke(value as k0_2)
            13 -> invoke(value as k0_2)
            14 -> {
                val semantics = value as h3.s_2
                val info = captured as i3.a_2
                val key = h3.o_2.B
                key.a(semantics, info)
                unit
            }
            15 -> {
                // The matrix in the argument's a is passed with captured to the object that
                // androidx.compose.ui.layout.a_2.d returns for those coordinates.
                val matrix = (value as o2.z_2).a
                val coordinates = captured as a3.r_2
                androidx.compose.ui.layout.a_2.d(coordinates).f(coordinates, matrix)
                unit
            }
            16 -> consumeDelta((value as Number).toFloat())
            18 -> {
                invoke(value as Throwable?)
                unit
            }
            19 -> {
                invoke(value as Throwable?)
                unit
            }
            20 -> {
                handleValue(value)
                unit
            }
            21 -> {
                // Kinds 21, 22 and 23 narrow the Number to Float, Int or Long to match the
                // captured holder's j; toInt and toLong drop any fraction, so 2.9 becomes 2.
                val floatValue = (value as Number).toFloat()
                (captured as p2_2).j(floatValue)
                unit
            }
            22 -> {
                val intValue = (value as Number).toInt()
                (captured as r2_2).j(intValue)
                unit
            }
            23 -> {
                val longValue = (value as Number).toLong()
                (captured as t2_2).j(longValue)
                unit
            }
            24 -> {
                handleValue(value)
                unit
            }
            25 -> {
                handleValue(value)
                unit
            }
            26 -> {
                handleValue(value)
                unit
            }
            27 -> {
                (value as k2.e_2).M0(captured as k2.b_2)
                // Kind 27 returns true rather than nb.m_2.a after M0.
                true
            }
            28 -> {
                val scope = value as o2.x_2
                val layer = captured as i0_2
                val target = scope as f0_2
                // Setters f, i, b, j, e, t, o, c and p are called every time, while fields e, f,
                // o, p, s, A and B are compared first so their mask bit is set only on change.
                target.f(layer.x)
                target.i(layer.y)
                target.b(layer.A)
                // Each changed property also sets its bit in the change mask.
                val newE = layer.B
                if (target.e != newE) {
                    target.a = target.a or 8
                    target.e = newE
                }
                val newF = layer.C
                if (target.f != newF) {
                    target.a = target.a or 0x10
                    target.f = newF
                }
                target.j(layer.D)
                target.e(layer.E)
                // E.g. changing only o and s ORs 0x200 and 0x800 into a, leaving bits already set
                // untouched.
                val newO = layer.F
                if (target.o != newO) {
                    target.a = target.a or 0x200
                    target.o = newO
                }
                val newP = layer.H
                if (target.p != newP) {
                    target.a = target.a or 0x400
                    target.p = newP
                }
                val newS = layer.I
                if (target.s != newS) {
                    target.a = target.a or 0x800
                    target.s = newS
                }
                target.t(layer.K)
                target.o(layer.L)
                val newA = layer.M
                if (target.A != newA) {
                    target.a = target.a or 0x4000
                    target.A = newA
                }
                if (!Intrinsics.areEqual(null, null)) {
                    target.a = target.a or 0x20000
                }
                target.c(layer.N)
                target.p(layer.O)
                val newB = layer.P
                if (target.B != newB) {
                    target.a = target.a or 0x8000
                    target.B = newB
                }
                unit
            }
            else -> {
                val drawScope = value as q2.f_2
                (captured as r2.c_2).onDraw(drawScope)
                unit
            }
        }
    }

    /**
     * Kind 12 passes captured as k1.m_2 with 1 to d.c_2; every other kind treats captured as
     * k1.w_2 and passes 2. The scope argument isn't read.
     */
    fun invoke(scope: k0_2): j0_2 {
        return when (kind) {
            12 -> {
                val source = captured as k1.m_2
                d.c_2(source, 1)
            }
            else -> {
                val source = captured as k1.w_2
                d.c_2(source, 2)
            }
        }
    }

    fun invoke(cause: Throwable?) {
        when (kind) {
            // Kind 18 removes captured from the Choreographer at w1.d0_2.b; every other kind runs
            // the recomposer shutdown below.
            18 -> w1.d0_2.b.removeFrameCallback(captured as Choreographer.FrameCallback)
            else -> {
                val cancellation = com.bumptech.glide.c_2.e("Recomposer effect job completed", cause)
                val recomposer = captured as b2_2
                // Under lock b: with a job in c, state r moves to ShuttingDown, the job gets the
                // exception through b, o is cleared and a handler holding recomposer and cause is
                // registered through S; with no job, the exception is stored in d and r moves
                // straight to ShutDown.
                synchronized(recomposer.b) {
                    val job: w0_2? = recomposer.c
                    if (job != null) {
                        recomposer.r.h(v1_2.ShuttingDown)
                        job.b(cancellation)
                        recomposer.o = null
                        val handler = f1.r_2(15, recomposer, cause)
                        (job as f1_2).S(handler)
                    } else {
                        recomposer.d = cancellation
                        recomposer.r.h(v1_2.ShutDown)
                    }
                }
            }
        }
    }

    /** Applies a scroll or drag delta and returns the part of it that was consumed. */
    fun consumeDelta(delta: Float): Float {
        when (kind) {
            5 -> {
                val state = captured as k2_2
                // The leftover fraction e from earlier calls is added before clamping to 0..d.i(),
                // and only l0's whole part is applied, with the rest kept in e: value 10, e 0.3,
                // delta 2.4 give consumed 2.7, and if l0 yields 3 the value becomes 13 and e
                // becomes -0.3.
                val target = state.g() + delta + state.e
                val clamped = androidx.constraintlayout.widget.q_2.y(target, 0.0f, state.d.i())
                val wasClamped = target != clamped
                val consumed = clamped - state.g()
                val rounded = d0.h.l0(consumed)
                val newValue = state.g() + rounded
                state.a.j(newValue)
                state.e = consumed - rounded
                // The full incoming delta is reported unless clamping happened, in which case the
                // clamped amount, carried fraction included, is returned.
                return if (wasClamped) consumed else delta
            }
            11 -> {
                val state = captured as j1.d0_2
                var remaining = -delta
                var consumed = 0.0f
                // The delta is negated; it proceeds only when state.d() allows negative values and
                // state.c() allows positive ones, otherwise zero is returned.
                if ((!(remaining < 0.0f) || state.d()) && (!(remaining > 0.0f) || state.c())) {
                    // Pending scroll f must be within 0.5 on entry; a larger leftover throws
                    // IllegalStateException.
                    if (!(abs(state.f) <= 0.5f)) {
                        val message = "entered drag with non-zero pending scroll: " + state.f
                        throw IllegalStateException(message.toString())
                    }
                    state.f += remaining
                    if (abs(state.f) > 0.5f) {
                        val layoutInfo = state.d.getValue() as j1.u_2
                        val pending = state.f
                        val rounded = d0.h.l0(pending)
                        val previous: j1.u_2? = state.b
                        val canScroll = layoutInfo.d(rounded, !state.a)
                        // The rounded amount must pass layoutInfo.d, and also previous.d when b is
                        // set, before g and k update state from layoutInfo; otherwise m's j() runs
                        // if present and k uses state.j().
                        if (if (canScroll && previous != null) previous.d(rounded, true) else canScroll) {
                            state.g(layoutInfo, state.a, true)
                            val unit = nb.m_2.a
                            state.v.setValue(unit)
                            state.k(pending - state.f, layoutInfo)
                        } else {
                            val remeasurement: y0_2? = state.m
                            if (remeasurement != null) {
                                (remeasurement as androidx.compose.ui.node.a_2).j()
                            }
                            state.k(pending - state.f, state.j())
                        }
                    }
                    // Whatever stays pending past 0.5 is removed from the consumed amount and
                    // cleared: delta 10 gives remaining -10, and with -2 still pending it becomes
                    // -8, so 8 is returned.
                    if (!(abs(state.f) <= 0.5f)) {
                        remaining -= state.f
                        state.f = 0.0f
                    }
                    consumed = remaining
                }
                return -consumed
            }
            else -> {
                val state = captured as c2_2
                var consumedDelta = delta
                val target = state.a() + consumedDelta
                val max = state.b
                // Keeps the value within 0..b.i(): value 90, max 100, delta 25 consumes 10; value
                // 5, delta -8 consumes -5.
                if (target > max.i()) {
                    consumedDelta = max.i() - state.a()
                } else if (target < 0.0f) {
                    consumedDelta = -state.a()
                }
                val newValue = state.a() + consumedDelta
                state.a.j(newValue)
                return consumedDelta
            }
        }
    }

    fun handleCoordinates(coordinates: a3.r_2) {
        when (kind) {
            4 -> {
                val node = captured as x0_2
                // s is read again after x runs, so the lookup through u(v0_2.a) is skipped if s is
                // false by then; a null callback is ignored.
                if (node.s) {
                    node.x.invoke(coordinates)
                    val callback: zb.c_2? = if (node.s) {
                        node.u(v0_2.a) as zb.c_2?
                    } else {
                        null
                    }
                    callback?.invoke(coordinates)
                }
            }
            else -> (captured as g1.c2_2).N.E = coordinates
        }
    }

    fun handleValue(value: Any?) {
        when (kind) {
            // Kind 20 passes the value to c on captured, cast through w1.a0_2 to w1.u_2; kind 24
            // sets it on captured.
            20 -> (captured as w1.a0_2 as w1.u_2).c(value)
            24 -> (captured as v2_2).setValue(value)
            25 -> {
                // Kind 25 calls h(4) on g0_2 values before handing every value to c.
                if (value is g0_2) {
                    value.h(4)
                }
                (captured as u_2).c(value)
            }
            else -> {
                val observer = captured as g2.z_2
                // Nothing happens while observer.h is true; otherwise, under lock f, checkNotNull
                // throws if i or its scope b is null.
                if (!observer.h) {
                    synchronized(observer.f) {
                        val scopeMap = observer.i
                        Intrinsics.checkNotNull(scopeMap)
                        val scope = scopeMap.b
                        Intrinsics.checkNotNull(scope)
                        val token = scopeMap.d
                        var set: s_2? = scopeMap.c
                        // Set c is created with s_2(6) on first use and registered in f under
                        // scope, so later values reuse it; each value is recorded with token d and
                        // that scope.
                        if (set == null) {
                            set = s_2(6)
                            scopeMap.c = set
                            scopeMap.f.k(scope, set)
                        }
                        scopeMap.c(value, token, scope, set)
                    }
                }
            }
        }
    }
}
