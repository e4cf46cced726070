/*
 * Handles clicks on the buttons of AttendanceWithMealActivity. The action number given at
 * construction picks one of four behaviours: going back, going home, showing the image submitted
 * earlier, or validating and confirming the attendance entry. The submit path checks three things
 * in turn: the meal-item quantity fields enabled by the GlobalDeclarations flags, a not-attending
 * reason for each absent student, and each quantity against the attended count from countAttended.
 * When every check passes, it copies the records into a SharedLists list, counts them in
 * activity.pendingCount, and opens a confirmation dialog whose yes button hands off to another
 * listener. Every branch reads and writes the activity's fields directly.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public final class AttendanceWithMealClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back, 1 goes home, 2 shows the submitted image, and
     * any other value runs the submit validation.
     */
    public final int action;
    /**
     * Activity whose views, adapter, counters and shared state every branch reads or updates
     * directly.
     */
    public final AttendanceWithMealActivity activity;

    public AttendanceWithMealClickListener(AttendanceWithMealActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 :
                activity.onBackPressed();
                break;

            case 1 : {
                Intent intent;
                // SuperAppFlag equal to Y in any letter case selects MainActivity; a missing key
                // defaults to empty text and so selects LandingActivityNew.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag","").equalsIgnoreCase("Y")) {
                    intent = new Intent(activity, MainActivity.class);
                }
                else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }

                // setFlags replaces any flags already on the intent; CLEAR_TOP means that, when
                // the target is already in the task, the activities above it, this one included,
                // are closed instead of a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }

            case 2 : {
                // Opens a dialog showing the image at activity.firstImageUrl; the no button is
                // hidden so the only way out is yes, handled by DialogActionListener with code 13.
                Dialog confirmDialog = new TypedHolder(11).showSubmittedImageDialog(activity,activity.firstImageUrl);
                Button yes1 = (Button) confirmDialog.findViewById(R.id.yes);
                Button no1 = (Button) confirmDialog.findViewById(R.id.no);
                no1.setVisibility(View.GONE);
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default window frame.
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                yes1.setOnClickListener(new DialogActionListener(confirmDialog,13));
                break;
            }

            default: {
                // Cleared when a meal-item field required by the flags is blank. The student check
                // below still runs either way, so one click can show both an inline field error
                // and a reason dialog.
                boolean mealInputsValid = true;
                // Meal-item fields are checked only when MDMFlag is Y, compared with
                // equalsIgnoreCase, so a lowercase y also counts.
                if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                    // Ends up as the first blank required field in the order egg, chikki, ragi,
                    // and stays null when every required field has text.
                    EditText editText = null;
                    String error = "";
                    // Flag combinations without a branch here need no input check
                    if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                        // A zero result from AttendanceUtils.trimmedTextLength marks the field as
                        // missing; the else-if chain stops at the first missing one, so only one
                        // error is raised per click.
                        if (AttendanceUtils.trimmedTextLength(activity.eggsRequiredInput) == 0) {
                            editText = activity.eggsRequiredInput;
                            error = activity.getString(R.string.enter_egg_number);
                        } else if (AttendanceUtils.trimmedTextLength(activity.chikkiRequiredInput) == 0) {
                            editText = activity.chikkiRequiredInput;
                            error = activity.getString(R.string.enter_chikki_number);
                        } else if (AttendanceUtils.trimmedTextLength(activity.ragiRequiredInput) == 0) {
                            editText = activity.ragiRequiredInput;
                            error = activity.getString(R.string.enter_ragi_number);
                        }
                    } else if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.RagiFlag.equalsIgnoreCase("N")) {
                        if (AttendanceUtils.trimmedTextLength(activity.eggsRequiredInput) == 0) {
                            editText = activity.eggsRequiredInput;
                            error = activity.getString(R.string.enter_egg_number);
                        } else if (AttendanceUtils.trimmedTextLength(activity.chikkiRequiredInput) == 0) {
                            editText = activity.chikkiRequiredInput;
                            error = activity.getString(R.string.enter_chikki_number);
                        }
                    } else if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.chikkiFlag.equalsIgnoreCase("N") &&
                            GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                        if (AttendanceUtils.trimmedTextLength(activity.eggsRequiredInput) == 0) {
                            editText = activity.eggsRequiredInput;
                            error = activity.getString(R.string.enter_egg_number);
                        } else if (AttendanceUtils.trimmedTextLength(activity.ragiRequiredInput) == 0) {
                            editText = activity.ragiRequiredInput;
                            error = activity.getString(R.string.enter_ragi_number);
                        }
                    } else if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.chikkiFlag.equalsIgnoreCase("N") &&
                            GlobalDeclarations.RagiFlag.equalsIgnoreCase("N")) {
                        if (AttendanceUtils.trimmedTextLength(activity.eggsRequiredInput) == 0) {
                            editText = activity.eggsRequiredInput;
                            error = activity.getString(R.string.enter_egg_number);
                        }
                    } else if (GlobalDeclarations.eggFlag.equalsIgnoreCase("N") &&
                            GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y") &&
                            GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                        if (AttendanceUtils.trimmedTextLength(activity.chikkiRequiredInput) == 0) {
                            editText = activity.chikkiRequiredInput;
                            error = activity.getString(R.string.enter_chikki_number);
                        } else if (AttendanceUtils.trimmedTextLength(activity.ragiRequiredInput) == 0) {
                            editText = activity.ragiRequiredInput;
                            error = activity.getString(R.string.enter_ragi_number);
                        }
                    }
                    // Only one field receives focus and the error even when several are blank, so
                    // the next blank field is reported on a later click.
                    if (editText != null) {
                        String errorMessage = error;
                        editText.requestFocus();
                        // The message is wrapped in an HTML font tag and parsed by Html.fromHtml
                        // so the error text renders in red.
                        editText.setError(Html.fromHtml("<font color='red'>" + errorMessage + "</font>"));
                        mealInputsValid = false;
                    }
                }
                // Kept separate from mealInputsValid; both must stay true for anything to be
                // submitted.
                boolean validate = true;
                // Stops at the first student whose attendance flag is N in any case and whose
                // reason id is null or empty, so only that student is named. For example, with A
                // present and B and C both absent without reasons, only B is reported.
                for (int i = 0; i < activity.studentAdapter.students.size(); i++) {
                    if (activity.studentAdapter.students.get(i).getAttendanceFlag().equalsIgnoreCase("N") &&
                            (activity.studentAdapter.students.get(i).getNotAttendedReasonId() == null ||
                                    activity.studentAdapter.students.get(i).getNotAttendedReasonId().equalsIgnoreCase(""))) {
                        validate = false;
                        String message = "Please select not attending reason for " +
                                activity.studentAdapter.students.get(i).getChildName() + " ( " +
                                activity.studentAdapter.students.get(i).getChildId() + " )";
                        Utils.showDialogForContext(activity, message);
                        break;
                    }
                }
                // If either check failed, the error already shown is the only result of the click.
                if (validate) {
                    if (mealInputsValid) {
                        // With isFromHm Y, all three quantity fields are parsed and childrenData
                        // is confirmed. With any other value, the adapter's students are confirmed
                        // through one of two listeners, depending on MDMFlag.
                        if (activity.isFromHm.equalsIgnoreCase("Y")) {
                            String classId, medium;
                            // Reset so the copy loop below counts records from zero on every
                            // click.
                            activity.pendingCount = 0;
                            if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                // With MDMFlag Y the meal count string from countMeals goes into
                                // selectedClass; otherwise 0 is stored. That value is shown in the
                                // confirmation dialog.
                                if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                                    classId = AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                                }
                                else {
                                    classId = "0";
                                }
                            }
                            else if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                                classId = AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                            }
                            else {
                                classId = "0";
                            }
                            activity.selectedClass = classId;
                            // The attended count as a string; it is the ceiling for each quantity
                            // below and is also kept in mediumFilter for the dialog.
                            medium = AttendanceWithMealActivity.countAttended(activity.studentAdapter.students);
                            activity.mediumFilter  = medium;
                            AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                            // All three fields are read on this path. An empty field counts as 0;
                            // Integer.parseInt throws NumberFormatException on non-numeric text.
                            activity.attendedCount = activity.eggsRequiredInput.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(activity.eggsRequiredInput.getText().toString().trim());
                            // attendedCount above takes the egg number, reasonCount takes the
                            // chikki number and mealCount below takes the ragi number, and the
                            // dialog receives them in that order.
                            activity.reasonCount = activity.chikkiRequiredInput.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(activity.chikkiRequiredInput.getText().toString().trim());
                            activity.mealCount = activity.ragiRequiredInput.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(activity.ragiRequiredInput.getText().toString().trim());
                            // A quantity may not exceed the attended count; the first one that
                            // does is reported and the rest are not checked. For example, with
                            // medium 20, eggs 20 and chikki 25 show the chikki message, while eggs
                            // 20 alone passes because the test is strictly greater than.
                            if (activity.attendedCount > Integer.parseInt(medium)) {
                                validate = false;
                                Utils.showDialogForContext(activity, activity.getString(R.string.check_egg_required_number));
                            } else if (activity.reasonCount > Integer.parseInt(medium)) {
                                validate = false;
                                Utils.showDialogForContext(activity, activity.getString(R.string.check_chikki_required_number));
                            } else if (activity.mealCount > Integer.parseInt(medium)) {
                                validate = false;
                                Utils.showDialogForContext(activity, activity.getString(R.string.check_ragi_floor_number));
                            }
                            if (validate) {
                                // Cleared first so records from an earlier click are not carried
                                // over. On this path the childrenData records are copied, and
                                // pendingCount ends equal to their number.
                                SharedLists.quaternaryList.clear();
                                if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                    for (int i = 0; i < activity.childrenData.size(); i++) {
                                        SharedLists.quaternaryList.add(activity.childrenData.get(i));
                                        activity.pendingCount++;
                                    }
                                } else {
                                    for (int i = 0; i < activity.studentAdapter.students.size(); i++) {
                                        SharedLists.primaryList.add(activity.studentAdapter.students.get(i));
                                        activity.pendingCount++;
                                    }
                                }
                                String.valueOf(activity.pendingCount - Integer.parseInt(activity.mediumFilter));
                                // The dialog shows the attended count, the meal count and the egg,
                                // chikki and ragi numbers. Yes goes to DialogClickListener with
                                // code 15 and the activity; no goes to DialogActionListener with
                                // code 12.
                                Dialog confirmDialog = new TypedHolder(11).showAttendanceDialog(activity, activity.mediumFilter, activity.selectedClass,
                                        String.valueOf(activity.attendedCount), String.valueOf(activity.reasonCount),
                                        String.valueOf(activity.mealCount));
                                Button yes = (Button) confirmDialog.findViewById(R.id.yes);
                                Button no = (Button) confirmDialog.findViewById(R.id.no);
                                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                yes.setOnClickListener(new DialogClickListener(15, activity, confirmDialog));
                                no.setOnClickListener(new DialogActionListener(confirmDialog, 12));
                            }
                        }
                        else {
                            // Outside the HM path, a field counts only when its flag is Y and its
                            // trimmed text is not empty; otherwise its number stays 0, so a
                            // disabled item can never fail the limit check.
                            if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                                int attCount = 0, reason = 0, ragi = 0;
                                String error;
                                if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y") &&
                                        !activity.eggsRequiredInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    attCount = Integer.parseInt(activity.eggsRequiredInput.getText().toString().trim());
                                }
                                if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y") &&
                                        !activity.chikkiRequiredInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    reason = Integer.parseInt(activity.chikkiRequiredInput.getText().toString().trim());
                                }
                                if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y") &&
                                        !activity.ragiRequiredInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    ragi = Integer.parseInt(activity.ragiRequiredInput.getText().toString().trim());
                                }
                                // The ceiling for the three quantities, parsed from the string
                                // that countAttended returns.
                                String mediumCount = AttendanceWithMealActivity.countAttended(activity.studentAdapter.students);

                                if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                    AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                                }
                                else AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                                // Uses the same order and strict comparison as the HM path; error
                                // holds the first failing message, or empty text when all three
                                // pass.
                                if (attCount > Integer.parseInt(mediumCount)) {
                                    validate = false;
                                    error = activity.getString(R.string.check_egg_required_number);
                                } else if (reason > Integer.parseInt(mediumCount)) {
                                    validate = false;
                                    error = activity.getString(R.string.check_chikki_required_number);
                                } else if (ragi > Integer.parseInt(mediumCount)) {
                                    validate = false;
                                    error = activity.getString(R.string.check_ragi_floor_number);
                                } else {
                                    validate = true;
                                    error = "";
                                }
                                if (validate) {
                                    activity.pendingCount = 0;
                                    // Both shared lists are emptied before copying so neither
                                    // keeps records from an earlier click. Here the adapter's
                                    // students go into primaryList and pendingCount ends at their
                                    // number.
                                    SharedLists.quaternaryList.clear();
                                    SharedLists.primaryList.clear();
                                    if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                        for (int i = 0; i < activity.studentAdapter.students.size(); i++) {
                                            SharedLists.quaternaryList.add(activity.childrenData.get(i));
                                            activity.pendingCount++;
                                        }
                                    } else {
                                        for (int i = 0; i < activity.studentAdapter.students.size(); i++) {
                                            SharedLists.primaryList.add(activity.studentAdapter.students.get(i));
                                            activity.pendingCount++;
                                        }
                                    }

                                    // Recomputed from the same student list after validation; both
                                    // values go to the dialog and to the submit listener.
                                    String selectedClass = AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);

                                    mediumCount = AttendanceWithMealActivity.countAttended(activity.studentAdapter.students);
                                    if (!activity.isFromHm.equalsIgnoreCase("Y")) {
                                        Dialog confirmDialog = new TypedHolder(11).showAttendanceDialog(activity, mediumCount, selectedClass,
                                                String.valueOf(attCount), String.valueOf(reason), String.valueOf(ragi));
                                        Button yes = (Button) confirmDialog.findViewById(R.id.yes);
                                        Button no = (Button) confirmDialog.findViewById(R.id.no);
                                        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        // AttendanceSubmitClickListener receives this listener,
                                        // the dialog, the egg, chikki and ragi numbers, the meal
                                        // count, the attended count and 0. No is handled by
                                        // DialogActionListener with code 14.
                                        yes.setOnClickListener(new AttendanceSubmitClickListener(this, confirmDialog,
                                                attCount, reason, ragi, selectedClass, mediumCount, 0));
                                        no.setOnClickListener(new DialogActionListener(confirmDialog,14));
                                    }
                                } else {
                                    // Shows the message for the first quantity that exceeded the
                                    // attended count.
                                    Utils.showDialogForContext(activity, error);
                                }
                            } else {
                                // With MDMFlag not Y there are no quantities to check, so the
                                // records are copied straight away and the dialog opens.
                                activity.pendingCount = 0;
                                SharedLists.quaternaryList.clear();
                                SharedLists.primaryList.clear();
                                if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                    for (int i = 0; i < activity.childrenData.size(); i++) {
                                        SharedLists.quaternaryList.add(activity.childrenData.get(i));
                                        activity.pendingCount++;
                                    }
                                } else {
                                    for (int i = 0; i < activity.studentAdapter.students.size(); i++) {
                                        SharedLists.primaryList.add(activity.studentAdapter.students.get(i));
                                        activity.pendingCount++;
                                    }
                                }

                                String medium;
                                // Stored on the activity, although the dialog below is given 0 as
                                // its meal count.
                                activity.selectedClass = AttendanceWithMealActivity.countMeals(activity.studentAdapter.students);
                                if (activity.isFromHm.equalsIgnoreCase("Y")) {
                                    medium = AttendanceWithMealActivity.countAttended(activity.studentAdapter.students);
                                }
                                else medium = AttendanceWithMealActivity.countAttended(activity.studentAdapter.students);
                                // Egg and chikki are shown as 0. The last value is
                                // activity.mealCount as it already stands, because this path never
                                // assigns it.
                                Dialog confirmDialog = new TypedHolder(11).showAttendanceDialog(activity, medium, "0",
                                        String.valueOf(0), String.valueOf(0), String.valueOf(activity.mealCount));
                                Button yes = (Button) confirmDialog.findViewById(R.id.yes);
                                Button no = (Button) confirmDialog.findViewById(R.id.no);
                                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                String finalMediumFilter = medium;
                                // Yes goes to AttendanceConfirmClickListener with this listener,
                                // the dialog, the attended count and 0; no goes to
                                // DialogActionListener with code 15.
                                yes.setOnClickListener(new AttendanceConfirmClickListener(this, confirmDialog,
                                        finalMediumFilter, 0));
                                no.setOnClickListener(new DialogActionListener(confirmDialog, 15));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
