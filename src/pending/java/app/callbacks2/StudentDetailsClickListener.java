package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Code 0 opens the details view, code 1 validates the form, and any other code moves to the next
 * career module.
 */
public final class StudentDetailsClickListener
        implements View.OnClickListener {

    public final int actionId; public final StudentDetailsActivity activity;

    public StudentDetailsClickListener(StudentDetailsActivity activity, int eventCode) {
        actionId = eventCode; this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int code = actionId; StudentDetailsActivity observer = activity;
        switch (code) {
            default:
                {
                    int DEFAULT_VALUE2 = StudentDetailsActivity.DEFAULT_VALUE;
                    // Open the screen of the module after the current one, or the dashboard after the last one
                    for (int i = 0; i < GlobalDeclarations.globalCareerModuleList.size(); i++) {
                        // The loop does not stop at a match. Every list entry with the current
                        // module id starts an activity, and with no match nothing opens.
                        if (observer.module.getModuleId().equals(GlobalDeclarations.globalCareerModuleList.get(i).getModuleId())) {
                            Intent nextIntent;
                            // The last module in the list, and modules "6" and "9", lead back to
                            // the dashboard instead of onward.
                            if (i != GlobalDeclarations.globalCareerModuleList.size() - 1 && !observer.module.getModuleId().equals("6") && !observer.module.getModuleId().equals("9")) {
                                ArrayList<Module> globalCareerModuleList = GlobalDeclarations.globalCareerModuleList;
                                int nextIndex = i + 1;
                                // A next module with id "2", "4.1" or "4.2" opens
                                // StudentDetailsActivity again. Any other next module opens
                                // BasicDetailsActivity.
                                if (!globalCareerModuleList.get(nextIndex).getModuleId().equals("2") && !GlobalDeclarations.globalCareerModuleList.get(nextIndex).getModuleId().equals("4.1") && !GlobalDeclarations.globalCareerModuleList.get(nextIndex).getModuleId().equals("4.2")) {
                                    nextIntent = new Intent(observer, BasicDetailsActivity.class);
                                } else {
                                    nextIntent = new Intent(observer, StudentDetailsActivity.class);
                                }
                                // The next module travels as the "Module" extra, and the opened
                                // screen works from it.
                                nextIntent.putExtra("Module", GlobalDeclarations.globalCareerModuleList.get(nextIndex));
                            } else {
                                nextIntent = new Intent(observer, CareerAndMentalHealthDashboard.class);
                            }
                            observer.startActivity(nextIntent);
                        }
                    }
                    break;
                }
            case 0:
                {
                    int DEFAULT_VALUE2 = StudentDetailsActivity.DEFAULT_VALUE;
                    // CLEAR_TOP returns to an existing ViewDetailsActivity in the task, closing
                    // the screens above it.
                    observer.startActivity(new Intent(observer, ViewDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                }
            case 1:
                {
                    // Both collections are emptied before validation, so each click starts from
                    // empty lists.
                    observer.submissionData.clear();
                    observer.submissionList.clear();
                    MyViewModelFactoryInfra mvmf = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                    DynamicFormViewModelInfra submitObservationViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(observer, mvmf).get(DynamicFormViewModelInfra.class);
                    ValidateField.Companion.validateFieldAndReturnJson(observer, submitObservationViewModel);
                    break;
                }
        }
    }
}
