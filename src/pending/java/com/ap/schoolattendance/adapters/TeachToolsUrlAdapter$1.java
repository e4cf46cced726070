/*
 * Click handler for a CalriNex URL row whose $r8$classId picks one of two actions: 0 opens the
 * item's URL in MisconceptionWebViewActivity, and any other value tries to start the quiz. Opening
 * the URL first stores the item's encrypted answered-quiz value in shared preferences with the URL
 * as key. The quiz path reads that entry back and starts only when its decrypted value equals the
 * item's current value, so the quiz depends on the content having been opened with the same
 * status. The quiz questions are requested through ApiClient, with a Recorder$4 callback holding
 * the module and the item.
 */
package com.ap.schoolattendance.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.camera.video.Recorder$4;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsRequest;
import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MisconceptionWebViewActivity;
import com.ap.schoolattendance.workflow.CalriNexVideosModule;

public final class TeachToolsUrlAdapter$1 implements View.OnClickListener {
    public final int $r8$classId;
    public final PojoAdapter this$0;
    public final CalriNexUrlItem val$item;

    /**
     * The id is fixed at construction, so one instance always performs the same action.
     */
    public TeachToolsUrlAdapter$1(PojoAdapter pojoAdapter, CalriNexUrlItem calriNexUrlItem, int i) {
        this.$r8$classId = i;
        this.this$0 = pojoAdapter;
        this.val$item = calriNexUrlItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                // The listener must be a CalriNexVideosModule; any other type throws
                // ClassCastException here.
                CalriNexVideosModule calriNexVideosModule = (CalriNexVideosModule) ((TeachToolsUrlAdapter$ClickListener) this.this$0.listener);
                calriNexVideosModule.getClass();
                // commit writes synchronously, so the stored value is in place before the web view
                // is started.
                GlobalDeclarations.editor.putString(this.val$item.getUrl(), Encrypt.encrypt(this.val$item.getAnsweredQuiz()));
                GlobalDeclarations.editor.commit();
                calriNexVideosModule.startActivity(new Intent(calriNexVideosModule, (Class<?>) MisconceptionWebViewActivity.class).putExtra("url", this.val$item.getUrl()));
                return;
            default:
                // Only items whose answered-quiz value is R or N, ignoring case, can start the
                // quiz; any other value makes the click do nothing.
                if (this.val$item.getAnsweredQuiz().equalsIgnoreCase("R") || this.val$item.getAnsweredQuiz().equalsIgnoreCase("N")) {
                    CalriNexVideosModule calriNexVideosModule2 = (CalriNexVideosModule) ((TeachToolsUrlAdapter$ClickListener) this.this$0.listener);
                    calriNexVideosModule2.getClass();
                    // Compares the decrypted stored value for this URL with the item's current
                    // value, ignoring case; a mismatch shows an alert asking the user to view the
                    // module content first.
                    if (Decrypt.decryptString(GlobalDeclarations.preferences.getString(this.val$item.getUrl(), "N")).equalsIgnoreCase(this.val$item.getAnsweredQuiz())) {
                        calriNexVideosModule2.progressDialog.setMessage("Please wait...");
                        calriNexVideosModule2.progressDialog.show();
                        // The request carries the user, version and session from
                        // GlobalDeclarations plus the item's moduleId; this method dismisses the
                        // progress dialog shown above only on the failure paths below.
                        GetCalriNexQuizQuestionsRequest getCalriNexQuizQuestionsRequest = new GetCalriNexQuizQuestionsRequest();
                        getCalriNexQuizQuestionsRequest.setUserId(GlobalDeclarations.user_name);
                        getCalriNexQuizQuestionsRequest.setModule("Get Teach Tool Quiz Questions");
                        getCalriNexQuizQuestionsRequest.setVersion(GlobalDeclarations.version);
                        getCalriNexQuizQuestionsRequest.setSessionId(GlobalDeclarations.sessionId);
                        getCalriNexQuizQuestionsRequest.setModuleId(this.val$item.getModuleId());
                        // Without a connection no request is sent: the dialog is closed and a
                        // connect-to-internet alert is shown.
                        if (Utils.checkInternetConnection(calriNexVideosModule2)) {
                            try {
                                ApiClient.getInstance().getApi().getCalriNexQuizQuestions(getCalriNexQuizQuestionsRequest).enqueue(new Recorder$4(23, calriNexVideosModule2, this.val$item));
                                return;
                            } catch (Exception unused) {
                                // If building or enqueueing the call throws, the dialog is closed
                                // (only while it is showing and the activity is not finishing) and
                                // a generic error alert is shown.
                                Dialog dialog = calriNexVideosModule2.progressDialog;
                                if (dialog != null && dialog.isShowing() && !calriNexVideosModule2.isFinishing()) {
                                    calriNexVideosModule2.progressDialog.dismiss();
                                }
                                calriNexVideosModule2.getString(R.string.app_name);
                                Utils.showAlert(calriNexVideosModule2, calriNexVideosModule2.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                                return;
                            }
                        }
                        Dialog dialog2 = calriNexVideosModule2.progressDialog;
                        if (dialog2 != null && dialog2.isShowing() && !calriNexVideosModule2.isFinishing()) {
                            calriNexVideosModule2.progressDialog.dismiss();
                        }
                        calriNexVideosModule2.getString(R.string.app_name);
                        Utils.showAlert(calriNexVideosModule2, calriNexVideosModule2.getString(R.string.please_connect_to_internet), false);
                        return;
                    }
                    Utils.showAlertDialog(calriNexVideosModule2, "Please view the " + this.val$item.getModuleName() + " content before starting the quiz");
                    return;
                }
                return;
        }
    }
}
