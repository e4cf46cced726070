package app.attendance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;

import app.adapters.DocumentListAdapter;
import app.adapters.LeaveApprovalAdapter;
import app.adapters.MultiViewTypeAdapter;

import binding.RowViews;

import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.AttendanceWithMealAdapter;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;

import java.util.ArrayList;

/**
 * One listener for several check boxes. kind fixes the runtime types: 0
 * DocumentListAdapter/ReportRowHolder, 1 LeaveApprovalAdapter/LessonViewHolder, 2
 * MultiViewTypeAdapter/StudentViewHolder, 3 AttendanceWithMealAdapter/RowViews, and any other
 * value StudentsMarksActivity with a String subject id as holder. A mismatch throws
 * ClassCastException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object holder;
    public final int position;

    public CheckedChangeListener(f0_2 adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        owner = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Argument order differs from the other constructor: position comes before holder.
     */
    public CheckedChangeListener(Object owner, int position, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        int toolIndex = 0;
        String flag = "Y";
        Object owner = this.owner;
        int position = this.position;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                // Kinds 0 to 2 read the holder's check box, not isChecked. For kind 0, index 2 of
                // the row holds "Y" or "N", so each row needs at least three entries.
                if (((ReportRowHolder) holder).checkBox.isChecked()) {
                    ((ArrayList) ((DocumentListAdapter) owner).items.get(position)).set(2, "Y");
                } else {
                    DocumentListAdapter adapter = (DocumentListAdapter) owner;
                    ((ArrayList) adapter.items.get(position)).set(2, "N");
                    // Unchecking adds the row's first entry to colors once. Checking again never
                    // removes it.
                    ArrayList colors = (ArrayList) adapter.colors;
                    ArrayList items = adapter.items;
                    if (!colors.contains(((ArrayList) items.get(position)).get(0))) {
                        colors.add((String) ((ArrayList) items.get(position)).get(0));
                    }
                }
                ((DocumentListAdapter) owner).notifyItemChanged(position);
                return;
            // Kinds 1 and 2 change the row flag (index 1 and index 2) without notifying the
            // adapter.
            case 1: {
                boolean checked = ((LessonViewHolder) holder).checkBox.isChecked();
                LeaveApprovalAdapter adapter = (LeaveApprovalAdapter) owner;
                ArrayList row;
                if (checked) {
                    row = (ArrayList) adapter.items.get(position);
                } else {
                    row = (ArrayList) adapter.items.get(position);
                    flag = "N";
                }
                row.set(1, flag);
                return;
            }
            case 2: {
                boolean checked = ((StudentViewHolder) holder).checkBox.isChecked();
                MultiViewTypeAdapter adapter = (MultiViewTypeAdapter) owner;
                ArrayList row;
                if (checked) {
                    row = (ArrayList) ((ArrayList) adapter.items).get(position);
                } else {
                    row = (ArrayList) ((ArrayList) adapter.items).get(position);
                    flag = "N";
                }
                row.set(2, flag);
                return;
            }
            case 3: {
                AttendanceWithMealAdapter adapter = (AttendanceWithMealAdapter) owner;
                AttendanceWithMealActivity activity = adapter.activity;
                AttendanceWithMealActivity current;
                int count;
                if (isChecked) {
                    // isFromHm must be non-null. "Y" in any case selects childrenData and
                    // studentSubs, and anything else selects students.
                    boolean fromHm = activity.isFromHm.equalsIgnoreCase("Y");
                    current = adapter.activity;
                    ArrayList list;
                    // Both lists are written at the same position, so childrenData and studentSubs
                    // must be index-aligned.
                    if (fromHm) {
                        ((ChildsData) current.childrenData.get(position)).setAttendanceFlag("Y");
                        ((StudentsDatumSub) current.studentSubs.get(position)).setAttendanceFlag("Y");
                        ((ChildsData) current.childrenData.get(position)).setNotAttendedReasonId("");
                        list = current.studentSubs;
                    } else {
                        ((StudentsDatumSub) current.students.get(position)).setAttendanceFlag("Y");
                        list = current.students;
                    }
                    ((StudentsDatumSub) list.get(position)).setNotAttendedReasonId("");
                    RowViews views = (RowViews) holder;
                    ((LinearLayout) views.reasonLayout).setVisibility(View.GONE);
                    ((CheckBox) views.mealCheckBox).setEnabled(true);
                    // selectedPosition goes up by one on check and down by one on uncheck, with no
                    // bounds check.
                    count = current.selectedPosition + 1;
                } else {
                    boolean fromHm = activity.isFromHm.equalsIgnoreCase("Y");
                    current = adapter.activity;
                    ArrayList list;
                    if (fromHm) {
                        ((ChildsData) current.childrenData.get(position)).setAttendanceFlag("N");
                        ((ChildsData) current.childrenData.get(position)).setMealsFlag("N");
                        ((StudentsDatumSub) current.studentSubs.get(position)).setAttendanceFlag("N");
                        ((StudentsDatumSub) current.studentSubs.get(position)).setMealsFlag("N");
                        ((ChildsData) current.childrenData.get(position)).setNotAttendedReasonId("");
                        list = current.studentSubs;
                    } else {
                        ((StudentsDatumSub) current.students.get(position)).setAttendanceFlag("N");
                        ((StudentsDatumSub) current.students.get(position)).setMealsFlag("N");
                        list = current.students;
                    }
                    ((StudentsDatumSub) list.get(position)).setNotAttendedReasonId("");
                    // Unchecking attendance also unchecks and disables the meal box, matching the
                    // meals flag "N" set above.
                    RowViews views = (RowViews) holder;
                    ((LinearLayout) views.reasonLayout).setVisibility(View.VISIBLE);
                    ((CheckBox) views.mealCheckBox).setChecked(false);
                    ((CheckBox) views.mealCheckBox).setEnabled(false);
                    count = current.selectedPosition - 1;
                }
                current.selectedPosition = count;
                boolean fromHm = adapter.activity.isFromHm.equalsIgnoreCase("Y");
                ArrayList allStudents = adapter.allStudents;
                AttendanceWithMealActivity target = adapter.activity;
                TextView attendedText;
                StringBuilder builder;
                // Copy the flags of the changed student into the full student list.
                if (fromHm) {
                    // Every row in the list is copied, not just position, at a cost of list size
                    // times allStudents size. Matching uses childId ignoring case, and all matches
                    // are updated.
                    for (int studentIndex = 0; studentIndex < target.studentSubs.size(); studentIndex++) {
                        for (int allIndex = 0; allIndex < allStudents.size(); allIndex++) {
                            if (((StudentsDatumSub) target.studentSubs.get(studentIndex)).getChildId()
                                    .equalsIgnoreCase(((StudentsDatumSub) allStudents.get(allIndex)).getChildId())) {
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setMealsFlag(((StudentsDatumSub) target.studentSubs.get(studentIndex)).getMealsFlag());
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setAttendanceFlag(((StudentsDatumSub) target.studentSubs.get(studentIndex)).getAttendanceFlag());
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setNotAttendedReasonId(((StudentsDatumSub) target.studentSubs.get(studentIndex))
                                        .getNotAttendedReasonId());
                            }
                        }
                    }
                    TextView mdmText = target.mdmCountText;
                    // Counts are recomputed over allStudents, so they include students not in the
                    // current list.
                    mdmText.setText("MDM - " + AttendanceWithMealActivity.countMeals(allStudents));
                    attendedText = target.attendedCountText;
                    builder = new StringBuilder("Attended - ");
                } else {
                    for (int studentIndex = 0; studentIndex < target.students.size(); studentIndex++) {
                        for (int allIndex = 0; allIndex < allStudents.size(); allIndex++) {
                            if (((StudentsDatumSub) target.students.get(studentIndex)).getChildId()
                                    .equalsIgnoreCase(((StudentsDatumSub) allStudents.get(allIndex)).getChildId())) {
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setMealsFlag(((StudentsDatumSub) target.students.get(studentIndex)).getMealsFlag());
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setAttendanceFlag(((StudentsDatumSub) target.students.get(studentIndex)).getAttendanceFlag());
                                ((StudentsDatumSub) allStudents.get(allIndex))
                                        .setNotAttendedReasonId(((StudentsDatumSub) target.students.get(studentIndex))
                                        .getNotAttendedReasonId());
                            }
                        }
                    }
                    TextView mdmText = target.mdmCountText;
                    mdmText.setText("MDM - " + AttendanceWithMealActivity.countMeals(allStudents));
                    attendedText = target.attendedCountText;
                    builder = new StringBuilder("Attended - ");
                }
                attendedText.setText(builder.append(AttendanceWithMealActivity.countAttended(allStudents)).toString());
                target.attendedCountText.setVisibility(View.VISIBLE);
                // A full refresh redraws every row, because the counts and flags of other rows may
                // change.
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                // A lesson row of LessonApprovalAdapterNew: index 1 of the row is its "Y"/"N" flag.
                ((ArrayList) ((com.ap.schoolattendance.adapters.academicmonitoring.LessonApprovalAdapterNew) owner).checkBox.get(position))
                        .set(1, isChecked ? "Y" : "N");
                return;
            }
            default: {
                StudentsMarksActivity activity = (StudentsMarksActivity) owner;
                // Every toggle clears the marks view, the selection and totalScore before either
                // branch runs.
                activity.marksRv.setAdapter(null);
                activity.saveHintTv.setVisibility(View.GONE);
                activity.toolsLayout.setVisibility(View.GONE);
                activity.marksCard.setVisibility(View.GONE);
                activity.selectedItemId = null;
                activity.totalScore = 0.0;
                // Unchecked: rebuild tools for the subject whose id matches holder, ignoring case.
                // Checked: setupSubjectMarks(position).
                if (!isChecked) {
                    activity.writtenLanguageLayout.setVisibility(View.GONE);
                    activity.examSectionRv.setAdapter(null);
                    activity.saveHintTv.setVisibility(View.VISIBLE);
                    for (int subjectIndex = 0; subjectIndex < activity.subjects.size(); subjectIndex++) {
                        if (((String) holder).equalsIgnoreCase(((SubjectTools) activity.subjects.get(subjectIndex)).getSubjectId())) {
                            // Each tool is copied with MarksSecured blank, so marks start empty
                            // and the subject's own tools are left unchanged. Only the first
                            // matching subject is used.
                            activity.tools = new ArrayList<>();
                            for (; toolIndex < ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList().size(); toolIndex++) {
                                Tools tools = new Tools();
                                tools.setToolId(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList().get(toolIndex))
                                        .getToolId());
                                tools.setToolName(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList().get(toolIndex))
                                        .getToolName());
                                tools.setMarksSecured("");
                                tools.setMaxMarks(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList().get(toolIndex))
                                        .getMaxMarks());
                                tools.setAddToTotal(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList()
                                        .get(toolIndex)).getAddToTotal());
                                tools.setIsAttended(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList()
                                        .get(toolIndex)).getIsAttended());
                                tools.setIsEditable(((Tools) ((SubjectTools) activity.subjects.get(subjectIndex)).getToolsList()
                                        .get(toolIndex)).getIsEditable());
                                activity.tools.add(tools);
                            }
                            return;
                        }
                    }
                    // With no matching subject, activity.tools keeps its previous value.
                    return;
                }
                activity.setupSubjectMarks(position);
                return;
            }
        }
    }
}
