package sources;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;

import java.util.concurrent.Callable;

/**
 * Background work of the observation previews (the name R8 gave it): kind picks the work. Kind 9:
 * a new observation of the previewed teacher starts from clean local tables, so the teacher's
 * stored questions, sub-questions and options are removed and observationId becomes the given one.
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
                GlobalDeclarations.observationId = observationId;
                return observationId;
            }
            default:
                return "";
        }
    }
}
