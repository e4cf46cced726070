package sources;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;

import java.util.concurrent.Callable;

/**
 * Background work of the observation previews (the name R8 gave it): kind picks the work. Kind 9
 * starts a new observation of the previewed teacher: the teacher's stored questions, sub-questions
 * and options are removed, observationId becomes the given one (or, when none is given, the one
 * the server sent with the teacher's data), and the observation form of that reply (questions,
 * sub-questions, options) is stored under it for the modules screen to read.
 */
public final class PreviewDataSource implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final String observationId;

    public PreviewDataSource(int kind, Object owner, String observationId) {
        this.kind = kind;
        this.owner = owner;
        this.observationId = observationId;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 9: {
                CalriNexObservationsPreviewActivity activity = (CalriNexObservationsPreviewActivity) owner;
                String teacherId = activity.observationsData.getTeacherCmsfId();
                activity.masterDB.deleteObservationQuestions(GlobalDeclarations.schoolId, teacherId);
                activity.masterDB.deleteObservationSubQuestions(GlobalDeclarations.schoolId, teacherId);
                activity.masterDB.deleteObservationOptions(GlobalDeclarations.schoolId, teacherId);
                String id = observationId != null && !observationId.isEmpty() ? observationId : activity.newObservationId;
                GlobalDeclarations.observationId = id;
                if (!activity.draftIds.isEmpty()) {
                    activity.masterDB.saveObservationQuestions(GlobalDeclarations.schoolId, teacherId, id,
                            activity.draftIds, activity.plannedIds);
                    activity.masterDB.saveSubQuestions(activity.plannedIds, teacherId, id);
                    activity.masterDB.saveObservationOptions(activity.completedIds, teacherId, id);
                }
                return id;
            }
            default:
                return "";
        }
    }
}
