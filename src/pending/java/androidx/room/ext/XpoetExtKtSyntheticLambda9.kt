/*
 * Runs one of many small bodies, chosen by an integer tag, behind a single two-argument function
 * type, so one class can stand in for many closures. Each constructor stores up to three captured
 * values and an integer, and fixes the tag. The general constructor takes the tag as an argument
 * and is the only way to reach tags that lack a dedicated constructor. Tag 0 writes a nested array
 * literal into a Room code block builder, for Java or Kotlin, and uses codeBlockOf to build each
 * format for both languages at once. The other tags call a composable function with the captured
 * values and a Composer taken from the first argument.
 */
package androidx.room.ext

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material.MenuKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.room.compiler.codegen.CodeLanguage
import androidx.room.compiler.codegen.XCodeBlock
import androidx.room.compiler.codegen.XFunSpec
import androidx.room.compiler.codegen.XTypeName
import androidx.room.compiler.codegen.impl.XCodeBlockImpl
import androidx.room.compiler.codegen.java.JavaCodeBlock
import androidx.room.compiler.codegen.kotlin.KotlinCodeBlock

import coil.util._Bitmaps

import com.squareup.javapoet.CodeBlock as JavaPoetCodeBlock
import com.squareup.kotlinpoet.CodeBlock as KotlinPoetCodeBlock
import com.tcs.dyamicfromlib.INFRA_Module.utils.DownloadFileAnyExtensionFunctionWidgetKt
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithProgressBarWidgetKt

import java.time.LocalTime

import kotlin.ExceptionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Shared lambda class; [classId] selects which captured body [invoke] runs.
 */
class XpoetExtKtSyntheticLambda9 : Function2<Any?, Any?, Any?> {
    /**
     * Read by invoke to pick a branch. Values 0 to 12 each have their own branch, and any other
     * value, negative ones included, falls through to the time picker branch.
     */
    val classId: Int
    /**
     * The three captured values hold different types depending on classId. invoke casts them back,
     * so a value whose type does not match its tag fails with a ClassCastException when invoke
     * runs, not when the object is built.
     */
    val receiver: Any?
    val second: Any?
    val third: Any?
    val intArg: Int

    /**
     * The caller picks the tag here, so the values passed in must match the types that the chosen
     * branch of invoke casts them to.
     */
    constructor(intArg: Int, classId: Int, receiver: Any?, second: Any?, third: Any?) : super() {
        this.classId = classId
        this.receiver = receiver
        this.second = second
        this.third = third
        this.intArg = intArg
    }

    /**
     * Fixes tag 3 for a lazy list item. invoke passes updateChangedFlags(1) to
     * SkippableItem_JVlU9Rs, not the changed argument given here.
     */
    constructor(impl: LazyListItemProviderImpl, second: Any?, intArg: Int, third: Any?, changed: Int) : super() {
        this.classId = 3
        this.receiver = impl
        this.second = second
        this.intArg = intArg
        this.third = third
    }

    /**
     * Fixes tag 5. The array goes into third and the function into second, which is the order
     * invoke uses when it calls StyleAnnotation.
     */
    constructor(scope: TextLinkScope, objArr: Array<Any?>, function1: Function1<*, *>, i: Int) : super() {
        this.classId = 5
        this.receiver = scope
        this.third = objArr
        this.second = function1
        this.intArg = i
    }

    /**
     * Fixes tag 1. Only i2 is kept as intArg, and invoke passes it as the last argument of
     * ContextMenuColumnBuilder.
     */
    constructor(modifier: Modifier, contextMenuColors: ContextMenuColors, function1: Function1<*, *>, i: Int, i2: Int) : super() {
        this.classId = 1
        this.receiver = modifier
        this.third = contextMenuColors
        this.second = function1
        this.intArg = i2
    }

    constructor(modifier: Modifier, local: ProvidableCompositionLocal<*>, composableLambdaImpl: ComposableLambdaImpl, i: Int) : super() {
        this.classId = 7
        this.receiver = modifier
        this.second = local
        this.third = composableLambdaImpl
        this.intArg = i
    }

    /**
     * Fixes tag 0. second gives the column count of a given row, third gives the value at a row
     * and column, and intArg is the number of rows.
     */
    constructor(typeName: XTypeName, i: Int, function1: Function1<*, *>, function2: Function2<*, *, *>) : super() {
        this.classId = 0
        this.receiver = typeName
        this.intArg = i
        this.second = function1
        this.third = function2
    }

    constructor(function0: Function0<*>, paddingValuesImpl: PaddingValuesImpl, composableLambdaImpl: ComposableLambdaImpl, i: Int) : super() {
        this.classId = 9
        this.receiver = function0
        this.second = paddingValuesImpl
        this.third = composableLambdaImpl
        this.intArg = i
    }

    /** Builds the same format into both a JavaPoet and a KotlinPoet code block. */
    private fun codeBlockOf(format: String, vararg args: Any?): XCodeBlockImpl {
        // Each wrapper gets a fresh poet builder, and the loop feeds the same format and arguments
        // to both. The returned XCodeBlockImpl therefore holds matching Java and Kotlin forms.
        val javaBuilder = JavaCodeBlock.Builder(JavaPoetCodeBlock.Builder())
        val kotlinBuilder = KotlinCodeBlock.Builder(KotlinPoetCodeBlock.Builder())
        for (codeBuilder in listOf<XCodeBlock.Builder>(javaBuilder, kotlinBuilder)) {
            codeBuilder.add(format, *args)
        }
        return XCodeBlockImpl(
            JavaCodeBlock(javaBuilder.actual.build()),
            KotlinCodeBlock(kotlinBuilder.actual.build())
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            0 -> {
                // Emits a two-dimensional array literal of intArg rows.
                val typeName = this.receiver as XTypeName
                val sizeOf = this.second as Function1<Int, Any?>
                val valueAt = this.third as Function2<Int, Int, Any?>
                val builder = p1 as XCodeBlock.Builder
                val codeLanguage = p2 as CodeLanguage
                // Text placed after each comma between elements: %W for Java and a plain space for
                // Kotlin.
                val str = if (codeLanguage == CodeLanguage.JAVA) "%W" else " "
                val arrayPrefix = if (codeLanguage == CodeLanguage.JAVA) {
                    codeBlockOf("new %T[][] ", typeName)
                } else {
                    codeBlockOf("arrayOf")
                }
                // Java rows have no prefix and use bare braces. Kotlin rows are wrapped in the
                // call name that getArrayOfFunction gives for typeName.
                val rowPrefix = if (codeLanguage == CodeLanguage.JAVA) {
                    codeBlockOf("")
                } else {
                    codeBlockOf(getArrayOfFunction(typeName))
                }
                val openBracket = if (codeLanguage == CodeLanguage.JAVA) "{" else "("
                val closeBracket = if (codeLanguage == CodeLanguage.JAVA) "}" else ")"
                // Example for Java with intArg 2, where row 0 holds 1 and 2 and row 1 holds 3. The
                // rows become {1,%W2} and {3}, and the emitted code is new %T[][] {{1,%W2},%W{3}},
                // with %T bound to typeName.
                val format = "%L" + openBracket + "%L" + closeBracket
                val rowCount = this.intArg
                val rows = arrayOfNulls<XCodeBlock>(rowCount)
                for (row in 0 until rowCount) {
                    val rowFormat = "%L" + openBracket + "%L" + closeBracket
                    val rowBuilder = XCodeBlock.builder()
                    // sizeOf may return any Number, and it is narrowed to Int. A count of 0 gives
                    // an empty row, such as {} in Java.
                    val columnCount = (sizeOf.invoke(row) as Number).toInt()
                    val values = arrayOfNulls<XCodeBlock>(columnCount)
                    for (column in 0 until columnCount) {
                        // When the element type is String, %S emits each value as a quoted
                        // literal. Any other type uses %L, so the value appears as written.
                        val valueFormat = if (typeName == CommonTypeNames.STRING) "%S" else "%L"
                        values[column] = codeBlockOf(valueFormat, valueAt.invoke(row, column))
                    }
                    // Builds one %L per value, joined by the separator, for example %L,%W%L for
                    // two Java values, and then fills the placeholders with the value blocks in
                    // order.
                    rowBuilder.add(values.joinToString(",$str") { "%L" }, *values)
                    rows[row] = XCodeBlock.of(rowFormat, rowPrefix, rowBuilder.build())
                }
                // Rows are joined with the same separator. The result goes into the outer brackets
                // after arrayPrefix and is appended to the caller's builder.
                val rowsBlock = codeBlockOf(rows.joinToString(",$str") { "%L" }, *rows)
                builder.add(format, arrayPrefix, rowsBlock)
                Unit
            }
            1 -> {
                // Tag 1 passes updateChangedFlags(1) and also passes the stored intArg unchanged
                // as a last argument.
                ContextMenuUi_androidKt.ContextMenuColumnBuilder(this.receiver as Modifier, this.third as ContextMenuColors, this.second as Function1<Any?, Unit>, p1 as Composer, AnchoredGroupPath.updateChangedFlags(1), this.intArg)
                Unit
            }
            2 -> {
                // Tags 2, 4 to 9 and 11 share one pattern. Each takes the Composer from p1, sets
                // the lowest bit of the stored flags with or 1 before updateChangedFlags, ignores
                // p2 and returns Unit.
                ContextMenuUi_androidKt.ContextMenuColumn(this.receiver as ContextMenuColors, this.second as Modifier, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            3 -> {
                LazyLayoutKt.SkippableItem_JVlU9Rs(this.receiver as LazyListItemProviderImpl, this.second, this.intArg, this.third, p1 as Composer, AnchoredGroupPath.updateChangedFlags(1))
                Unit
            }
            4 -> {
                (this.receiver as LazySaveableStateHolder).SaveableStateProvider(this.second, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            5 -> {
                (this.receiver as TextLinkScope).StyleAnnotation(this.third as Array<Any?>, this.second as Function1<Any?, Any?>, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            6 -> {
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(this.receiver as BasicTextContextMenuProvider.SessionImpl, this.second as TextContextMenuDataProvider, this.third as Function0<Unit>, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            7 -> {
                ExceptionsKt.ProvideBasicTextContextMenu(this.receiver as Modifier, this.second as ProvidableCompositionLocal<*>, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            8 -> {
                _Bitmaps.HandlePopup(this.receiver as OffsetProvider, this.second as Alignment, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            9 -> {
                MenuKt.DropdownMenuItemContent(this.receiver as Function0<Unit>, this.second as PaddingValuesImpl, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            10 -> {
                (this.receiver as ComposableLambdaImpl).invoke(this.second, this.third, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg) or 1)
                Unit
            }
            11 -> {
                (this.receiver as SaveableStateHolderImpl).SaveableStateProvider(this.second, this.third as ComposableLambdaImpl, p1 as Composer, AnchoredGroupPath.updateChangedFlags(this.intArg or 1))
                Unit
            }
            12 -> {
                // Tag 12 and the fallback branch take their flags from p2 as an Int, pass intArg
                // as a plain argument and return whatever the callee returns, not Unit.
                DownloadFileAnyExtensionFunctionWidgetKt.restartDownloadFileWidget(this.receiver as String, this.second as String, this.third as String, this.intArg, p1 as Composer, p2 as Int)
            }
            else -> {
                // Reached for any tag not matched above, including values greater than 12 and
                // negative values.
                TimePickerWithProgressBarWidgetKt.restartTimePickerWidget(this.receiver as LocalTime, this.second as Function1<LocalTime, Unit>, this.third as Function0<Unit>, this.intArg, p1 as Composer, p2 as Int)
            }
        }
    }
}
