package com.bumptech.glide.load;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity;
import com.ap.schoolattendance.workflow.sports.ProvisionalSelectionActivity;
import com.ap.schoolattendance.workflow.sports.StudentGamesRegistrationActivity;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_face.zzcq;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbi;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.List;

/**
 * Holds only static helpers. None of them keeps state between calls.
 */
public abstract class DataSource$EnumUnboxingLocalUtility {
    /**
     * The built descriptor is discarded. Only the property recorded on the passed builder remains.
     */
    public static void applyAyProperty(int tag, FieldDescriptor.Builder builder) {
        zzay encoder = new zzay();
        encoder.zza(tag);
        builder.withProperty(encoder.zzb()).build();
    }

    public static void applyFaProperty(int tag, FieldDescriptor.Builder builder) {
        zzfa encoder = new zzfa();
        encoder.zza(tag);
        builder.withProperty(encoder.zzb()).build();
    }

    /**
     * zzh.zza receives the enum's name, size and list before the lookup. list.get still throws
     * IndexOutOfBoundsException if index is outside the list.
     */
    public static Object checkAndGetItem(zzbk type, int size, List list, int index) {
        zzh.zza(type.name(), size, list);
        return list.get(index);
    }

    /**
     * prefixLen only sets the builder's initial capacity, not the result length. For example, (5,
     * 3, "ab") returns "ab3".
     */
    public static String concatWithIndex(int prefixLen, int index, String value) {
        return new StringBuilder(prefixLen).append(value).append(index).toString();
    }

    /**
     * Maps 1 to 5 onto the data source names. Any other value, including 0, returns the
     * four-letter string "null", not a null reference.
     */
    public static String dataSourceName(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        return value != 5 ? "null" : "MEMORY_CACHE";
                    }
                    return "RESOURCE_DISK_CACHE";
                }
                return "DATA_DISK_CACHE";
            }
            return "REMOTE";
        }
        return "LOCAL";
    }

    /**
     * Both extra terms are added after zzlm.zzz, and int addition wraps silently on overflow.
     */
    public static int lmSizePlus(int value, int first, int second) {
        return zzlm.zzz(value) + first + second;
    }

    public static int dnSizePlus(int value, int first, int second) {
        return zzdn.zzA(value) + first + second;
    }

    /**
     * A fromEnd of 1 reads the last element. 0 or a value above the size throws
     * IndexOutOfBoundsException. With size 4 and fromEnd 2, index 2 is read.
     */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Values 1 to 3 return false, and 4 and 5 return true.
     */
    public static boolean getIsComplete(int result) {
        if (result != 1 && result != 2 && result != 3) {
            if (result != 4 && result != 5) {
                // Unknown values raise a NullPointerException.
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * The quotient truncates toward zero and is counted twice. limit 10, tempIndex1 3 and
     * tempIndex2 1 give 3 + 3 + 1 = 7. A tempIndex1 of 0 throws ArithmeticException.
     */
    public static int halvedSumWithOffset(int limit, int tempIndex1, int tempIndex2) {
        int quotient = limit / tempIndex1;
        return quotient + quotient + tempIndex2;
    }

    /**
     * Completes the previous field on properties and starts a fresh builder for name. Later
     * properties must go to the returned builder, not the old one.
     */
    public static FieldDescriptor.Builder beginNamedFieldWithAy(int tag, FieldDescriptor.Builder properties, String name) {
        zzay zzayVar = new zzay();
        zzayVar.zza(tag);
        properties.withProperty(zzayVar.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    public static FieldDescriptor.Builder beginNamedFieldWithFa(int tag, FieldDescriptor.Builder properties, String name) {
        zzfa zzfaVar = new zzfa();
        zzfaVar.zza(tag);
        properties.withProperty(zzfaVar.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    public static FieldDescriptor withTagArAndBuild(int tag, FieldDescriptor.Builder builder) {
        zzar encoder = new zzar();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor withTagAeAndBuild(int tag, FieldDescriptor.Builder builder) {
        zzae encoder = new zzae();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor withTagCqAndBuild(int tag, FieldDescriptor.Builder builder) {
        zzcq encoder = new zzcq();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor withTagBiAndBuild(int tag, FieldDescriptor.Builder builder) {
        zzbi encoder = new zzbi();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    /**
     * Maps 1 to 6 onto stage names in that order. Other values return the string "null".
     */
    public static String stageName(int value) {
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static FieldDescriptor.Builder beginNamedFieldWithBi(int tag, FieldDescriptor.Builder properties, String name) {
        zzbi zzbiVar = new zzbi();
        zzbiVar.zza(tag);
        properties.withProperty(zzbiVar.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    /**
     * Uses the public AtProtobuf tag property instead of an encoder object. Like the others, it
     * returns the built descriptor.
     */
    public static FieldDescriptor withProtobufTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static FieldDescriptor withAyProperty(int tag, FieldDescriptor.Builder builder) {
        zzay encoder = new zzay();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor withFaProperty(int tag, FieldDescriptor.Builder builder) {
        zzfa encoder = new zzfa();
        encoder.zza(tag);
        return builder.withProperty(encoder.zzb()).build();
    }

    /**
     * The message is resolved through the first activity's resources, but the alert is shown on
     * activity. The two arguments may be different instances.
     */
    public static void showTfRegistrationAlert(TFRegistrationActivity tfRegistrationActivity, int titleResId, int messageResId, TFRegistrationActivity activity, boolean showIcon) {
        tfRegistrationActivity.getString(titleResId);
        Utils.showAlert(activity, tfRegistrationActivity.getResources().getString(messageResId), showIcon);
    }

    public static void showStudentDetailsAlert(StudentDetailsActivity target, int title, int msg, StudentDetailsActivity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showParentAttendanceAlert(AbstractDetailsOfParentAttActivity target, int title, int msg, AbstractDetailsOfParentAttActivity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showSmcQuestionAlert(SmcRegistrationQuestionActivity target, int title, int msg, SmcRegistrationQuestionActivity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showProvisionalSelectionAlert(ProvisionalSelectionActivity target, int title, int msg, ProvisionalSelectionActivity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showGamesRegistrationAlert(StudentGamesRegistrationActivity target, int title, int msg, StudentGamesRegistrationActivity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showStudentRegistrationAlert(StudentRegistration target, int title, int msg, StudentRegistration activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }
}
