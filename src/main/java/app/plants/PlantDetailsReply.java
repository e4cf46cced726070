package app.plants;

import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClassesStudentsActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.PlantDetailsActivity;

import java.util.ArrayList;

/**
 * The reply of GetPlantDetails for a student tapped on the classes-students screen (ResponseWithArgumentCallback
 * type 1): the student's plants (Data rows) open the plant details screen, which reads ModuleName,
 * StudentId, ClassId and PlantData from its extras. Written from that screen's reads.
 */
public final class PlantDetailsReply {
    private PlantDetailsReply() {
    }

    public static void show(ClassesStudentsActivity activity, String studentId, CommonDynamicQuestionsResponse reply) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        if (reply == null || reply.getResponseCode() == null) {
            Utils.showDialogWithCallback(activity, activity.getString(R.string.unknown_error_occurred), false);
            return;
        }
        if (!reply.getResponseCode().equalsIgnoreCase("200")) {
            if (reply.getResponseCode().equalsIgnoreCase("205")) {
                Utils.showDialogDismiss(activity, reply.getResponseMessage());
            } else {
                Utils.showDialogWithCallback(activity, reply.getResponseMessage() != null ? reply.getResponseMessage()
                        : activity.getString(R.string.unknown_error_occurred), false);
            }
            return;
        }
        Intent intent = new Intent(activity, PlantDetailsActivity.class);
        intent.putExtra("ModuleName", activity.moduleName);
        intent.putExtra("StudentId", studentId);
        intent.putExtra("ClassId", GlobalDeclarations.clas_val);
        // No rows leaves PlantData out: the screen then shows no list.
        if (reply.getData() != null && !reply.getData().isEmpty()) {
            intent.putExtra("PlantData", new ArrayList<>(reply.getData()));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
