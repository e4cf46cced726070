/*
 * Handles taps on a content row, choosing by type what to do. Type 0 saves the item's quiz state,
 * encrypted and keyed by the content URL, to the shared preferences, then opens that URL in
 * MisconceptionWebViewActivity. Any other type reads that saved value back and asks the server for
 * quiz questions only if it equals the item's current state. Opening the content therefore has to
 * happen before the quiz can start. Both branches use the adapter's extras as the hosting
 * activity, and its progress dialog covers the network call.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsRequest;
import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MisconceptionWebViewActivity;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.ap.schoolattendance.workflow.CalriNexVideosModule;
import com.ap.schoolattendance.R;

import app.network.ApiClient;

public final class CalriNexClickListener implements View.OnClickListener {
    /**
     * A value of 0 opens the content; any other value runs the quiz path.
     */
    public final int type;
    /**
     * Only its extras is read, as the hosting activity.
     */
    public final MultiTypeAdapter owner;
    public final CalriNexUrlItem item;

    public CalriNexClickListener(MultiTypeAdapter owner, CalriNexUrlItem item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                // The adapter's extras must be the CalriNexVideosModule activity, or this cast
                // throws when the row is clicked.
                CalriNexVideosModule owner = (CalriNexVideosModule) this.owner.extras;
                // Throws NullPointerException here if the adapter's extras is null.
                owner.getClass();
                // The quiz branch later decrypts and compares against this value. commit() writes
                // synchronously, so the value is stored before the web view opens.
                GlobalDeclarations.editor.putString(item.getUrl(), Encrypt.encrypt(item.getAnsweredQuiz()));
                GlobalDeclarations.editor.commit();
                Intent intent = new Intent(owner, MisconceptionWebViewActivity.class);
                intent.putExtra("url", item.getUrl());
                owner.startActivity(intent);
                break;
            }
            default: {
                // If the quiz state is neither "R" nor "N", ignoring case, the click does nothing.
                if (item.getAnsweredQuiz().equalsIgnoreCase("R") || item.getAnsweredQuiz().equalsIgnoreCase("N")) {
                    CalriNexVideosModule owner = (CalriNexVideosModule) this.owner.extras;
                    owner.getClass();
                    // The quiz may only start once the stored state for this content matches the item's quiz state
                    if (Decrypt.decrypt(GlobalDeclarations.preferences.getString(item.getUrl(), "N")).equalsIgnoreCase(item.getAnsweredQuiz())) {
                        owner.progressDialog.setMessage("Please wait...");
                        // The dialog is shown before the network check, so the offline path and
                        // the failure path below each dismiss it themselves.
                        owner.progressDialog.show();
                        GetCalriNexQuizQuestionsRequest requestBean = new GetCalriNexQuizQuestionsRequest();
                        // The request takes the user, version and session from the global values,
                        // and the module id from the clicked item.
                        requestBean.setUserId(GlobalDeclarations.user_name);
                        requestBean.setModule("Get Teach Tool Quiz Questions");
                        requestBean.setVersion(GlobalDeclarations.version);
                        requestBean.setSessionId(GlobalDeclarations.sessionId);
                        requestBean.setModuleId(item.getModuleId());
                        String message;
                        if (Utils.isNetworkConnected(owner)) {
                            try {
                                // The call is made asynchronously; ResponseWithArgumentCallback
                                // receives mode 6, the activity and the item to handle the
                                // response.
                                ApiClient.getInstance().getApiService().getCalriNexQuizQuestions(requestBean)
                                        .enqueue(new ResponseWithArgumentCallback(6, owner, item));
                            } catch (Exception e) {
                                // The dialog is dismissed only while it is showing and the
                                // activity is not finishing, so a window that is going away is not
                                // touched.
                                if (owner.progressDialog != null && owner.progressDialog.isShowing() && !owner.isFinishing()) {
                                    owner.progressDialog.dismiss();
                                }
                                owner.getString(R.string.app_name);
                                message = owner.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                                Utils.showDialogWithCallback(owner, message, false);
                            }
                        } else {
                            if (owner.progressDialog != null && owner.progressDialog.isShowing() && !owner.isFinishing()) {
                                owner.progressDialog.dismiss();
                            }
                            owner.getString(R.string.app_name);
                            message = owner.getString(com.ap.schoolattendance.R.string.please_connect_to_internet);
                            Utils.showDialogWithCallback(owner, message, false);
                        }
                    } else {
                        // The message names the module whose content has to be viewed first.
                        String mTv = "Please view the " + item.getModuleName() + " content before starting the quiz";
                        Utils.showDialogForContext(owner, mTv);
                    }
                }
                break;
            }
        }
    }
}
