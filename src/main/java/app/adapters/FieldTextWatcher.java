/*
 * Routes text changes from the input fields of three adapters into their row data, with behaviour
 * picked by mode. Mode 0 stores the text as a learning-progress value on every change. Mode 1
 * checks marks against a maximum and refreshes the total. Mode 2 stores non-blank text once
 * editing settles. position names the row the watcher serves: in mode 1 the adapter sets it before
 * each bind, while mode 2 gets it once from the constructor.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ByjusPerformanceItem;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.PositionedRunnable;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;

import app.callbacks.ApplicationListAdapter;

import java.util.ArrayList;

public final class FieldTextWatcher implements TextWatcher {

    public int position;
    public final RecyclerView.Adapter adapter;
    public int mode = 0;

    public FieldTextWatcher(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    public FieldTextWatcher(MultiTypeAdapter3 adapter) {
        this(adapter, 0);
    }

    public FieldTextWatcher(DeviceLeaveMarksAdapter adapter) {
        this(adapter, 1);
    }

    /**
     * The int argument is stored as position, not as mode; this constructor always selects mode 2.
     */
    public FieldTextWatcher(ApplicationListAdapter adapter, int mode) {
        this.mode = 2;
        this.adapter = adapter;
        this.position = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int n, int n2, int n3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                // Only non-blank text is stored, so an emptied field keeps its previous value.
                if (editable.toString() != null && editable.toString().trim().length() > 0)
                    ((ApplicationDataList) ((ApplicationListAdapter) this.adapter).items.get(this.position)).setValue(editable.toString());
            }
        }

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {

        switch (this.mode) {
            case 0: {
                ((ByjusPerformanceItem) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).setLearningProgress(charSequence.toString());
                break;
            }
            case 1: {
                // The adapter's userId must hold a ListMarker, which is then used as a
                // StudentsMarksActivity; when it is null the change is ignored.
                ListMarker listMarker = (ListMarker) ((DeviceLeaveMarksAdapter) this.adapter).userId;
                if (listMarker != null) {
                    int itemPosition = this.position;
                    String secMarks = charSequence.toString();

                    StudentsMarksActivity studentsMarksActivity = (StudentsMarksActivity) listMarker;
                    ArrayList<Tools> tools = studentsMarksActivity.tools;
                    try {
                        String oldMarks;
                        oldMarks = tools.get(itemPosition).getMarksSecured();
                        // An empty entry or a lone dot clears the marks without a message, so
                        // partial input such as "." is never parsed.
                        if (secMarks == null || secMarks.trim().isEmpty() || secMarks.trim().equalsIgnoreCase(".")) {
                            tools.get(itemPosition).setMarksSecured("");
                        } else if (secMarks.equalsIgnoreCase("00") || secMarks.equalsIgnoreCase("0.00")) {
                            tools.get(itemPosition).setMarksSecured("");
                            Utils.showDialogForContext(studentsMarksActivity, "Please enter valid marks");
                        } else {
                            // With max marks "20", typing "25" gives 25 > 20, so the marks are
                            // cleared, a message is shown and a PositionedRunnable is posted to
                            // the list; "15" is stored. Text that is not a number throws and lands
                            // in the catch.
                            double val = Double.parseDouble(secMarks);
                            double val2 = Double.parseDouble(tools.get(itemPosition).getMaxMarks());
                            if (val > val2) {

                                tools.get(itemPosition).setMarksSecured("");
                                Utils.showDialogForContext(studentsMarksActivity, "Secured marks for " + tools.get(itemPosition).getToolName() + " should not be greater than " + tools.get(itemPosition).getMaxMarks());
                                studentsMarksActivity.marksRv.post(new PositionedRunnable(studentsMarksActivity, itemPosition, 0));

                            } else {
                                tools.get(itemPosition).setMarksSecured(secMarks);
                            }
                        }
                        if (studentsMarksActivity.marksAdapter != null) {
                            // Notifying only when the stored value changed stops a loop. The
                            // rebind sets the same text and re-enters this method, but then finds
                            // nothing changed.
                            if (oldMarks == null || !oldMarks.equalsIgnoreCase(tools.get(itemPosition).getMarksSecured())) {
                                studentsMarksActivity.marksAdapter.notifyItemChanged(itemPosition);
                            }

                        }
                    } catch (Exception e) {
                        Utils.showDialogForContext(studentsMarksActivity, studentsMarksActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                    // The total is rebuilt from zero on every change, counting only non-empty
                    // marks whose addToTotal is Y; marks of 12.5 and 7 show as "19.50".
                    studentsMarksActivity.totalScore = 0;
                    for (int i = 0; i < tools.size(); i++) {
                        if (tools.get(i).getMarksSecured() != null && !tools.get(i).getMarksSecured().equalsIgnoreCase("") && tools.get(i).getAddToTotal().equalsIgnoreCase("Y")) {
                            studentsMarksActivity.totalScore = studentsMarksActivity.totalScore + Double.parseDouble(tools.get(i).getMarksSecured());
                        }
                    }
                    studentsMarksActivity.totalMarksSecuredTv.setText(String.format("%.2f", studentsMarksActivity.totalScore));

                }
            }
        }
    }
}
