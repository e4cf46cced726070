/*
 * Hosts the observations dashboard. It sets the toolbar as the action bar, wires the back, home
 * and menu icons to CalriNexObservationsDashboardClickListener with codes 0 to 2, and places an
 * ObservationDashboardFragment in fragment_container. In the options menu, only scorecard and
 * video do anything. Video opens the GlobalDeclarations link when online. When no app can handle
 * that link, it builds an alert whose first row and close button go back to the same listener with
 * codes 3 and 4.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

public class CalriNexObservationsDashboardActivity extends AppCompatActivity {
    private ImageView homeButton, backArrowButton, menuButton;
    /**
     * Holds the last dialog built by showDriveInstallDialog; it stays null until that method runs.
     */
    public AlertDialog driveAlertDialog;
    private androidx.appcompat.widget.Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_observations_dashboard);
        homeButton = findViewById(R.id.home_button);
        backArrowButton = findViewById(R.id.back_arrow_button);
        toolbar = findViewById(R.id.toolbar);
        menuButton = findViewById(R.id.menu_button);

        // Needed so the menu inflated in onCreateOptionsMenu appears in this toolbar.
        setSupportActionBar(toolbar);

        backArrowButton.setOnClickListener(new CalriNexObservationsDashboardClickListener(this, 0));
        homeButton.setOnClickListener(new CalriNexObservationsDashboardClickListener(this, 1));
        menuButton.setOnClickListener(new CalriNexObservationsDashboardClickListener(this, 2));

        // Show the dashboard fragment in the container
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever is in the container. Because this runs on every onCreate, a
        // recreated activity gets a fresh fragment in place of the restored one.
        fragmentTransaction.replace(R.id.fragment_container, new ObservationDashboardFragment());
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.teach_tool_option_menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Grievance redressal, learning materials and proceedings are consumed without any
            // action, and the method returns true for them.
            case R.id.grievanceRedressal:
                break;

            case R.id.teachLearningMaterials:
                break;

            case R.id.scorecard:
                // The "ScoreFlag" extra set to "N" is read by ScorecardActivity.
                startActivity(new Intent(this,
                        ScorecardActivity.class).putExtra("ScoreFlag", "N"));
                break;

            case R.id.video:
                // The connection is checked first; when offline, only a message dialog is shown
                // and no intent is built.
                if (Utils.isNetworkConnected(this)) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(GlobalDeclarations.getCalriNexObservationsVideoLink));

                        // resolveActivity returns null when no installed app can handle the link,
                        // and in that case the alert is shown instead of starting an activity.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent);
                        } else {

                            // Prompt user to install Google Drive if not installed
                            showDriveInstallDialog();

                            System.out.println("No app found to handle Google Drive folder.");
                        }
                    } catch (Exception e) {

                    }
                } else {
                    Utils.showDialogForContext(this, "Please connect to internet.");
                }
                break;

            case R.id.proceedingsAndCirculars:
                break;

            default:
                // Ids not listed above go to the default handling.
                return super.onOptionsItemSelected(item);
        }
        return true;

    }

    private void showDriveInstallDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view with attachToRoot false, so its layout params resolve
        // without adding it to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final RelativeLayout rl_classTeacherForm, rl_subjectTeacherForm;
        final ImageView clsTeacherMapIcon, subjectTeacherMapIcon, btnClose;
        final TextView moduleTv1, moduleTv2;


        rl_classTeacherForm = dialogView.findViewById(R.id.class_teacher_ll);
        clsTeacherMapIcon = dialogView.findViewById(R.id.cls_teacher_map_icon);
        subjectTeacherMapIcon = dialogView.findViewById(R.id.subject_teacher_map_icon);
        moduleTv1 = dialogView.findViewById(R.id.moduleTextTv1);
        moduleTv2 = dialogView.findViewById(R.id.moduleTextTv2);
        rl_subjectTeacherForm = dialogView.findViewById(R.id.subject_teacher_ll);
        btnClose = dialogView.findViewById(R.id.close_btn);

        moduleTv1.setText("Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?");
        moduleTv2.setText("Do you want to open the file with download?");
        clsTeacherMapIcon.setImageDrawable(getDrawable(2131233276));
        subjectTeacherMapIcon.setImageDrawable(getDrawable(2131232784));


        rl_classTeacherForm.setOnClickListener(new CalriNexObservationsDashboardClickListener(this, 3));
        btnClose.setOnClickListener(new CalriNexObservationsDashboardClickListener(this, 4));


        builder.setView(dialogView);
        driveAlertDialog = builder.create();
        // The window background is made transparent so that only the inflated layout draws the
        // dialog.
        driveAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A cancelable dialog can be dismissed with the back key, as well as through the close
        // button.
        driveAlertDialog.setCancelable(true);
        driveAlertDialog.show();
    }

}
