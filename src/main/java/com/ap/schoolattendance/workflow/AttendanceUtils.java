/*
 * Static helpers shared by the workflow screens. They cover hash-combining and string-building
 * steps, Firebase encoder field descriptors tagged for protobuf, iText PDF dictionary and buffer
 * writes, reads of EditText text, RadioButton styling from resources, and Kotlin-style null
 * checks. The methods share no state and need no call order. Each one works only on the arguments
 * it is given and either returns a value or changes one of them.
 */
package com.ap.schoolattendance.workflow;

import android.widget.EditText;
import android.widget.RadioButton;

import com.ap.schoolattendance.db.MasterDB;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.itextpdf.text.pdf.ByteBuffer;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttendanceUtils {
    /**
     * Makes a zzae, sets the given tag on it with zza, and attaches what zzb returns as a property
     * before building, so a finished FieldDescriptor comes back.
     */
    public static FieldDescriptor withZaeTag(int tag, FieldDescriptor.Builder builder) {
        zzae annotation = new zzae();
        annotation.zza(tag);
        return builder.withProperty(annotation.zzb()).build();
    }

    /**
     * Maps 1 to "BoundReached" and 2 to "Finished"; every other value, including 0 and negatives,
     * yields the four-letter text "null" rather than a null reference.
     */
    public static String describeState(int state) {
        return state == 1 ? "BoundReached" : state == 2 ? "Finished" : "null";
    }
    /**
     * Adds the float's hash to the running hash, then multiplies, and int overflow wraps silently;
     * Float.hashCode works on the raw bits, so 0.0f and -0.0f hash differently.
     */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones; for 5L, hash 2 and multiplier 31 the
     * result is (5 + 2) * 31 = 217.
     */
    public static int combineLongHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * Trimming strips leading and trailing characters up to U+0020, so "  ab " counts as 2 and
     * blank input counts as 0.
     */
    public static int trimmedTextLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so true with hash 0 and multiplier
     * 31 gives 38161.
     */
    public static int combineBooleanHash(boolean value, int hash, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Reads the date-time as wall-clock time in the device's current default zone, so the same
     * input gives different millis if that zone changes; a time inside a daylight-saving gap is
     * moved later by the length of the gap.
     */
    public static long toEpochMillis(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Same shape as withZaeTag, but the property is a Firebase protobuf tag built from the given
     * field number.
     */
    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Writes the name's bytes first and then the string into the same buffer, which is returned
     * for chaining.
     */
    public static ByteBuffer appendNameAndString(PdfName pdfName, ByteBuffer byteBuffer, String str) {
        return byteBuffer.append(pdfName.getBytes()).append(str);
    }
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * For ("a", 1, "-", 2) the result is "a1-2".
     */
    public static String concatMixedFour(String base, int num1, String middle, int num2) {
        return new StringBuilder(base).append(num1).append(middle).append(num2).toString();
    }

    public static String concatLong(String base, long value) {
        return new StringBuilder(base).append(value).toString();
    }

    /**
     * Changes the caller's builder and returns its whole contents, not only the appended part: a
     * builder holding "x" with 1.5f and '%' gives "x1.5%".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Returns the builder instead of a string so callers can keep appending.
     */
    public static StringBuilder concatMixedFive(String base, int num1, String middle, int num2, String suffix) {
        return new StringBuilder(base).append(num1).append(middle).append(num2).append(suffix);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
    /**
     * getClass() throws NullPointerException when masterDB is null, so it acts as a null check;
     * the database is not read, and a new empty raw list is returned each time.
     */
    public static ArrayList createEmptyList(MasterDB masterDB) {
        masterDB.getClass();
        return new ArrayList();
    }

    /**
     * PdfDictionary.put replaces any entry already stored under the same name.
     */
    public static void putIntNumber(int value, PdfDictionary pdfDict, PdfName pdfName) {
        pdfDict.put(pdfName, new PdfNumber(value));
    }

    public static void setButtonTextColor(MisconceptionPostersActivity activity, int colorRes, RadioButton button) {
        button.setTextColor(activity.getResources().getColor(colorRes));
    }

    /**
     * Checks run in argument order and the first null argument throws, naming the parameter with
     * its paired message string; the checks after it are then skipped.
     */
    public static void checkNotNulls(Questions questions, String msg1, DynamicFormViewModelInfra viewModel, String msg2, FormListenerInfra formListener, String msg3) {
        Intrinsics.checkNotNullParameter(questions, msg1);
        Intrinsics.checkNotNullParameter(viewModel, msg2);
        Intrinsics.checkNotNullParameter(formListener, msg3);
    }
    /**
     * Each float becomes a number entry in the PDF array stored under pdfName.
     */
    public static void putFloatArray(float[] arr, PdfDictionary pdfDict, PdfName pdfName) {
        pdfDict.put(pdfName, new PdfArray(arr));
    }

    public static void setButtonBackground(MisconceptionPostersActivity activity, int drawableRes, RadioButton button) {
        button.setBackground(activity.getResources().getDrawable(drawableRes));
    }

}
