package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;

/**
 * Shared click handler of list rows and their buttons: mode picks
 * what a click does with owner (the adapter or screen) and holder (its row). Each caller's mode
 * is handled here once that caller is in the build.
 */
public final class ListRowClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object holder;

    public ListRowClickListener(int mode, Object owner, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 5: {
                // A picture row of the observation questions: the fragment that set the adapter's
                // result listener takes the picture for this row into its image view.
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) owner;
                CalriNexNestedRecyclerViewAdapter.MyViewHolder row = (CalriNexNestedRecyclerViewAdapter.MyViewHolder) holder;
                if (adapter.mResultListener != null) {
                    adapter.mResultListener.invoke(row.getAdapterPosition(), row.cameraIv);
                }
                break;
            }
            case 4: {
                // The FAQ mark of an observation question: its help text in a dialog.
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) owner;
                com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList question =
                        (com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList) holder;
                new android.app.AlertDialog.Builder(adapter.context)
                        .setTitle(question.getSubComponentName())
                        .setMessage(question.getFaq())
                        .setPositiveButton("Ok", null)
                        .show();
                break;
            }
            case 12: {
                // Edit on a heading of the observation preview: its module's questions open again
                // at that heading. The feedback module (4) first fetches its options, which depend
                // on the answers given (the reply reopens the questions: StatusLine 10).
                com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter adapter =
                        (com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter) owner;
                int row = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if (row < 0) break;
                String moduleId = adapter.questionsList.get(row).getModuleID();
                int position = 0;
                for (int i = 0; i < row; i++) {
                    if (adapter.questionsList.get(i).getModuleID().equalsIgnoreCase(moduleId)) position++;
                }
                if (!"4".equals(moduleId)) {
                    android.content.Intent intent = new android.content.Intent(adapter.context,
                            com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity.class);
                    intent.putExtra("ModuleId", moduleId);
                    intent.putExtra("SchoolId", GlobalDeclarations.schoolId);
                    intent.putExtra("Position", position);
                    intent.putExtra("EditFlag", true);
                    adapter.context.startActivity(intent);
                    break;
                }
                adapter.progressDialog.setMessage("Please wait...");
                adapter.progressDialog.show();
                com.ap.schoolattendance.beans.CommonRequest request = new com.ap.schoolattendance.beans.CommonRequest();
                request.setUserId(GlobalDeclarations.user_name);
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setModule("GetFeedbackOptions");
                request.setObservationId(GlobalDeclarations.observationId);
                if (com.ap.schoolattendance.utils.Utils.isNetworkConnected(adapter.activity)) {
                    app.network.ApiClient.getInstance().getApi().getFeedbackFormOptions(request)
                            .enqueue((retrofit2.Callback) new app.hubs.StatusLine(adapter, moduleId, position, 10));
                } else {
                    adapter.progressDialog.dismiss();
                    com.ap.schoolattendance.utils.Utils.showAlertDialog(adapter.context,
                            adapter.context.getString(com.ap.schoolattendance.R.string.please_connect_to_internet));
                }
                break;
            }
            default:
                break;
        }
    }
}
