/*
 * Handles spinner selections for three screens, chosen by the type code given to the constructor:
 * 0 for audit questions, 1 for mandal agenda resolutions, and any other value for the PTM class
 * spinner. The context and data fields are typed Object and cast in each case, so each code needs
 * its matching pair: an AuditQuestionAdapter and AuditSubQuestionsList, a MandalAgendaAdapter and
 * AgendaViewHolder, or a PtmInviteesActivity and Spinner. In cases 0 and 1, spinner position 0 is
 * a placeholder, so option lists are indexed with position - 1. onNothingSelected does nothing.
 */
package app.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners2.PtmInviteesCallback;
import app.network.ApiClient;
import helpers.ViewInflater;
import agenda.ui.AgendaViewHolder;

import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final Object context;
    public final Object data;

    public SpinnerItemSelectedListener(int type, Object context, Object data) {
        this.type = type;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int type = this.type;
        Object data = this.data;
        Object context = this.context;
        switch (type) {
            case 0:
                // audit
            {
                try {
                    // Any position other than the placeholder maps to the filtered option at
                    // position - 1; the placeholder clears the answer in the else branch.
                    if (position != 0) {
                        ((AuditQuestionAdapter) context).dropdownOptions = new ArrayList<AuditOptions>();
                        // dropdownOptions is rebuilt on every selection from allOptions, keeping
                        // only options whose module, component and sub-component ids all equal
                        // this question's, ignoring case; a null allOptions leaves it empty.
                        if (((AuditQuestionAdapter) context).allOptions != null) {
                            for (int i = 0; i < ((AuditQuestionAdapter) context).allOptions.size(); i++) {
                                if (((AuditSubQuestionsList) data).getModuleID().equalsIgnoreCase(((AuditQuestionAdapter) context).allOptions.get(i).getModuleID()) &&
                                        ((AuditSubQuestionsList) data).getComponentID().equalsIgnoreCase(((AuditQuestionAdapter) context).allOptions.get(i).getComponentID()) &&
                                        ((AuditSubQuestionsList) data).getSubComponentID().equalsIgnoreCase(((AuditQuestionAdapter) context).allOptions.get(i).getSubComponentID())) {
                                    ((AuditQuestionAdapter) context).dropdownOptions.add(((AuditQuestionAdapter) context).allOptions.get(i));
                                }
                            }
                        }
                        ArrayList<String> selectedValueST = new ArrayList<>();
                        // The labels come from dependentId: if it contains ==, it is split on ==
                        // and passed to buildSpinnerOptions with false; otherwise, if it contains
                        // a comma, it is split on commas and passed with true; otherwise
                        // dropdownOptions are mapped through FieldExtractor(4). The == test runs
                        // first, so A==B,C takes the first path with parts A and B,C.
                        selectedValueST.addAll(((AuditSubQuestionsList) data).dependentId.contains("==") ?
                                ((AuditQuestionAdapter) context).buildSpinnerOptions(false, ((AuditSubQuestionsList) data).dependentId.split("==")) :
                                ((AuditSubQuestionsList) data).dependentId.contains(",") ?
                                        ((AuditQuestionAdapter) context).buildSpinnerOptions(true, ((AuditSubQuestionsList) data).dependentId.split(",")) :
                                        (Collection) ((AuditQuestionAdapter) context).dropdownOptions.stream().map(new FieldExtractor(4)).collect(Collectors.toList()));
                        // This list must match what the spinner shows, because position - 1
                        // indexes into it; a shorter list throws, and the catch below swallows the
                        // exception.
                        ArrayList<String> optionsStringAfterFiltering = ((AuditQuestionAdapter) context).filterVisibleOptions(selectedValueST);
                        // The question's row comes from the spinner's tag, which must be an
                        // Integer index into questions. valueChanged compares the new label with
                        // the stored value before it is overwritten, ignoring case.
                        if (!optionsStringAfterFiltering.isEmpty()) {
                            ((AuditQuestionAdapter) context).selectedValue = optionsStringAfterFiltering.get(position - 1);
                            ((AuditQuestionAdapter) context).valueChanged = !((AuditQuestionAdapter) context).selectedValue.equalsIgnoreCase(((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).getValue());
                            // Choosing Others, in any case, sets the flag and keeps any typed
                            // text; any other choice clears the flag and the text.
                            if (optionsStringAfterFiltering.get(position - 1).equalsIgnoreCase("Others")) {
                                ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersFlag("Y");
                            } else {
                                ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersFlag("N");
                                ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersValue("");
                            }
                            // Dependents are refreshed and the list redrawn only when the new
                            // label differs exactly from the stored one, so this check must run
                            // before setValue; because it is case-sensitive, Yes replacing yes
                            // still triggers a refresh.
                            if (!optionsStringAfterFiltering.get(position - 1).equals(((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).getValue())) {
                                ((AuditQuestionAdapter) context).refreshDependents(((AuditSubQuestionsList) data).subComponentID);
                                ((AuditQuestionAdapter) context).notifyDataSetChanged();
                            }
                            ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setValue(optionsStringAfterFiltering.get(position - 1));
                            ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setSelectedOptionId(optionsStringAfterFiltering.get(position - 1));
                            // Returning here keeps the option id just set; the other two paths
                            // fall through and clear it below.
                            return;
                        } else {
                            ((AuditQuestionAdapter) context).selectedValue = "";
                            ((AuditQuestionAdapter) context).valueChanged = !((AuditQuestionAdapter) context).selectedValue.equalsIgnoreCase(((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).getValue());
                            ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersFlag("N");
                            ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersValue("");
                            String selectedValueOptionId = "";
                            ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setValue(selectedValueOptionId);
                        }
                    } else {
                        ((AuditQuestionAdapter) context).selectedValue = "";
                        ((AuditQuestionAdapter) context).valueChanged = !((AuditQuestionAdapter) context).selectedValue.equalsIgnoreCase(((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).getValue());
                        ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersFlag("N");
                        ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setOthersValue("");
                        String selectedValueOptionId = "";
                        ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setValue(selectedValueOptionId);
                    }
                    // Reached only when the placeholder was chosen or filtering left no options;
                    // in both cases the option id is cleared.
                    String selectedValueOptionId = "";
                    ((AuditQuestionAdapter) context).questions.get((Integer) parent.getTag()).setSelectedOptionId(selectedValueOptionId);
                } catch (Exception ignored) {

                }
            }

            break;
            // The chosen option's id is stored as the resolution name of the agenda item at the
            // holder's current adapter position; on the placeholder only the name is cleared, and
            // the layouts keep their last visibility.
            case 1:
                // smc >> mandal_agenda
                if (position > 0) {
                    ((com.ap.schoolattendance.beans.smc.SubmitAgenda) ((MandalAgendaAdapter) context).items.get(((AgendaViewHolder) data).getAdapterPosition())).
                            setResolutionName(((com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean) ((MandalAgendaAdapter) context).options.get(position - 1)).getOptionId());
                    // The option id decides which remarks layout is shown: P1 shows the radio
                    // group, P2 the percentage remarks and P3 the reasons remarks, compared
                    // ignoring case; any other id hides all three.
                    if (((com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean) ((MandalAgendaAdapter) context).options.get(position - 1)).getOptionId().equalsIgnoreCase("P1")) {
                        ((AgendaViewHolder) data).resolutionRadioLayout.setVisibility(View.VISIBLE);
                        ((AgendaViewHolder) data).percentageRemarksLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).reasonsRemarksLayout.setVisibility(View.GONE);
                    } else if (((com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean) ((MandalAgendaAdapter) context).options.get(position - 1)).getOptionId().equalsIgnoreCase("P2")) {
                        ((AgendaViewHolder) data).resolutionRadioLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).percentageRemarksLayout.setVisibility(View.VISIBLE);
                        ((AgendaViewHolder) data).reasonsRemarksLayout.setVisibility(View.GONE);
                    } else if (((com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean) ((MandalAgendaAdapter) context).options.get(position - 1)).getOptionId().equalsIgnoreCase("P3")) {
                        ((AgendaViewHolder) data).resolutionRadioLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).percentageRemarksLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).reasonsRemarksLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((AgendaViewHolder) data).resolutionRadioLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).percentageRemarksLayout.setVisibility(View.GONE);
                        ((AgendaViewHolder) data).reasonsRemarksLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((com.ap.schoolattendance.beans.smc.SubmitAgenda) ((MandalAgendaAdapter) context).items.get(((AgendaViewHolder) data).getAdapterPosition())).
                            setResolutionName("");

                }
                break;

            // The selection is read from the Spinner held in data, not from the callback's
            // arguments, and its text is stored in GlobalDeclarations.clas_val even when it is the
            // placeholder.
            default:
                // PTM - grade
                GlobalDeclarations.clas_val = ((Spinner) data).getSelectedItem().toString();
                int selPos = ((Spinner) data).getSelectedItemPosition();
                // At position 0 the shown item, which must be a TextView, becomes a red Select
                // class prompt with an error set, and the parents list is emptied by removing its
                // adapter.
                if (selPos == 0) {
                    TextView errorText = (TextView) ((Spinner) data).getSelectedView();
                    errorText.setError("");
                    errorText.setTextColor(Color.RED);
                    errorText.setText("Select class");
                    ((PtmInviteesActivity) context).parentsRv.setAdapter(null);
                } else {
                    // The request carries the session values from GlobalDeclarations plus the
                    // chosen class under the module GetParents; createRequest receives the
                    // progress dialog after its message is set.
                    final String clas_val = GlobalDeclarations.clas_val;
                    ((PtmInviteesActivity) context).progressDialog.setMessage("Please wait...");
                    CommonRequest request = ViewInflater.createRequest(((PtmInviteesActivity) context).progressDialog);
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("GetParents");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setClassId(clas_val);
                    if (Utils.isNetworkConnected(((PtmInviteesActivity) context))) {
                        try {
                            // The call is queued asynchronously, and its result goes to
                            // PtmInviteesCallback with code 2.
                            ApiClient.getInstance().getApiService().getPtmParents(request).enqueue(new PtmInviteesCallback(((PtmInviteesActivity) context), 2));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Both when queuing throws and when there is no network, the progress
                            // dialog is closed only if it exists, is showing and the activity is
                            // not finishing, and a message dialog follows.
                            if (((PtmInviteesActivity) context).progressDialog != null && ((PtmInviteesActivity) context).progressDialog.isShowing() && !((PtmInviteesActivity) context).isFinishing()) {
                                ((PtmInviteesActivity) context).progressDialog.dismiss();
                            }
                            ((PtmInviteesActivity) context).getString(R.string.app_name);
                            Utils.showMessageDialog(((PtmInviteesActivity) context), ((PtmInviteesActivity) context).getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), true);
                        }
                    } else {
                        if (((PtmInviteesActivity) context).progressDialog != null && ((PtmInviteesActivity) context).progressDialog.isShowing() && !((PtmInviteesActivity) context).isFinishing()) {
                            ((PtmInviteesActivity) context).progressDialog.dismiss();
                        }
                        ((PtmInviteesActivity) context).getString(R.string.app_name);
                        Utils.showMessageDialog(((PtmInviteesActivity) context), ((PtmInviteesActivity) context).getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), true);
                    }
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
