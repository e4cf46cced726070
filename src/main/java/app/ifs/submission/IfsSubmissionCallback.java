/*
 * Handles the server reply to one class's IFA tablet distribution submission sent from
 * IFSSubmissionWorker, and reports the outcome through the worker's notifications. A transport
 * failure, a null body, a non-numeric count, or any response code other than 200 and 209 posts a
 * failure notice asking for manual submission. Code 200 copies the total and remaining tablet
 * counts into GlobalDeclarations and stores them encrypted through GlobalDeclarations.editor. It
 * then marks the class submitted in the worker's database, deletes the saved student rows and
 * posts a success notice. Code 209 ends silently.
 */
package app.ifs.submission;

import com.ap.schoolattendance.beans.IFSTabletSubResponse;
import com.ap.schoolattendance.beans.IfsSubmissionRequest;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workmanager.IFSSubmissionWorker;
import com.ap.schoolattendance.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IfsSubmissionCallback implements Callback {
    public final ArrayList classList;
    public final String className;
    /**
     * Its class value is the one marked submitted on success.
     */
    public final IfsSubmissionRequest request;
    /**
     * Worker that supplies the context for strings, the database and showNotification.
     */
    public final IFSSubmissionWorker worker;

    public IfsSubmissionCallback(IFSSubmissionWorker worker, ArrayList classList, IfsSubmissionRequest request, String str) {
        this.worker = worker;
        this.classList = classList;
        this.request = request;
        this.className = str;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Network or conversion failure gives the same manual-submission notice as a null body.
        IFSSubmissionWorker worker = this.worker;
        worker.showNotification(worker.context.getResources().getString(R.string.app_name),
                "IFA tablet distribution submission failed for class :" + className + ". Please login and submit manually");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        IfsSubmissionRequest request = this.request;
        String className = this.className;
        IFSSubmissionWorker worker = this.worker;
        try {
            new IFSTabletSubResponse();
            IFSTabletSubResponse body = (IFSTabletSubResponse) response.body();
            String title;
            StringBuilder sb;
            if (body != null) {
                if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("200")) {
                    // parseInt throws NumberFormatException on a missing or non-numeric count,
                    // which the catch below turns into the failure notice.
                    GlobalDeclarations.totalIFSCount = Integer.parseInt(body.getTotalIfsTabletsCount());
                    GlobalDeclarations.remainingIFSCount = Integer.parseInt(body.getRemainingIfsTabletsCount());
                    GlobalDeclarations.totalIFSCapturedStatus = "Y";
                    GlobalDeclarations.editor.putString("TotalIFSCount", Encrypt.encrypt(body.getTotalIfsTabletsCount()));
                    GlobalDeclarations.editor.putString("RemainingIFSCount",
                            Encrypt.encrypt(body.getRemainingIfsTabletsCount()));
                    GlobalDeclarations.editor.putString("TotalIFSCapturedStatus", Encrypt.encrypt("Y"));
                    GlobalDeclarations.editor.apply();
                    // The database is only changed after both counts have parsed, so a bad count
                    // leaves the class unmarked and the saved students in place.
                    worker.db.markIfsSubmitted(request.get_class());
                    worker.db.deleteIfsStudentsSaved();
                    title = worker.context.getResources().getString(R.string.app_name);
                    sb = new StringBuilder("IFA tablet distribution data submitted successfully for class :");
                    sb.append(className);
                } else {
                    // 209 returns without any notification and without touching state.
                    if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("209")) {
                        return;
                    }
                    String failTitle;
                    StringBuilder failMessage;
                    // Example: code 500 with message "Invalid class" for class 6 gives "...failed
                    // for class :6 as Invalid class. Please login and submit manually"; without a
                    // message the " as ..." part is left out.
                    if (body.getResponseCode() != null) {
                        if (body.getResponseMessage() != null) {
                            failTitle = worker.context.getResources().getString(R.string.app_name);
                            failMessage = new StringBuilder("IFA tablet distribution submission failed for class :");
                            failMessage.append(className);
                            failMessage.append(" as ");
                            failMessage.append(body.getResponseMessage());
                        } else {
                            failTitle = worker.context.getResources().getString(R.string.app_name);
                            failMessage = new StringBuilder("IFA tablet distribution submission failed for class :");
                            failMessage.append(className);
                        }
                    } else {
                        failTitle = worker.context.getResources().getString(R.string.app_name);
                        failMessage = new StringBuilder("IFA tablet distribution submission failed for class :");
                        failMessage.append(className);
                    }
                    // With any code other than "200" and "209", one notification is posted at the
                    // end, including the server message when present.
                    title = failTitle;
                    sb = failMessage.append(". Please login and submit manually");
                }
            } else {
                title = worker.context.getResources().getString(R.string.app_name);
                sb = new StringBuilder("IFA tablet distribution submission failed for class :");
                sb.append(className);
                sb.append(". Please login and submit manually");
            }
            // Reached by the 200 path and by every failure path; the success text has no
            // manual-submission suffix.
            worker.showNotification(title, sb.toString());
        } catch (Exception e) {
            // Any exception in the handling above, including a parse or database error, gives the
            // generic failure notice instead of escaping the callback.
            worker.showNotification(worker.context.getResources().getString(R.string.app_name),
                    "IFA tablet distribution submission failed for class :" + className + ". Please login and submit manually");
        }
    }
}
