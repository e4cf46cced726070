/*
 * Handles the buttons of the bulk student attendance screen, with the branch chosen by the action
 * id given at construction: 0 goes back, 1 goes home, 2 opens the camera screen, 3 shows the
 * submitted image, and any other id submits. Submission works through the activity's state in
 * stages. Meal-item fields are checked against the global MDM, egg, chikki and ragi flags, and
 * every absent student must have a reason. Each item count must not exceed the attended count.
 * Only then are the students copied into the shared GlobalNames lists and a summary dialog shown,
 * whose yes button carries the submit on.
 */
package com.ap.schoolattendance.workflow.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.GlobalNames;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;

public final class BulkAttendanceClickListener implements View.OnClickListener
{
    /**
     * Selects the branch of onClick: values 0 to 3 are fixed actions, and every other value means
     * submit.
     */
    public final int actionId;
    public final AIBulkStudentAttendanceActivity activity;

    public BulkAttendanceClickListener(AIBulkStudentAttendanceActivity activity, int actionId)
    {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (actionId)
        {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // The decrypted SuperAppFlag preference picks the home screen: "Y" leads to
                // MainActivity and anything else to LandingActivityNew. FLAG_ACTIVITY_CLEAR_TOP
                // brings an existing instance forward and finishes the activities above it,
                // instead of stacking a new copy.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                return;
            case 2:
                activity.startActivity(new Intent(activity, BulkStudentCameraActivity.class));
                return;
            case 3:
            {
                // Shows the image at activity.url. The no button is hidden, so the dialog offers a
                // single button, which closes it through DialogButtonClickListener id 23.
                Dialog imageDialog = new TypedHolder(29).showSubmittedImage(activity, activity.url);
                Button ok = (Button) imageDialog.findViewById(R.id.yes);
                ((Button) imageDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                imageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ok.setOnClickListener(new DialogButtonClickListener(imageDialog, 23));
                return;
            }
            default:
                // submit attendance
                break;
        }

        // flag records whether the meal-item fields pass. It is true when MDM is off; under MDM it
        // starts true and is cleared only when a required field is empty, after setFocus has been
        // given that field and its message. Flag values other than "Y" or "N" match no branch and
        // leave it true.
        boolean flag;
        if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y"))
        {
            flag = true;

            if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y"))
            {
                if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y"))
                {
                    if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y"))
                    {
                        // With all three items on, the fields are checked in the order egg,
                        // chikki, ragi, and only the first empty one is reported. For example, egg
                        // "12", chikki "" and ragi "" reports chikki.
                        if (activity.eggrq.getText().toString().trim().length() == 0)
                        {
                             AIBulkStudentAttendanceActivity.setFocus(activity.eggrq, activity.getString(R.string.enter_egg_number));
                             flag = false;
                        }
                        else if (activity.chekreq.getText().toString().trim().length() == 0)
                        {
                            AIBulkStudentAttendanceActivity.setFocus(activity.chekreq, activity.getString(R.string.enter_chikki_number));
                            flag = false;
                        }
                        else if (activity.ragireq.getText().toString().trim().length() == 0)
                        {
                            AIBulkStudentAttendanceActivity.setFocus(activity.ragireq, activity.getString(R.string.enter_ragi_number));
                             flag = false;
                        }
                        else {
                            flag = true;
                        }

                    }
                    else if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("N"))
                    {
                        // With ragi off, only egg and chikki are required.
                        if (activity.eggrq.getText().toString().trim().length() == 0)
                        {
                             AIBulkStudentAttendanceActivity.setFocus(activity.eggrq, activity.getString(R.string.enter_egg_number));
                             flag = false;
                        }
                        else if (!(activity.chekreq.getText().toString().trim().length() == 0))
                        {
                             flag = true;
                        }
                        else
                        {
                             AIBulkStudentAttendanceActivity.setFocus(activity.chekreq, activity.getString(R.string.enter_chikki_number));
                             flag = false;
                        }
                    }
                }
                else if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("N"))
                {
                     // With chikki off, egg and ragi are checked when ragi is "Y", and egg alone
                     // when ragi is "N". Any other ragi value leaves flag true without a check.
                     flag = true;
                    if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y"))
                    {
                        if (activity.eggrq.getText().toString().trim().length() == 0)
                        {
                            AIBulkStudentAttendanceActivity.setFocus(activity.eggrq, activity.getString(R.string.enter_egg_number));
                            flag = false;
                        }
                        else if (activity.ragireq.getText().toString().trim().length() == 0)
                        {
                            AIBulkStudentAttendanceActivity.setFocus(activity.ragireq, activity.getString(R.string.enter_ragi_number));
                             flag = false;
                        }
                        else {
                            flag = true;
                        }
                    }
                    else if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("N") && activity.eggrq.getText().toString().trim().length() == 0)
                    {
                        AIBulkStudentAttendanceActivity.setFocus(activity.eggrq, activity.getString(R.string.enter_egg_number));
                        flag = false;
                    }
                }
            }
            else if (GlobalDeclarations.eggFlag.equalsIgnoreCase("N"))
            {
                // With egg off and chikki on, chikki and ragi are required when ragi is on. With
                // ragi off, nothing is checked.
                if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y"))
                {
                    if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y"))
                    {
                        if (activity.chekreq.getText().toString().trim().length() == 0)
                        {
                             AIBulkStudentAttendanceActivity.setFocus(activity.chekreq, activity.getString(R.string.enter_chikki_number));
                             flag = false;
                        }
                        else if (activity.ragireq.getText().toString().trim().length() == 0)
                        {
                            AIBulkStudentAttendanceActivity.setFocus(activity.ragireq, activity.getString(R.string.enter_ragi_number));
                             flag = false;
                        }
                        else {
                             flag = true;
                        }
                    }
                    else if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("N"))
                    {
                         flag = true;
                    }
                }
                else if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("N"))
                {
                    // With only ragi on, the ragi field is the only one required.
                    if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y") && activity.ragireq.getText().toString().trim().length() == 0)
                    {
                        AIBulkStudentAttendanceActivity.setFocus(activity.ragireq, activity.getString(R.string.enter_ragi_number));
                        flag = false;
                    }
                }
            }
        }
        else
        {
             flag = true;
        }

        // every absent student needs a not-attending reason
        boolean selectFlag = true;
        // zz is declared outside the loop so that after a break it still points at the first
        // absent student without a reason, and the final alert can name that student. This check
        // runs after the field checks, so a missing reason is reported even when a field was also
        // flagged.
        int zz;
        for (zz = 0; zz < activity.adapter.arrayList.size(); zz++)
        {
            // A reason id that is null or empty counts as missing. Present students are not
            // checked.
            if (activity.adapter.arrayList.get(zz).getAttendanceFlag().equalsIgnoreCase("N")
                    && (activity.adapter.arrayList.get(zz).getNotAttendedReasonId() == null || activity.adapter.arrayList.get(zz).getNotAttendedReasonId().equalsIgnoreCase("")))
            {
                 selectFlag = false;
                 break;
            }
        }

        if (selectFlag)
        {
            // When flag is false nothing more happens here, because the empty field was already
            // passed to setFocus.
            if (flag) {
                if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                    // Head-master path: the totals and item values are written to activity fields,
                    // and ActionClickListener is later given the activity rather than the values.
                    activity.totalStudentsCount = 0;
                    if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                        if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                            // MDMCount is the meal count when MDM is on and the string "0"
                            // otherwise. attCount is the attended count as a string, and it is
                            // parsed below for each comparison.
                            activity.MDMCount = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);  //count of total meals
                        } else {
                            activity.MDMCount = "0";
                        }
                        activity.attCount = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                        AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                    } else {
                        if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                            activity.MDMCount = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                        } else {
                            activity.MDMCount = "0";
                        }
                        activity.attCount = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                        AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                    }

                    // An empty field counts as 0, so an item left blank under a flag that did not
                    // require it never fails the comparisons below.
                    activity.egg_val = activity.eggrq.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(activity.eggrq.getText().toString().trim());
                    activity.chiki_val = activity.chekreq.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(activity.chekreq.getText().toString().trim());
                    activity.ragi_val = activity.ragireq.getText().toString().trim().length() == 0 ? 0 : Integer.parseInt(activity.ragireq.getText().toString().trim());

                    // No item count may exceed the number of students attended; the first that
                    // does raises its own alert and stops the submit. For example, egg 30 with
                    // attCount "28" gives 30 > 28, so the egg alert shows and no dialog opens,
                    // while egg 28 passes.
                    if (activity.egg_val > Integer.parseInt(activity.attCount)) {
                        Utils.showAlertDialog(activity, activity.getString(R.string.check_egg_required_number));

                    } else if (activity.chiki_val > Integer.parseInt(activity.attCount)) {
                        Utils.showAlertDialog(activity, activity.getString(R.string.check_chikki_required_number));
                    } else if (activity.ragi_val > Integer.parseInt(activity.attCount)) {
                        Utils.showAlertDialog(activity, activity.getString((R.string.check_ragi_floor_number)));
                    } else {
                        // Only ChildsData is cleared here. Students are copied from
                        // activity.childsData, and totalStudentsCount, reset to 0 above, ends
                        // equal to that list's size.
                        GlobalNames.ChildsData.clear();

                        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                            for (int i = 0; i < activity.childsData.size(); i++) {
                                GlobalNames.ChildsData.add(activity.childsData.get(i));
                                activity.totalStudentsCount = activity.totalStudentsCount + 1;
                            }
                        } else {
                            for (int i = 0; i < activity.adapter.arrayList.size(); i++) {
                                GlobalNames.student_attdata.add(activity.adapter.arrayList.get(i));
                                activity.totalStudentsCount = activity.totalStudentsCount + 1;
                            }
                        }

                        // Total students minus attended, for example 40 students with attCount
                        // "35" gives "5".
                        String count = String.valueOf(activity.totalStudentsCount - Integer.parseInt(activity.attCount));

                        new TypedHolder(29);
                        // The summary dialog shows the attended count, the meal count and the
                        // three item counts. Yes hands the dialog and the activity to
                        // ActionClickListener id 19, and no is handled by
                        // DialogButtonClickListener id 22.
                        final Dialog mDialog = TypedHolder.showAttDetailsDialog(activity, activity.attCount, activity.MDMCount, String.valueOf(activity.egg_val), String.valueOf(activity.chiki_val), String.valueOf(activity.ragi_val));
                        Button yes, no;
                        yes = (Button) mDialog.findViewById(R.id.yes);
                        no = (Button) mDialog.findViewById(R.id.no);
                        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        yes.setOnClickListener(new ActionClickListener(19, activity, mDialog));
                        no.setOnClickListener(new DialogButtonClickListener(mDialog, 22));
                    }


                } else {

                    // Non-head-master path with MDM on. An item count is read only when its flag
                    // is "Y" and its field is not empty, and it stays 0 otherwise, so a value
                    // typed into a switched-off item is ignored.
                    if (GlobalDeclarations.MDMFlag.equalsIgnoreCase("Y")) {
                        int eggt = 0, chikt = 0, ragit = 0;

                        if (GlobalDeclarations.eggFlag.equalsIgnoreCase("Y")) {
                            if (!activity.eggrq.getText().toString().trim().equalsIgnoreCase("")) {
                                eggt = Integer.parseInt(activity.eggrq.getText().toString().trim());
                            }
                        }

                        if (GlobalDeclarations.chikkiFlag.equalsIgnoreCase("Y")) {
                            if (!activity.chekreq.getText().toString().trim().equalsIgnoreCase("")) {
                                chikt = Integer.parseInt(activity.chekreq.getText().toString().trim());
                            }
                        }


                        if (GlobalDeclarations.RagiFlag.equalsIgnoreCase("Y")) {
                            if (!activity.ragireq.getText().toString().trim().equalsIgnoreCase("")) {
                                ragit = Integer.parseInt(activity.ragireq.getText().toString().trim());
                            }
                        }

                        // attCs is the attended count, and each item total is compared against it
                        // in the same order as in the head-master path.
                        String attCs = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {

                            AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                        } else {
                            AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);

                        }

                        if (eggt > Integer.parseInt(attCs)) {
                            Utils.showAlertDialog(activity, activity.getString(R.string.check_egg_required_number));

                        } else if (chikt > Integer.parseInt(attCs)) {
                            Utils.showAlertDialog(activity, activity.getString(R.string.check_chikki_required_number));
                        } else if (ragit > Integer.parseInt(attCs)) {
                            Utils.showAlertDialog(activity, activity.getString((R.string.check_ragi_floor_number)));
                        } else {
                            // Both shared lists are cleared before refilling. In this branch
                            // isFromHmModule is not "Y", so the adapter's rows go into
                            // student_attdata, and totalStudentsCount ends equal to the adapter
                            // list's size.
                            activity.totalStudentsCount = 0;


                            GlobalNames.ChildsData.clear();
                            GlobalNames.student_attdata.clear();


                            if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                                for (int i = 0; i < activity.adapter.arrayList.size(); i++) {
                                    GlobalNames.ChildsData.add(activity.childsData.get(i));
                                    activity.totalStudentsCount = activity.totalStudentsCount + 1;
                                }
                            } else {
                                for (int i = 0; i < activity.adapter.arrayList.size(); i++) {
                                    GlobalNames.student_attdata.add(activity.adapter.arrayList.get(i));
                                    activity.totalStudentsCount = activity.totalStudentsCount + 1;
                                }
                            }


                            // absen holds the attended count, not an absent count, and it goes
                            // into the dialog's attended slot alongside the meal count MeA.
                            String MeA="0";
                            String absen;

                            if (activity.isFromHmModule.equalsIgnoreCase("Y")) {

                                MeA = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                                absen = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                            } else {
                                MeA = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                                absen = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                            }
                            if (!activity.isFromHmModule.equalsIgnoreCase("Y")) {

                                new TypedHolder(29);
                                final Dialog mDialog = TypedHolder.showAttDetailsDialog(activity, absen, MeA, String.valueOf(eggt), String.valueOf(chikt), String.valueOf(ragit));
                                Button yes, no;
                                yes = (Button) mDialog.findViewById(R.id.yes);
                                no = (Button) mDialog.findViewById(R.id.no);
                                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                // Yes passes this listener, the dialog, the three item counts, the
                                // meal count and the attended count to
                                // AttendanceSubmitClickListener with id 0. No closes through
                                // DialogButtonClickListener id 24.
                                yes.setOnClickListener(new AttendanceSubmitClickListener(this, mDialog, eggt, chikt, ragit, MeA, absen, 0));
                                no.setOnClickListener(new DialogButtonClickListener(mDialog, 24));
                            }
                        }

                    } else {
                        // MDM off: no item fields are validated or read. Students are copied as in
                        // the other paths, and the dialog gets "0" for meals and 0 for egg and
                        // chikki.
                        activity.totalStudentsCount = 0;


                        GlobalNames.ChildsData.clear();
                        GlobalNames.student_attdata.clear();


                        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                            for (int i = 0; i < activity.childsData.size(); i++) {
                                GlobalNames.ChildsData.add(activity.childsData.get(i));
                                activity.totalStudentsCount = activity.totalStudentsCount + 1;
                            }
                        } else {
                            for (int i = 0; i < activity.adapter.arrayList.size(); i++) {
                                GlobalNames.student_attdata.add(activity.adapter.arrayList.get(i));
                                activity.totalStudentsCount = activity.totalStudentsCount + 1;
                            }
                        }

                        int eggt = 0, chikt = 0;


                        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {
                            // MDMCount is still computed from the adapter list, but the dialog
                            // below is given "0" for meals.
                            activity.MDMCount = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                        } else {
                            activity.MDMCount = AIBulkStudentAttendanceActivity.getMealsCount(activity.adapter.arrayList);
                        }
                        String pp="0";
                        if (activity.isFromHmModule.equalsIgnoreCase("Y")) {

                            pp = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                        } else {
                            pp = AIBulkStudentAttendanceActivity.getAttendedCount(activity.adapter.arrayList);
                        }

                        new TypedHolder(29);
                        // The ragi value shown comes from the activity's ragi_val field as it
                        // currently stands, because this path reads no item fields.
                        final Dialog mDialog = TypedHolder.showAttDetailsDialog(activity, pp, "0", String.valueOf(eggt), String.valueOf(chikt), String.valueOf(activity.ragi_val));
                        Button yes, no;
                        yes = (Button) mDialog.findViewById(R.id.yes);
                        no = (Button) mDialog.findViewById(R.id.no);
                        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Yes goes to DefaultAttendanceSubmitClickListener with the attended count
                        // pp and id 0. No closes through DialogButtonClickListener id 25.
                        yes.setOnClickListener(new DefaultAttendanceSubmitClickListener(this, mDialog, pp, 0));
                        no.setOnClickListener(new DialogButtonClickListener(mDialog, 25));
                    }
                }
            }
        }
        else
        {
            // zz still indexes the first offending student from the loop, so the message gives
            // that child's name and id.
            Utils.showAlertDialog(activity, "Please select not attending reason for " + activity.adapter.arrayList.get(zz).getChildName() + " ( " + activity.adapter.arrayList.get(zz).getChildId() + " )");
        }
    }
}
