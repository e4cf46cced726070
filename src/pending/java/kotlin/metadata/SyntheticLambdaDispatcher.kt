/*
 * Packs many unrelated one-argument functions into a single function type. Each
 * SyntheticLambdaDispatcher is fixed to one branch by the classId it is built with. Every invoke
 * casts the argument to the type that branch expects, then either forwards it or computes a result
 * in place. Callers must pair each classId with an argument of the matching type, because a
 * mismatch fails the cast at call time.
 */
package kotlin.metadata

import android.content.Context

import androidx.camera.view.PreviewView

import coil.compose.AsyncImagePainter.State.Error

import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaEyhlhemvX6TRbtbLAG03196ZrPY
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaP7_dq9mG_qIciLnqQEP8orBTKDM
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaXIknLd_J2W95U_lqQ_7ddZPNmw4
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaQeQI3D6YSR9canlbUqYSDNgsnT8
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaKCfjU2jnwFla1VnBxQRLiLjotsA
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdanRmKJXv8E_HkdHc0Wo6WJ_WVKuQ
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaPoRs5hI_OplolhCeT_7pKLn_BUw
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdacLEvJyo_p8MnwO4xyzEnG1TDSrI
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8Lambda0H0A6GrDmw9VLA7eJzI2VCYTgz0
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaZatKkAE2QqO3A_Sz7OnFqSt_UOM
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaMsW22HqEwB2XHfTlDKeviqU6oA0
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaZ3Jhe_q4a9zP_KeJpa_CZ9ciIMo
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8LambdaT6yVzR1h6JgwTPF7lXCjqBgYJjs
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8Lambdal39DegfMGApwdTzG8k2tq96Wp2I
import com.tcs.dyamicfromlib.INFRA_Module.widgets.r8Lambda19Dpc8_AHXjKqItAOz6ZgyU4vQ8
import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.r8LambdaSrFoFU6roUvUTSV82nNK9ueviuo
import com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml.r8LambdagM4DvtcnP8ck9pBxTAzjmt5mxKU
import com.tcs.dyamicfromlib.INFRA_Module.widgets.qrbarcode_widget.r8Lambdactb0xC0rdM3ngfmQ4CpfsXwWU98
import com.tcs.dyamicfromlib.INFRA_Module.widgets.qrbarcode_widget.r8LambdaKgCbZqu8BGIMYuo2KXbdyBADzHI
import com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document.r8LambdaLNRauzJT_xCwnC3C7Ww7fbS_BwQ
import com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document.r8Lambdahu3AbfVa7LqNXWokGv5DUYfOKnw

import kotlin.sequences.Sequence
import kotlin.text.MatchResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted

/**
 * classId is read on every call and never changes, so one instance always runs the same branch.
 * Values 0 to 26 pick a named branch, and any other value, negative ones included, falls to the
 * map-entry branch.
 */
class SyntheticLambdaDispatcher(val classId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(classId){
            0 -> {
                // Formats one annotation argument pair the same way KmAnnotation.toString does, so
                // ("value", arg) becomes "value = " followed by the argument's string form.
                val pair = p1 as Pair<*, *>
                "${pair.first as String} = ${pair.second as KmAnnotationArgument<*>}"
            }
            // Branches 1 to 21 only cast the argument and pass it on, and the result is whatever
            // the called function returns. A null or wrongly typed argument fails the cast before
            // the call is made.
            1 -> r8LambdaEyhlhemvX6TRbtbLAG03196ZrPY(p1 as String)
            2 -> r8LambdaP7_dq9mG_qIciLnqQEP8orBTKDM(p1 as String)
            3 -> r8LambdaXIknLd_J2W95U_lqQ_7ddZPNmw4(p1 as String)
            4 -> r8LambdaQeQI3D6YSR9canlbUqYSDNgsnT8(p1 as String)
            5 -> r8LambdaKCfjU2jnwFla1VnBxQRLiLjotsA(p1 as String)
            6 -> r8LambdanRmKJXv8E_HkdHc0Wo6WJ_WVKuQ(p1 as String)
            7 -> r8LambdaPoRs5hI_OplolhCeT_7pKLn_BUw(p1 as Error)
            8 -> r8LambdacLEvJyo_p8MnwO4xyzEnG1TDSrI(p1 as Error)
            9 -> r8Lambda0H0A6GrDmw9VLA7eJzI2VCYTgz0(p1 as String)
            10 -> r8LambdaZatKkAE2QqO3A_Sz7OnFqSt_UOM(p1 as String)
            11 -> r8LambdaMsW22HqEwB2XHfTlDKeviqU6oA0(p1 as String)
            12 -> r8LambdaZ3Jhe_q4a9zP_KeJpa_CZ9ciIMo(p1 as String)
            13 -> r8LambdaT6yVzR1h6JgwTPF7lXCjqBgYJjs(p1 as String)
            14 -> r8Lambdal39DegfMGApwdTzG8k2tq96Wp2I(p1 as String)
            15 -> r8Lambda19Dpc8_AHXjKqItAOz6ZgyU4vQ8(p1 as String)
            16 -> r8LambdaSrFoFU6roUvUTSV82nNK9ueviuo(p1 as PreviewView)
            17 -> r8LambdagM4DvtcnP8ck9pBxTAzjmt5mxKU(p1 as MatchResult)
            18 -> r8Lambdactb0xC0rdM3ngfmQ4CpfsXwWU98(p1 as Context)
            19 -> r8LambdaKgCbZqu8BGIMYuo2KXbdyBADzHI(p1 as String)
            20 -> r8LambdaLNRauzJT_xCwnC3C7Ww7fbS_BwQ(p1 as Exception)
            21 -> r8Lambdahu3AbfVa7LqNXWokGv5DUYfOKnw(p1 as Error)
            // Branches 22 and 23 return an iterator over the given sequence or iterable.
            22 -> (p1 as Sequence<*>).iterator()
            23 -> (p1 as Iterable<*>).iterator()
            // Accepts any argument, null included, and returns a Boolean.
            24 -> p1 == null
            // This is a safe cast, so an argument that is not a dispatcher yields null instead of
            // throwing.
            25 -> p1 as? CoroutineDispatcher
            26 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Adds the five JSON element kinds in this order, so element indices run from 0
                // for JsonPrimitive to 4 for JsonArray. defer reads each descriptor only when it
                // is first needed, so descriptors that refer back to one another need not exist
                // yet.
                builder.element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
                builder.element("JsonNull", defer { JsonNullSerializer.descriptor })
                builder.element("JsonLiteral", defer { JsonLiteralSerializer.descriptor })
                builder.element("JsonObject", defer { JsonObjectSerializer.descriptor })
                builder.element("JsonArray", defer { JsonArraySerializer.descriptor })
                // The builder is changed in place, and the branch itself yields Unit.
                Unit
            }
            else -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                // Builds one JSON member: the key written quoted, then a colon, then the value's
                // own string form. For example, key a with value 1 gives "a":1.
                buildString {
                    printQuoted(key)
                    append(':')
                    append(value)
                }
            }
        }
    }
}
