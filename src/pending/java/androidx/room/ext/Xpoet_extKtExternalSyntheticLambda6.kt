/*
 * Runs one of seventeen bodies (kinds 0 to 15 plus else) on one argument using two captured values
 * whose roles change with kind. Kinds 0 to 6 serve Room code generation and processing. They
 * generate a lambda body into a function spec, build a TransactionFunction from a DAO method,
 * match a property by name and type, build a DataClassFunction, and run a query processor. They
 * also copy MapInfo annotation values into TypeAdapterExtras and emit a parameter. Kinds 7 to 15
 * pass both captured values and p1 to form-widget callbacks, and the else branch cancels a
 * Runnable on a handler. Mismatched runtime types make the casts throw ClassCastException.
 */
package androidx.room.ext

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.camera.video.`Recorder$1`
import androidx.camera.video.`Recorder$5`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.MapInfo
import androidx.room.compiler.codegen.CodeLanguage
import androidx.room.compiler.codegen.XFunSpec
import androidx.room.compiler.codegen.XTypeName
import androidx.room.compiler.processing.InternalXAnnotation
import androidx.room.compiler.processing.XAnnotated
import androidx.room.compiler.processing.XExecutableParameterElement
import androidx.room.compiler.processing.XMethodElement
import androidx.room.compiler.processing.XSuspendMethodType
import androidx.room.compiler.processing.XType
import androidx.room.processor.Context
import androidx.room.processor.DaoProcessor
import androidx.room.processor.DataClassProcessor
import androidx.room.processor.DefaultFunctionProcessorDelegate
import androidx.room.processor.InternalQueryProcessor
import androidx.room.processor.SuspendFunctionProcessorDelegate
import androidx.room.solver.CodeGenScope
import androidx.room.solver.TypeAdapterExtras
import androidx.room.verifier.DatabaseVerifier
import androidx.room.vo.DataClassFunction
import androidx.room.vo.Property
import androidx.room.vo.TransactionFunction
import androidx.work.WorkRequest
import com.squareup.kotlinpoet.CodeWriter
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.ParameterSpec
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.onFormItemSelected
import com.tcs.dyamicfromlib.INFRA_Module.widgets.createVideoPlayerScreenView
import com.tcs.dyamicfromlib.INFRA_Module.widgets.createVideoPlayerView
import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.onPictureTaken
import com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml.HtmlPreviewActivity
import com.tcs.dyamicfromlib.INFRA_Module.widgets.onPdfSelected
import com.tcs.dyamicfromlib.INFRA_Module.widgets.onTimeSelected
import com.tcs.dyamicfromlib.INFRA_Module.widgets.qrbarcode_widget.onQrCodeScanned
import com.tcs.dyamicfromlib.INFRA_Module.widgets.videoPlayerLifecycleEffect
import java.io.File
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext

/**
 * One-argument function whose body is selected by [kind]; the captured values are held in
 * [first] and [second] and their meaning depends on the selected body.
 */
class Xpoet_extKtExternalSyntheticLambda6(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Used as the function body builder of the anonymous Function1 written by
            // Xpoet_extKtExternalSyntheticLambda3 kind 0; the body is generated in a forked scope
            // and added as code to the passed builder.
            0 -> {
                val scope = first as CodeGenScope
                val spec = second as LambdaSpec
                val builder = p1 as XFunSpec.Builder
                val scope1 = scope.fork()
                spec.body(scope1.builder, scope1)
                builder.addCode(scope1.generate())
                Unit
            }

            1 -> {
                val processor = first as DaoProcessor
                val type = second as XType
                val element = p1 as XMethodElement
                val context = processor.context
                val element1 = processor.element
                // The logger and the checker used below come from this forked context, which is
                // built for element, not from the processor's own context.
                val context1 = context.fork(element, emptySet(), null)
                val logger = context1.logger
                val type1 = element.asMemberOf(type)
                // Suspend method types get SuspendFunctionProcessorDelegate and all others
                // DefaultFunctionProcessorDelegate. The chosen delegate supplies the return type,
                // parameters, tags and binder used below.
                val builder: WorkRequest.Builder<*, *> = if (type1 is XSuspendMethodType) {
                    SuspendFunctionProcessorDelegate(context1, type, element, type1)
                } else {
                    DefaultFunctionProcessorDelegate(context1, type, element, type1)
                }
                val hasKotlinDefaultImpl = element.hasKotlinDefaultImpl()
                // Passes only if the method is not final, private or static, and is abstract only
                // when it has a Kotlin default implementation; an abstract method without one
                // fails.
                context1.checker.check(
                    !(element.isFinal() || element.isPrivate() || element.isStatic() ||
                        element.isAbstract() && !hasKotlinDefaultImpl),
                    element,
                    "Function annotated with @Transaction must not be private, final, or abstract. It can be abstract only if the function is also annotated with @Query."
                )
                val type2 = builder.extractReturnType()
                val rawType = type2.rawType
                // First deferred/async type that the return type can be assigned to, if any.
                val name: XTypeName? = DEFERRED_TYPES.firstOrNull { candidate ->
                    context1.processingEnv.findType(candidate.canonicalName)?.rawType?.isAssignableFrom(rawType) ?: false
                }
                // The error is logged, but processing continues, and a TransactionFunction is
                // still returned.
                if (name != null) {
                    logger.e(
                        "Function annotated with @Transaction must not return deferred/async return type ${name.toString(context1.codeLanguage)}. Since transactions are thread confined and Room cannot guarantee that all queries in the function implementation are performed on the same thread, only synchronous @Transaction implemented functions are allowed. If a transaction is started and a change of thread is done and waited upon then a database deadlock can occur if the additional thread attempts to perform a query. This restrictions prevents such situation from occurring.",
                        element
                    )
                }
                // The non-Android error is reported only when name is null, so a method already
                // rejected for a deferred return type is not reported a second time.
                if (!(builder.tags as XMethodElement).isSuspendFunction() && name == null &&
                    !context1.isAndroidOnlyTarget()
                ) {
                    logger.e(
                        element,
                        "Only suspend functions are allowed in DAOs declared in source sets targeting non-Android platforms."
                    )
                }
                // The order of these tests matters: a Java default method on an interface is
                // DEFAULT_JAVA8 even if a Kotlin default implementation also exists. Every
                // non-interface element is CONCRETE.
                val callType = if (element1.isInterface() && element.isJavaDefault()) {
                    TransactionFunction.CallType.DEFAULT_JAVA8
                } else if (element1.isInterface() && hasKotlinDefaultImpl) {
                    TransactionFunction.CallType.DEFAULT_KOTLIN
                } else {
                    TransactionFunction.CallType.CONCRETE
                }
                // For Kotlin output a vararg parameter is spread, so vararg ids becomes "*ids";
                // Java output, and Kotlin non-varargs, keep the plain name.
                val list = builder.extractParams().map { param: XExecutableParameterElement ->
                    if (context1.codeLanguage == CodeLanguage.KOTLIN && param.isVarArgs()) {
                        "*${param.name}"
                    } else {
                        param.name
                    }
                }
                // The same callType is both stored in the TransactionFunction and used to look up
                // its binder.
                TransactionFunction(element, type2, list, callType, builder.findTransactionFunctionBinder(callType))
            }

            // Returns true only when the property is non-null, one of its name variations equals
            // name, and type is assignable without variance; a null property or a name miss gives
            // false.
            2 -> {
                val name = first as String
                val type = second as XType
                val property = p1 as Property?
                var matches = false
                if (property != null && property.nameWithVariations.contains(name)) {
                    matches = isAssignableWithoutVariance(type, property.type)
                }
                matches
            }

            3 -> {
                val processor = first as DataClassProcessor
                val type = second as XType
                val element = p1 as XMethodElement
                // The method type is taken as seen from the captured type rather than from the
                // method's declaration.
                val type1 = element.asMemberOf(type)
                DataClassFunction(element, type1)
            }

            4 -> {
                val holder = first as `Recorder$5`
                val annotation = second as InternalXAnnotation?
                val context = p1 as Context
                // The holder's fields are read as the method element, an optional DatabaseVerifier
                // and the containing XType, exactly as the casts state.
                val element = holder.`val$audioErrorConsumer` as XMethodElement
                val verifier = holder.`val$recordingToStart` as DatabaseVerifier?
                val type = holder.`val$completer` as XType
                val processor = InternalQueryProcessor(element, type, context, verifier)
                // With no annotation, query stays null and processQuery receives null.
                var query: String? = null
                if (annotation != null) {
                    query = annotation.getAnnotationValue("value").asString()
                }
                processor.processQuery(query)
            }

            5 -> {
                val builder = first as WorkRequest.Builder<*, *>
                val holder = second as `Recorder$1`
                val extras = p1 as TypeAdapterExtras
                val tags: XAnnotated = builder.tags as XMethodElement
                // Nothing is checked or stored when the method has no MapInfo annotation; the
                // branch then returns Unit with extras unchanged.
                val annotation = tags.getAnnotation(MapInfo::class)
                if (annotation != null) {
                    val keyValue = annotation.get("keyColumn")
                    // A missing key or value column yields a length-0 name. The check fails only
                    // when both are length 0, so keyColumn "id" with no value column passes.
                    val keyColumn = if (keyValue != null) keyValue.asString() else ""
                    var valueColumn = ""
                    val valueValue = annotation.get("valueColumn")
                    if (valueValue != null) {
                        valueColumn = valueValue.asString()
                    }
                    (holder.`this$0` as Context).checker.check(
                        keyColumn.length > 0 || valueColumn.length > 0,
                        holder.`val$videoEncoderSession` as XMethodElement,
                        "To use the @MapInfo annotation, you must provide either the key column name, value column name, or both."
                    )
                    // putData is reached after the check whatever its outcome, storing both column
                    // names as read.
                    extras.putData(
                        androidx.room.vo.MapInfo::class,
                        androidx.room.vo.MapInfo(keyColumn, valueColumn)
                    )
                }
                Unit
            }

            6 -> {
                val writer = first as CodeWriter
                val spec = second as FunSpec
                val param = p1 as ParameterSpec
                // The second emit argument is true for every function whose name is not "set()"
                // and false for that name alone.
                param.emit(writer, spec.name != "set()")
                Unit
            }

            // Kinds 7 to 15 each pass the two captured values and p1 to one form or widget
            // function and return its result.
            7 -> onFormItemSelected(first as android.content.Context, second as String, p1 as Int)

            8 -> onTimeSelected(first as MutableState<*>, second as MutableState<*>, p1 as LocalTime)

            9 -> onPdfSelected(first as DynamicFormViewModelInfra, second as Questions, p1 as Uri)

            10 -> createVideoPlayerScreenView(
                first as android.content.Context,
                second as Ref.ObjectRef<*>,
                p1 as android.content.Context
            )

            11 -> videoPlayerLifecycleEffect(first as LifecycleOwner, second as ExoPlayer, p1 as DisposableEffectScope)

            12 -> createVideoPlayerView(
                first as android.content.Context,
                second as ExoPlayer,
                p1 as android.content.Context
            )

            13 -> onPictureTaken(first as File, second as Function1<*, *>, p1 as Boolean)

            14 -> HtmlPreviewActivity.createHtmlPreviewView(
                first as HtmlPreviewActivity,
                second as String,
                p1 as android.content.Context
            )

            15 -> onQrCodeScanned(first as FormListenerInfra, second as Questions, p1 as ActivityResult)

            else -> {
                // Every kind above 15 or below 0 lands here; removeCallbacks drops pending posts
                // of runnable from the HandlerContext's handler.
                val context = first as HandlerContext
                val runnable = second as Runnable
                context.handler.removeCallbacks(runnable)
                Unit
            }
        }
    }
}
