package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.c_2

import c3.g_2
import com.ap.schoolattendance.workflow.ComposeNodeUpdater
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.AddDynamicViewGroupWidgetKt
import com.tcs.dyamicfromlib.INFRA_Module.widgets.CalculateValuesWidgetKt
import com.tcs.dyamicfromlib.INFRA_Module.widgets.CheckboxWidgetKt
import com.tcs.dyamicfromlib.INFRA_Module.widgets.QuestionNameWidgetKt
import com.tcs.dyamicfromlib.INFRA_Module.widgets.ShowQuestionInfoWidgetKt

import d3.k1_2
import d3.k2_2

import g4.r_2

import i1.h0_2
import i1.i0_2

import i2.j_2


import kotlin.jvm.internal.k_2

import nb.m_2

import w1.d_2
import w1.l_2
import w1.p_2

import zb.e_2

@SuppressLint("MissingPermission")
fun AddDynamicGroupWidgets(
    question: Questions,
    option: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.a0(-2089914073)
    // Only bits 7 to 9 of the caller's flags (mask 0x380) are forwarded, combined with the fixed
    // 0x1048. For changed = 0x3FF the callee receives 0x13C8.
    AddDynamicViewGroupWidgetKt.GetAddDynamicGroupWidget(
        question, option, listener, viewModel, composerImpl,
        (changed and 0x380) or 0x1048
    )
    val scope = composerImpl.y()
    if (scope != null) {
        // Re-runs this widget when its scope is recomposed.
        scope.d = object : k_2(2), e_2 {
            override fun invoke(nextComposer: Any?, updatedChanged: Any?): Any? {
                // The re-run passes the original flags with bit 0 set, so changed = 4 becomes 5.
                // The flags handed to the callback are ignored.
                AddDynamicGroupWidgets(question, option, listener, viewModel, nextComposer as l_2, changed or 1)
                return m_2.a
            }
        }
    }
}

/**
 * A calculated-value question is laid out in one of two ways. Horizontally it is a single row of
 * name, value and optional info. For any other orientation it is a column: a row holding name and
 * info, with the value underneath.
 */
fun CalculateValuesQuestionWithBODMOS(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.a0(-1192402249)
    val orientation: String? = question.getOrientation()
    val zero = 0
    // A null orientation never takes the row path and falls through to the column branch.
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false
    val modifier = j_2.b
    val applier = composerImpl.a
    if (isHorizontal) {
        composerImpl.Z(-34344419)
        val verticalAlignment = r_2.j
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
        val horizontalPadding = 2f
        val verticalPadding = 10f
        // Both branches pad the block by 2 horizontally and 10 vertically around the same
        // full-width base.
        val rowModifier = c_2.n(fillMaxWidth, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.Z(693286680)
        val measurePolicy = h0_2.a(i1.f_2.a, verticalAlignment, composerImpl)
        composerImpl.Z(-1323940314)
        val density = composerImpl.l(k1_2.e) as v3.b_2
        val layoutDirection = composerImpl.l(k1_2.k) as v3.l_2
        val viewConfiguration = composerImpl.l(k1_2.p) as k2_2
        g_2.l.javaClass
        val nodeConstructor = c3.f_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(rowModifier)
        // Building requires the applier to be a d_2. Any other applier ends rendering with a
        // NullPointerException before a node is emitted.
        if (applier !is d_2) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        com.bumptech.glide.c_2.l1(composerImpl, measurePolicy, c3.f_2.f)
        com.bumptech.glide.c_2.l1(composerImpl, density, c3.f_2.d)
        com.bumptech.glide.c_2.l1(composerImpl, layoutDirection, c3.f_2.g)
        r1.a_2.r(composerImpl, viewConfiguration, c3.f_2.h_2, composerImpl, materializer, composerImpl, zero, 2058660585)
        // The name gets 2.0 when the orientation matches "2H", and the value gets 2.0 when it
        // matches "H2". Otherwise each gets 1.0, so both orientations can be combined
        // independently.
        QuestionNameWidgetKt.getQuestionNameWidget(
            question, viewModel,
            i0_2.a(modifier, if (question.getOrientation().equals("2H", false)) 2.0f else 1.0f),
            composerImpl, 72
        )
        CalculateValuesWidgetKt.getCalculateValuesWidget(
            question, viewModel,
            i0_2.a(modifier, if (!question.getOrientation().equals("H2", false)) 1.0f else 2.0f),
            composerImpl, 72
        )
        // The info widget appears only when getIs_Info() equals "Y" exactly, so "y" or null hide
        // it. A null message is still shown, as an empty string.
        if (question.getIs_Info() == "Y") {
            val infoMessage = question.getInfo_Message()
            ShowQuestionInfoWidgetKt.showInfo(infoMessage ?: "", viewModel, composerImpl, 64)
        }
        // The row is finished inside this branch, so the shared re-run hook below sits outside any
        // layout.
        r1.a_2.s(composerImpl, false, true, false, false)
        composerImpl.u(false)
    } else {
        composerImpl.Z(-34343842)
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
        val horizontalPadding = 2f
        val verticalPadding = 10f
        val columnModifier = c_2.n(fillMaxWidth, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.Z(-483455358)
        val columnMeasurePolicy = i1.p_2.a(i1.f_2.c, r_2.n, composerImpl)
        composerImpl.Z(-1323940314)
        val localDensity = k1_2.e
        val density = composerImpl.l(localDensity) as v3.b_2
        val localLayoutDirection = k1_2.k
        val layoutDirection = composerImpl.l(localLayoutDirection) as v3.l_2
        val localViewConfiguration = k1_2.p
        val viewConfiguration = composerImpl.l(localViewConfiguration) as k2_2
        g_2.l.javaClass
        val nodeConstructor = c3.f_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(columnModifier)
        val hasValidApplier = applier is d_2
        if (!hasValidApplier) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        val setMeasurePolicy = c3.f_2.f
        com.bumptech.glide.c_2.l1(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setDensity = c3.f_2.d
        com.bumptech.glide.c_2.l1(composerImpl, density, setDensity)
        val setLayoutDirection = c3.f_2.g
        com.bumptech.glide.c_2.l1(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = c3.f_2.h_2
        r1.a_2.r(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, materializer, composerImpl, zero, 2058660585)
        composerImpl.Z(693286680)
        // The nested row gets the plain modifier, so only the outer column carries the full width
        // and padding.
        val rowMeasurePolicy = h0_2.a(i1.f_2.a, r_2.i, composerImpl)
        composerImpl.Z(-1323940314)
        val rowDensity = composerImpl.l(localDensity) as v3.b_2
        val rowLayoutDirection = composerImpl.l(localLayoutDirection) as v3.l_2
        val rowViewConfiguration = composerImpl.l(localViewConfiguration) as k2_2
        val rowMaterializer = androidx.compose.ui.layout.a_2.i(modifier)
        if (!hasValidApplier) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        ComposeNodeUpdater.setNodeAndStartContent(
            composerImpl, rowMeasurePolicy, setMeasurePolicy, composerImpl, rowDensity, setDensity,
            composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl, rowViewConfiguration,
            setViewConfiguration, composerImpl, rowMaterializer, composerImpl, zero, 2058660585
        )
        // In the column layout the name carries no 2.0/1.0 factor and spans the full width.
        QuestionNameWidgetKt.getQuestionNameWidget(question, viewModel, fillMaxWidth, composerImpl, 456)
        composerImpl.Z(-2107327475)
        if (question.getIs_Info() == "Y") {
            val infoMessage = question.getInfo_Message()
            ShowQuestionInfoWidgetKt.showInfo(infoMessage ?: "", viewModel, composerImpl, 64)
        }
        r1.a_2.s(composerImpl, false, false, true, false)
        composerImpl.u(false)
        // The value sits below the name row with only a top gap equal to verticalPadding (10) and
        // no side padding of its own.
        CalculateValuesWidgetKt.getCalculateValuesWidget(
            question, viewModel, c_2.o(fillMaxWidth, 0.0f, verticalPadding, 0.0f, 0.0f, 13),
            composerImpl, 456
        )
        // Keep this closing sequence in step with the nesting opened above (column, then row).
        // Adding or removing a level means changing both places.
        composerImpl.u(false)
        composerImpl.u(true)
        composerImpl.u(false)
        composerImpl.u(false)
        composerImpl.u(false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        // Re-runs this widget when its scope is recomposed.
        scope.d = object : k_2(2), e_2 {
            override fun invoke(nextComposer: Any?, updatedChanged: Any?): Any? {
                CalculateValuesQuestionWithBODMOS(question, viewModel, nextComposer as l_2, changed or 1)
                return m_2.a
            }
        }
    }
}

/**
 * A checkbox dialog question uses the same row-or-column arrangement as
 * CalculateValuesQuestionWithBODMOS. Here the final closing steps are shared after the branch
 * instead of repeated in each one.
 */
fun CheckBoxDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.a0(1195125514)
    val orientation: String? = question.getOrientation()
    val zero = 0
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false
    val modifier = j_2.b
    val applier = composerImpl.a
    if (isHorizontal) {
        composerImpl.Z(-1154479346)
        val verticalAlignment = r_2.j
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
        val horizontalPadding = 2f
        val verticalPadding = 10f
        val rowModifier = c_2.n(fillMaxWidth, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.Z(693286680)
        val measurePolicy = h0_2.a(i1.f_2.a, verticalAlignment, composerImpl)
        composerImpl.Z(-1323940314)
        val density = composerImpl.l(k1_2.e) as v3.b_2
        val layoutDirection = composerImpl.l(k1_2.k) as v3.l_2
        val viewConfiguration = composerImpl.l(k1_2.p) as k2_2
        g_2.l.javaClass
        val nodeConstructor = c3.f_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(rowModifier)
        if (applier !is d_2) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        com.bumptech.glide.c_2.l1(composerImpl, measurePolicy, c3.f_2.f)
        com.bumptech.glide.c_2.l1(composerImpl, density, c3.f_2.d)
        com.bumptech.glide.c_2.l1(composerImpl, layoutDirection, c3.f_2.g)
        r1.a_2.r(composerImpl, viewConfiguration, c3.f_2.h_2, composerImpl, materializer, composerImpl, zero, 2058660585)
        QuestionNameWidgetKt.getQuestionNameWidget(
            question, viewModel,
            i0_2.a(modifier, if (question.getOrientation().equals("2H", false)) 2.0f else 1.0f),
            composerImpl, 72
        )
        // Bits 10 to 12 of changed (mask 0x1c00) are forwarded together with 0x248, so changed =
        // 0x1c00 yields 0x1E48.
        CheckboxWidgetKt.getCheckBoxDialogQuestion(
            question, options, viewModel, listener,
            i0_2.a(modifier, if (!question.getOrientation().equals("H2", false)) 1.0f else 2.0f),
            composerImpl, (changed and 0x1c00) or 0x248
        )
        if (question.getIs_Info() == "Y") {
            val infoMessage = question.getInfo_Message()
            ShowQuestionInfoWidgetKt.showInfo(infoMessage ?: "", viewModel, composerImpl, 64)
        }
    } else {
        composerImpl.Z(-1154478751)
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
        val horizontalPadding = 2f
        val verticalPadding = 10f
        val columnModifier = c_2.n(fillMaxWidth, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.Z(-483455358)
        val columnMeasurePolicy = i1.p_2.a(i1.f_2.c, r_2.n, composerImpl)
        composerImpl.Z(-1323940314)
        val localDensity = k1_2.e
        val density = composerImpl.l(localDensity) as v3.b_2
        val localLayoutDirection = k1_2.k
        val layoutDirection = composerImpl.l(localLayoutDirection) as v3.l_2
        val localViewConfiguration = k1_2.p
        val viewConfiguration = composerImpl.l(localViewConfiguration) as k2_2
        g_2.l.javaClass
        val nodeConstructor = c3.f_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(columnModifier)
        val hasValidApplier = applier is d_2
        if (!hasValidApplier) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        val setMeasurePolicy = c3.f_2.f
        com.bumptech.glide.c_2.l1(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setDensity = c3.f_2.d
        com.bumptech.glide.c_2.l1(composerImpl, density, setDensity)
        val setLayoutDirection = c3.f_2.g
        com.bumptech.glide.c_2.l1(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = c3.f_2.h_2
        r1.a_2.r(composerImpl, viewConfiguration, setViewConfiguration, composerImpl, materializer, composerImpl, zero, 2058660585)
        composerImpl.Z(693286680)
        val rowMeasurePolicy = h0_2.a(i1.f_2.a, r_2.i, composerImpl)
        composerImpl.Z(-1323940314)
        val rowDensity = composerImpl.l(localDensity) as v3.b_2
        val rowLayoutDirection = composerImpl.l(localLayoutDirection) as v3.l_2
        val rowViewConfiguration = composerImpl.l(localViewConfiguration) as k2_2
        val rowMaterializer = androidx.compose.ui.layout.a_2.i(modifier)
        if (!hasValidApplier) {
            kotlin.jvm.internal.j_2.B()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        composerImpl.x_3 = false
        ComposeNodeUpdater.setNodeAndStartContent(
            composerImpl, rowMeasurePolicy, setMeasurePolicy, composerImpl, rowDensity, setDensity,
            composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl, rowViewConfiguration,
            setViewConfiguration, composerImpl, rowMaterializer, composerImpl, zero, 2058660585
        )
        QuestionNameWidgetKt.getQuestionNameWidget(question, viewModel, fillMaxWidth, composerImpl, 456)
        composerImpl.Z(-733969776)
        if (question.getIs_Info() == "Y") {
            val infoMessage = question.getInfo_Message()
            ShowQuestionInfoWidgetKt.showInfo(infoMessage ?: "", viewModel, composerImpl, 64)
        }
        r1.a_2.s(composerImpl, false, false, true, false)
        composerImpl.u(false)
        // The column form forwards the same bits but adds 0x6000, giving 0x6248 as the base
        // instead of 0x248.
        CheckboxWidgetKt.getCheckBoxDialogQuestion(
            question, options, viewModel, listener,
            c_2.o(fillMaxWidth, 0.0f, verticalPadding, 0.0f, 0.0f, 13),
            composerImpl, (changed and 0x1c00) or 0x6248
        )
    }
    // Unlike CalculateValuesQuestionWithBODMOS, this runs after either branch, so the horizontal
    // branch here depends on these lines to finish its row. Moving them into one branch breaks the
    // other.
    r1.a_2.s(composerImpl, false, true, false, false)
    composerImpl.u(false)
    val scope = composerImpl.y()
    if (scope != null) {
        // Re-runs this widget when its scope is recomposed.
        scope.d = object : k_2(2), e_2 {
            override fun invoke(nextComposer: Any?, updatedChanged: Any?): Any? {
                CheckBoxDialogQuestion(question, options, viewModel, listener, nextComposer as l_2, changed or 1)
                return m_2.a
            }
        }
    }
}
