/*
 * Routes one object through many unrelated callbacks. The constructor stores an integer selector
 * and two untyped slots, and invoke casts those slots and its argument to whatever the selected
 * branch needs. Branch 0 and the OkHttp callback methods tie an HTTP call to a suspended
 * coroutine: responses and failures resume the continuation, and cancellation cancels the call.
 * The other branches handle text-field key events, reserve snapshot ids, remove a disk-cache
 * waiter, and resolve class, method, qualifier and enum-entry descriptors. Every slot is cast
 * unchecked, so a mismatch between classId and the stored objects only fails at invoke time, with
 * a ClassCastException.
 */
package coil.util

import android.view.InputDevice
import android.view.KeyEvent

import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController

import coil.ComponentRegistry
import coil.disk.DiskLruCache
import coil.network.HttpException

import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.LazyKt__LazyJVMKt
import kotlin.ResultKt
import kotlin.io.CloseableKt
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.`KTypeImpl$$Lambda$1`
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.`LazyJavaClassMemberScope$$Lambda$1`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope.FindClassRequest
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope.KotlinClassLookupResult
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedNotNullLazyValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.text.StringsKt__StringsJVMKt

import kotlinx.coroutines.CancellableContinuationImpl

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Response
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RealCall

import okio.Okio

/**
 * Shared implementation of several callbacks and lambdas; [classId] selects which one [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ContinuationCallback(
    @JvmField val classId: Int,
    @JvmField val call: Any?,
    @JvmField val continuation: Any?
) : Function1<Any?, Any?>, Callback {

    /**
     * Dispatches on classId. The return type differs per branch: Unit, Boolean, a MutableSnapshot,
     * a list, a qualifier set or a nullable descriptor. Callers must know which selector this
     * instance was built with. Every classId outside 0 to 10, negatives included, falls to the
     * last branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                // Cancels the HTTP call when the waiting coroutine is cancelled.
                try {
                    (call as RealCall).cancel()
                } catch (e: Throwable) {
                }
                // Any error from cancel is swallowed above, so this cancellation handler never
                // throws, and Unit is returned either way.
                Unit
            }
            1 -> {
                // Back key while a selection is shown clears the selection.
                val nativeKeyEvent = (value as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                // Stays false for every other key or state, leaving the event to other handlers.
                var handled = false
                // All three checks must hold: a selection is shown, the key is Back, and the event
                // type equals the value compared against.
                if ((call as LegacyTextFieldState).handleState == HandleState.Selection &&
                    nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
                    Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 1
                ) {
                    (continuation as TextFieldSelectionManager).`deselect__kEHs6E$foundation_release`(null)
                    handled = true
                }
                // Returning true consumes the Back press, so it only clears the selection and goes
                // no further.
                handled
            }
            2 -> {
                // D-pad keys from a physical device move focus; the center key shows the keyboard.
                val nativeKeyEvent = (value as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val focusOwner = call as FocusOwnerImpl
                val device = nativeKeyEvent.device
                var handled = false
                // Only physical D-pad hardware qualifies. A null device, a virtual device, or an
                // event whose source is exactly the keyboard source is left unhandled.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual &&
                    Key_androidKt.getType_ZmokQxo(nativeKeyEvent) == 2 &&
                    nativeKeyEvent.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    if (BasicTextKt.`_access$isKeyCode_YhN2O0w`(KeyEvent.KEYCODE_DPAD_UP, nativeKeyEvent)) {
                        // Each direction key returns whatever moveFocus reports, so a move that
                        // finds no target leaves the event unhandled.
                        handled = focusOwner.moveFocus_3ESFkO8(5)
                    } else if (BasicTextKt.`_access$isKeyCode_YhN2O0w`(KeyEvent.KEYCODE_DPAD_DOWN, nativeKeyEvent)) {
                        handled = focusOwner.moveFocus_3ESFkO8(6)
                    } else if (BasicTextKt.`_access$isKeyCode_YhN2O0w`(KeyEvent.KEYCODE_DPAD_LEFT, nativeKeyEvent)) {
                        handled = focusOwner.moveFocus_3ESFkO8(3)
                    } else if (BasicTextKt.`_access$isKeyCode_YhN2O0w`(KeyEvent.KEYCODE_DPAD_RIGHT, nativeKeyEvent)) {
                        handled = focusOwner.moveFocus_3ESFkO8(4)
                    } else if (BasicTextKt.`_access$isKeyCode_YhN2O0w`(KeyEvent.KEYCODE_DPAD_CENTER, nativeKeyEvent)) {
                        ((continuation as LegacyTextFieldState).keyboardController
                                as DelegatingSoftwareKeyboardController?)?.show()
                        // The center key counts as handled even when there is no keyboard
                        // controller to show.
                        handled = true
                    }
                }
                // Keys other than the five D-pad keys return false.
                handled
            }
            3 -> {
                // Removes the cancelled waiter from the editor's list.
                val editor = call as DiskLruCache.Editor
                // Removal happens under the entry's monitor. Removing a waiter that is not in the
                // list leaves the list unchanged.
                synchronized(editor.entry) {
                    (editor.written as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            4 -> {
                // Reads and bumps the global counter under the snapshot lock, so two threads never
                // receive the same id. For example, with nextSnapshotId at 7, this snapshot gets 7
                // and the counter becomes 8.
                val snapshotId = synchronized(SnapshotKt.lock) {
                    val next = SnapshotKt.nextSnapshotId
                    SnapshotKt.nextSnapshotId = next + 1
                    next
                }
                // The argument is used as the set of invalid ids. The two stored slots are passed
                // on as optional observer functions, and either may be null.
                MutableSnapshot(
                    snapshotId,
                    value as SnapshotIdSet,
                    call as ((Any) -> Unit)?,
                    continuation as ((Any) -> Unit)?
                )
            }
            5 -> {
                // Resolves a nested class of a Java class by name.
                val scope = call as LazyJavaClassMemberScope
                val c = continuation as ComponentRegistry.Builder
                val name = value as Name
                val ownerDescriptor = scope.ownerDescriptor
                val components = c.interceptors as JavaResolverComponents
                var descriptor: ClassDescriptor? = null
                // Three sources are tried in order, and the first that knows the name wins: real
                // nested classes, then generated nested classes, then enum entries. A name found
                // in none of them yields null.
                if ((scope.nestedClassIndex.invoke() as Set<*>).contains(name)) {
                    val finder = components.finder
                    // The !! requires the owner to have a class id; an owner without one throws
                    // here.
                    val id = DescriptorUtilsKt.getClassId(ownerDescriptor)!!.createNestedClassId(name)
                    val packageFqName = id.packageFqName
                    // Builds the binary class name by joining nested names with '$'. For example,
                    // package a.b with relative name Outer.Inner becomes a.b.Outer$Inner, and a
                    // root package gives just Outer$Inner.
                    val relativeName = StringsKt__StringsJVMKt.`replace$default`(id.relativeClassName.asString(), '.', '$')
                    val klass = LazyKt__LazyJVMKt.tryLoadClass(
                        if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                        finder.classLoader
                    )
                    // A class the loader cannot find leaves the descriptor null instead of
                    // failing.
                    val javaClass = if (klass != null) ReflectJavaClass(klass) else null
                    if (javaClass != null) {
                        descriptor = LazyJavaClassDescriptor(c, ownerDescriptor, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    // The provider adds to the builder every class it generates under this name,
                    // so the count below can detect clashes.
                    val builder = Okio.createListBuilder()
                    (components.syntheticPartsProvider as CompositeSyntheticJavaPartsProvider)
                        .generateNestedClass(ownerDescriptor, name, builder, c)
                    val generated = Okio.build(builder)
                    val size = generated.size
                    // No generated class gives null, and more than one with the same name throws,
                    // so exactly one is accepted.
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        descriptor = generated.single() as ClassDescriptor
                    }
                } else {
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val manager = components.storageManager as LockBasedStorageManager
                        // Enum member names are wrapped in a lazy value tied to the storage
                        // manager, so they are computed only when first requested.
                        val enumMemberNames = LockBasedNotNullLazyValue<Set<Name>>(
                            manager,
                            `LazyJavaClassMemberScope$$Lambda$1`(scope, 2)
                        )
                        descriptor = EnumEntrySyntheticClassDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            enumMemberNames,
                            CloseableKt.resolveAnnotations(c, field),
                            components.sourceElementFactory.source(field)
                        )
                    }
                }
                descriptor
            }
            6 -> {
                // Candidate methods for a property accessor name.
                val function = call as SimpleFunctionDescriptorImpl
                val scope = continuation as LazyJavaClassMemberScope
                val accessorName = value as Name
                // A function whose own name already equals the accessor name is the only
                // candidate. Otherwise the class's own methods come first and the supertype
                // methods follow, with the two lists simply concatenated.
                if (function.name == accessorName) {
                    Okio.listOf(function)
                } else {
                    scope.searchMethodsByNameWithoutBuiltinMagic(accessorName) +
                        scope.searchMethodsInSupertypesWithoutBuiltinMagic(accessorName)
                }
            }
            7 -> {
                // Resolves a class of a Java package, preferring Kotlin metadata when present.
                val scope = call as LazyJavaPackageScope
                val packageContext = scope.c
                val c = continuation as ComponentRegistry.Builder
                val request = value as FindClassRequest
                val components = c.interceptors as JavaResolverComponents
                val kotlinClassFinder = components.kotlinClassFinder
                val ownerDescriptor = scope.ownerDescriptor
                val requestClassId = ClassId(ownerDescriptor.fqName, request.name)
                // Kept mutable because, when the request carries no Java class, one may be loaded
                // further down as a fallback.
                var javaClass = request.javaClass
                val kotlinClassOrContent: ConnectionPool?
                if (javaClass != null) {
                    (packageContext.interceptors as JavaResolverComponents).deserializedDescriptorResolver
                        .components.configuration
                    val fqName = javaClass.fqName
                    // With a Java class at hand, its Kotlin counterpart is found by loading the
                    // class by its qualified name. A null name or a class that cannot be loaded
                    // means there is no Kotlin class.
                    kotlinClassOrContent = if (fqName != null) {
                        val klass = LazyKt__LazyJVMKt.tryLoadClass(fqName.asString(), kotlinClassFinder.classLoader)
                        if (klass != null) {
                            val kotlinClass = ResultKt.create(klass)
                            if (kotlinClass != null) ConnectionPool(kotlinClass, 9) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    (packageContext.interceptors as JavaResolverComponents).deserializedDescriptorResolver
                        .components.configuration
                    // Without a Java class, the Kotlin class finder looks the id up directly
                    // against the current metadata version.
                    kotlinClassOrContent = kotlinClassFinder.findKotlinClassOrContent(requestClassId, JvmMetadataVersion.INSTANCE)
                }
                val kotlinClass = kotlinClassOrContent?.delegate as ReflectKotlinClass?
                val kotlinClassId = if (kotlinClass != null) ReflectClassUtilKt.getClassId(kotlinClass.klass) else null
                var descriptor: ClassDescriptor? = null
                // Since && binds tighter than ||, this proceeds when no Kotlin class id exists, or
                // when the class is top-level and not local. For example, relative name Outer
                // passes, while Outer.Inner has parent Outer and leaves the descriptor null.
                if (kotlinClassId == null || kotlinClassId.relativeClassName.parent().isRoot() && !kotlinClassId.isLocal) {
                    var lookupResult: Any = KotlinClassLookupResult.NotFound
                    if (kotlinClass != null) {
                        // Only class-kind headers are deserialized. Any other header kind marks
                        // the lookup as synthetic, which ends with a null descriptor.
                        if (kotlinClass.classHeader.kind == KotlinClassHeader.Kind.CLASS) {
                            val resolver = (packageContext.interceptors as JavaResolverComponents).deserializedDescriptorResolver
                            val data = resolver.`readClassData$descriptors_jvm`(kotlinClass)
                            val found = if (data == null) {
                                null
                            } else {
                                resolver.components.classDeserializer
                                    .deserializeClass(ReflectClassUtilKt.getClassId(kotlinClass.klass), data)
                            }
                            // If the class data cannot be read or deserialized, the result stays
                            // NotFound and the Java fallback below runs.
                            if (found != null) {
                                lookupResult = KotlinClassLookupResult.Found(found)
                            }
                        } else {
                            lookupResult = KotlinClassLookupResult.SyntheticClass
                        }
                    }
                    if (lookupResult is KotlinClassLookupResult.Found) {
                        descriptor = lookupResult.descriptor
                    } else if (lookupResult !is KotlinClassLookupResult.SyntheticClass) {
                        if (lookupResult !is KotlinClassLookupResult.NotFound) {
                            throw HttpException(9)
                        }
                        // Falls back to the Java class, loading it by its '$'-joined binary name
                        // when the request did not supply one.
                        if (javaClass == null) {
                            val finder = components.finder
                            val packageFqName = requestClassId.packageFqName
                            val relativeName = StringsKt__StringsJVMKt.`replace$default`(
                                requestClassId.relativeClassName.asString(), '.', '$'
                            )
                            val klass = LazyKt__LazyJVMKt.tryLoadClass(
                                if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName,
                                finder.classLoader
                            )
                            javaClass = if (klass != null) ReflectJavaClass(klass) else null
                        }
                        val fqName = javaClass?.fqName
                        // Accepts only a class declared directly in this package. For package a.b,
                        // class a.b.C has parent a.b and is accepted, while a.b.C.D has parent
                        // a.b.C and is rejected.
                        if (javaClass != null && fqName != null && !fqName.isRoot() &&
                            fqName.parent() == ownerDescriptor.fqName
                        ) {
                            descriptor = LazyJavaClassDescriptor(c, ownerDescriptor, javaClass, null)
                        }
                    }
                }
                descriptor
            }
            8 -> {
                // Whether the annotation may supply nullability for the type.
                val exchange = call as Exchange
                val typeAndQualifiers = continuation as AbstractSignatureParts.TypeAndDefaultQualifiers
                val type = typeAndQualifiers.type
                val annotation = value as AnnotationDescriptor
                var result = false
                // A lazily loaded Java annotation qualifies outright when it is a newly supported
                // type-use annotation, or when the applicability type is TYPE_PARAMETER_BOUNDS.
                // Any other annotation falls through to the check below.
                if (annotation is LazyJavaAnnotationDescriptor &&
                    (annotation.isFreshlySupportedTypeUseAnnotation ||
                        exchange.codec as AnnotationQualifierApplicabilityType ==
                        AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
                ) {
                    result = true
                } else if (type != null) {
                    val declarationDescriptor = (type as KotlinType).constructor.declarationDescriptor
                    if (declarationDescriptor != null && KotlinBuiltIns.getPrimitiveArrayType(declarationDescriptor) != null) {
                        val target = AnnotationTypeQualifierResolver.findAnnotation(annotation, StandardNames.FqNames.target)
                        if (target != null) {
                            val arguments = AnnotationTypeQualifierResolver.enumArguments(target, false)
                            result = arguments.any { it == "TYPE" }
                        }
                    }
                }
                result
            }
            9 -> {
                // Qualifiers for a type index, falling back to the computed ones.
                val info = call as TypeEnhancementInfo?
                val computed = continuation as Array<JavaTypeQualifiers>
                val index = (value as Number).toInt()
                // The explicit info map wins. When it has no entry, the computed array is used if
                // the index is in range, otherwise NONE. For example, with three computed entries,
                // index 2 returns computed[2], while index 5 or -1 returns NONE.
                val fromInfo = if (info != null) info.map[index] as JavaTypeQualifiers? else null
                fromInfo ?: if (index >= 0 && index < computed.size) computed[index] else JavaTypeQualifiers.NONE
            }
            // Reports the two callable descriptors to the factory's conflict handler, with the
            // stored one first and the argument second; the branch returns Unit.
            10 -> {
                (call as DescriptorFactory).conflict(
                    continuation as CallableMemberDescriptor,
                    value as CallableMemberDescriptor
                )
                Unit
            }
            else -> {
                // Creates the descriptor of an enum entry of a deserialized class.
                val enumEntries = call as Dispatcher
                val classDescriptor = continuation as DeserializedClassDescriptor
                val name = value as Name
                val c = classDescriptor.c
                // Looks the proto entry up by name in the map held by the first slot; an unknown
                // name returns null rather than a descriptor.
                val entry = (enumEntries.executorServiceOrNull as LinkedHashMap<*, *>)[name] as ProtoBuf.EnumEntry?
                if (entry != null) {
                    // The new descriptor shares the lazily computed set of entry names, loads its
                    // annotations lazily from the proto entry, and carries no source element.
                    EnumEntrySyntheticClassDescriptor.create(
                        c.components.storageManager,
                        classDescriptor,
                        name,
                        enumEntries.runningAsyncCalls as LockBasedNotNullLazyValue<Set<Name>>,
                        DeserializedAnnotations(
                            c.components.storageManager,
                            `KTypeImpl$$Lambda$1`(16, classDescriptor, entry)
                        ),
                        SourceElement.NO_SOURCE
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Failures of a call already marked cancelled are dropped, so a cancellation started from
     * branch 0 never resumes the continuation with the IOException that follows. Any other failure
     * resumes the coroutine with the exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!(call as RealCall).canceled) {
            (continuation as CancellableContinuationImpl<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response resumes the coroutine as a success, whatever its HTTP status, since no status
     * check happens here. Closing the Response is then up to the code that receives it.
     */
    override fun onResponse(call: Call, response: Response) {
        (continuation as CancellableContinuationImpl<Response>).resumeWith(Result.success(response))
    }
}
