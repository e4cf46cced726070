/*
 * Answers the buttons of a delete-team confirmation dialog. Action 0 only dismisses it; any other
 * action dismisses it and sends a DELETE TEAM request for the team at the handler's position. The
 * handler carries the MultiTypeAdapter as owner, a row index as position and the TeamViewHolder as
 * payload. The adapter supplies the team list, its context and a ProgressDialog kept in
 * secondaryItems. The request is enqueued with a ResponseCallback that gets the holder's current
 * adapter position. A missing network or an enqueue failure shows an error dialog instead.
 */
package app.attendance;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.ap.schoolattendance.beans.academicmonitoring.TFStudentsListRequest;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.R;

import java.util.List;

import app.adapters.ClickHandler2;
import app.adapters.MultiTypeAdapter;
import app.attendance.ui.ResponseCallback;
import app.network.ApiClient;

public final class TeamDeleteClickListener
        implements android.content.DialogInterface.OnClickListener
{

    /**
     * 0 means cancel; every other value performs the delete.
     */
    public final int action;
    public final ClickHandler2 handler;

    public TeamDeleteClickListener(ClickHandler2 clickHandler, int action)
    {
        this.action = action;
        this.handler = clickHandler;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        switch (action)
        {
            case 0:
                dialoginterface.dismiss();
                return;
            default:
            {
                dialoginterface.dismiss();
                MultiTypeAdapter adapter = (MultiTypeAdapter) handler.owner;
                List items = (List) adapter.items;
                // handler.position is the index captured when the dialog was built and is used for
                // the request fields.
                int position = handler.position;
                String s = ((Teams) items.get(position)).getGameId();
                String s1 = ((Teams) ((List) adapter.items).get(position)).getTeamId();
                String s2 = ((Teams) ((List) adapter.items).get(position)).getAgeCatId();
                String s3 = ((Teams) ((List) adapter.items).get(position)).getGender();
                // The callback instead gets the holder's live position, which is -1 if the row was
                // unbound while the dialog was open.
                int j = ((TeamViewHolder) handler.payload).getAdapterPosition();
                ((ProgressDialog) adapter.secondaryItems).setMessage("Please wait...");
                ((ProgressDialog) adapter.secondaryItems).show();
                // The progress dialog is shown before the connectivity check. It is dismissed
                // again on both error branches and left showing when the call is enqueued.
                TFStudentsListRequest tfstudentslistrequest = new TFStudentsListRequest();
                tfstudentslistrequest.setUsername(GlobalDeclarations.user_name);
                tfstudentslistrequest.setSessionId(GlobalDeclarations.sessionId);
                tfstudentslistrequest.setVersion(GlobalDeclarations.version);
                tfstudentslistrequest.setModule("DELETE TEAM");
                tfstudentslistrequest.setSchoolId(GlobalDeclarations.schoolId);
                tfstudentslistrequest.setGameId(s);
                tfstudentslistrequest.setTeamId(s1);
                tfstudentslistrequest.setAgeCatId(s2);
                tfstudentslistrequest.setGender(s3);
                Activity activity;
                Resources resources;
                int messageId;
                // Without a connection no request is sent and please_connect_to_internet is shown.
                if (Utils.isNetworkConnected((Activity) (Context) adapter.context))
                {
                    try
                    {
                        // enqueue is asynchronous, so the method returns at once and the reply
                        // arrives later in ResponseCallback. Only exceptions thrown while building
                        // or enqueuing the call reach the catch.
                        ApiClient.getInstance().getApiService().deleteTeam(tfstudentslistrequest)
                                .enqueue(new ResponseCallback(j, 0, adapter));
                        return;
                    }
                    catch (Exception exception)
                    {
                        // The dismiss is skipped when the activity is finishing.
                        if (!((Activity) (Context) adapter.context).isFinishing())
                        {
                            Dialog dialog = (ProgressDialog) adapter.secondaryItems;
                            if (dialog != null && dialog.isShowing())
                                ((ProgressDialog) adapter.secondaryItems).dismiss();
                        }
                        Context context = (Context) adapter.context;
                        activity = (Activity) context;
                        context.getString(R.string.app_name);
                        resources = ((Context) adapter.context).getResources();
                        messageId = com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again;
                    }
                }
                else
                {
                    if (!((Activity) (Context) adapter.context).isFinishing())
                    {
                        Dialog dialog = (ProgressDialog) adapter.secondaryItems;
                        if (dialog != null && dialog.isShowing())
                            ((ProgressDialog) adapter.secondaryItems).dismiss();
                    }
                    Context context = (Context) adapter.context;
                    activity = (Activity) context;
                    context.getString(R.string.app_name);
                    resources = ((Context) adapter.context).getResources();
                    messageId = com.ap.schoolattendance.R.string.please_connect_to_internet;
                }
                // Both error branches end here with their own message id, and false is passed as
                // the dialog flag.
                Utils.showDialogWithCallback(activity, resources.getString(messageId), false);
                return;
            }
        }
    }
}
