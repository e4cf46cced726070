/*
 * Runs one of four bodies, chosen by kind, on two arguments using six captured values whose roles
 * change with kind. Kind 0 writes a call expression whose last argument is a lambda into an
 * XCodeBlock.Builder. It writes Kotlin trailing-lambda syntax, a Java lambda, or a Java anonymous
 * Function1, depending on the CodeLanguage passed as p2. Kinds 1, 2 and the else branch pass the
 * captured values, a Composer and an Int to composable content functions. The secondary
 * constructor fixes kind 2 and reorders its arguments. Any captured value or argument whose
 * runtime type does not match the casts of the chosen kind makes invoke throw ClassCastException.
 */
package androidx.room.ext

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.room.compiler.codegen.CodeLanguage
import androidx.room.compiler.codegen.XCodeBlock
import androidx.room.compiler.codegen.XFunSpec
import androidx.room.compiler.codegen.impl.XCodeBlockImpl
import androidx.room.solver.CodeGenScope
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.capturedImageDialogContent
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.widgets.feedbackRatingWithStarContent
import com.tcs.dyamicfromlib.INFRA_Module.widgets.videoCaptureWithCameraXContent
import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose body is selected by [kind]; the captured values are held in
 * [first] to [sixth] and their meaning depends on the selected body.
 */
class Xpoet_extKtExternalSyntheticLambda3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 2 instance with list1 stored in first and list in second, so for (a, vm, q,
     * s1, s2, l) first is l and second is a; the kind 2 branch reads them back in the original
     * order.
     */
    constructor(
        list: ArrayList<*>,
        infra: DynamicFormViewModelInfra,
        questions: Questions,
        state: MutableState<*>,
        state1: MutableState<*>,
        list1: List<*>
    ) : this(list1, list, infra, questions, state, state1, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0, 1 and 2 have their own branches; every other value, for example 3 or -1, runs
        // the video capture content in the else branch.
        return when (kind) {
            0 -> {
                val list = first as List<Any?>
                val list1 = second as List<Any?>
                val spec = third as LambdaSpec
                val parameterName = spec.parameterName
                val parameterTypeName = spec.parameterTypeName
                val impl = fourth as XCodeBlockImpl
                val scope = fifth as CodeGenScope
                val s = sixth as String?
                val builder = p1 as XCodeBlock.Builder
                val language = p2 as CodeLanguage
                // list holds the placeholder texts joined into the call's argument list and list1
                // holds their values in the same order; a size mismatch throws
                // IllegalStateException before anything is written to builder.
                check(list.size == list1.size)
                when (language) {
                    CodeLanguage.KOTLIN -> {
                        val s1 = list.joinToString(", ")
                        // Only a parameter whose raw type is not KotlinTypeNames.CONTINUATION is
                        // named in the lambda header; for example, list ["%L", "%S"] gives "%L(%L,
                        // %S) { %L ->" with the parameter name as the last argument, while a
                        // continuation gives "%L(%L, %S) {".
                        if (parameterTypeName.rawTypeName != KotlinTypeNames.CONTINUATION) {
                            builder.add("%L($s1) { %L ->\n", impl, *list1.toTypedArray(), parameterName)
                        } else {
                            builder.add("%L($s1) {\n", impl, *list1.toTypedArray())
                        }
                        builder.indent()
                        // The body is generated into a forked scope and then added as one block,
                        // so all of it lands between indent and unindent, before the closing
                        // brace.
                        val scope1 = scope.fork()
                        spec.body(scope1.builder, scope1)
                        builder.add(scope1.generate())
                        builder.unindent()
                        builder.add("}\n")
                    }
                    CodeLanguage.JAVA -> {
                        // The output has the form impl(args, (name) -> { body }, s); and the
                        // trailing ", s" part is written only when s is non-null.
                        if (spec.javaLambdaSyntaxAvailable) {
                            builder.add(
                                "%L(${list.joinToString(", ")}, (%L) -> {\n",
                                impl,
                                *list1.toTypedArray(),
                                parameterName
                            )
                            builder.indent()
                            val scope1 = scope.fork()
                            spec.body(scope1.builder, scope1)
                            builder.add(scope1.generate())
                            builder.unindent()
                            builder.add("}")
                            if (s != null) {
                                builder.add(", %L", s)
                            }
                            builder.add(");\n")
                        } else {
                            // Without lambda syntax the body is passed as an anonymous Function1 instance.
                            val s1 = buildList<Any?> {
                                addAll(list)
                                add("%L")
                                if (s != null) {
                                    add("%L")
                                }
                            }.joinToString(", ")
                            // The Function1TypeSpec uses a kind 0
                            // Xpoet_extKtExternalSyntheticLambda6, which generates the same lambda
                            // body into the anonymous function's code.
                            val args = buildList<Any?> {
                                addAll(list1)
                                add(
                                    Function1TypeSpec(
                                        parameterTypeName,
                                        parameterName,
                                        spec.returnTypeName,
                                        Xpoet_extKtExternalSyntheticLambda6(0, scope, spec) as XFunSpec.Builder.() -> Unit
                                    )
                                )
                                if (s != null) {
                                    add(s)
                                }
                            }
                            builder.add("%L($s1);\n", impl, *args.toTypedArray())
                        }
                    }
                }
                // Kind 0 only writes into builder, so it returns Unit.
                Unit
            }

            // p1 and p2 supply the Composer and the Int that the composable function takes after
            // the six captured values.
            1 -> capturedImageDialogContent(
                first as DynamicFormViewModelInfra,
                second as ManagedActivityResultLauncher<*, *>,
                third as Ref.ObjectRef<*>,
                fourth as MutableState<*>,
                fifth as ManagedActivityResultLauncher<*, *>,
                sixth as ManagedActivityResultLauncher<*, *>,
                p1 as Composer,
                p2 as Int
            )

            // first is passed last, undoing the swap made by the secondary constructor.
            2 -> feedbackRatingWithStarContent(
                second as ArrayList<*>,
                third as DynamicFormViewModelInfra,
                fourth as Questions,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                first as List<*>,
                p1 as Composer,
                p2 as Int
            )

            else -> videoCaptureWithCameraXContent(
                first as Questions,
                second as FormListenerInfra,
                third as DynamicFormViewModelInfra,
                fourth as MutableState<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
