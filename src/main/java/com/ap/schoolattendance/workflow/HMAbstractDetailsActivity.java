/*
 * Shows the headmaster a per-class summary of today's captured attendance and meal counts.
 * onCreate builds a fetch request from the user, school and session values in GlobalDeclarations,
 * the app version and today's date, then shows a blocking progress dialog. When a network
 * connection is reported, it sends the request asynchronously to HMAbstractDetailsCallback. The
 * static loadAbstractData takes the activity, reads today's CLASS_DETAILS rows for the current
 * user from the encrypted local database, copies them into SharedLists.tertiaryList and
 * abstractList, and attaches a ReportListAdapter to the class list.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ReportListAdapter;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAbstractDataFetchRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HMAbstractDetailsActivity extends AppCompatActivity {
    public ImageView backButton, homeButton;
    public ProgressDialog progressDialog;
    /**
     * Raw list of HMAbstractData beans; loadAbstractData replaces it with a new list each time it
     * finds rows, so other code should not keep a reference to an older instance.
     */
    public ArrayList abstractList = new ArrayList();
    public MasterDB masterDb;
    public RecyclerView classList;
    public ReportListAdapter classAdapter;
    public String versionName;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_m_abstract_details);

        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        masterDb = new MasterDB(HMAbstractDetailsActivity.this);
        classList = findViewById(R.id.list_classes);

        backButton.setOnClickListener(new NavigationClickListener(this, 0));
        homeButton.setOnClickListener(new NavigationClickListener(this, 1));

        progressDialog = new ProgressDialog(HMAbstractDetailsActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // If the package lookup fails, the exception is only printed and versionName stays null,
        // so the request below carries a null version.
        try {
            PackageInfo pInfo = HMAbstractDetailsActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check; both failure branches dismiss it,
        // while the enqueue path leaves it showing.
        progressDialog.show();

        HMAbstractDataFetchRequest hmAbstract = new HMAbstractDataFetchRequest();
        hmAbstract.setUserId(GlobalDeclarations.user_name);
        hmAbstract.setModule("Captured Attendance Abstract");
        hmAbstract.setSchoolId(GlobalDeclarations.schoolId);
        hmAbstract.setSessionId(GlobalDeclarations.sessionId);
        hmAbstract.setVersion(versionName);
        // Day, month and four-digit year with leading zeros, formatted with Locale.US so the
        // digits stay ASCII on any device locale; loadAbstractData builds its Date filter with the
        // same pattern, so the two must change together.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String date = dateFormat.format(new Date());
        hmAbstract.setAttendanceDate(date);

        Gson gson = new Gson();
        gson.toJson(hmAbstract);

        if (Utils.isNetworkConnected(HMAbstractDetailsActivity.this)) {

            try {
                // enqueue returns at once and the response arrives later on the callback; the
                // catch only covers exceptions thrown while building or queuing the call.
                ApiClient.getInstance().getApiService().getHMAbstractData(hmAbstract).enqueue(new HMAbstractDetailsCallback(this, 1));
            } catch (Exception ex) {
                ex.printStackTrace();

                // Dismissing a dialog whose activity is finishing can fail, so each dismiss checks
                // isShowing and isFinishing first.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                Toast.makeText(HMAbstractDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
            }

        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }

            Utils.showDialogForContext(HMAbstractDetailsActivity.this, getString(R.string.please_connect_to_internet));
        }
    }

    // Reads today's class details from the local database and shows them in the list.
    public static void loadAbstractData(HMAbstractDetailsActivity activity) {

        MasterDB masterDb = activity.masterDb;
        // Rows are appended to whatever list AttendanceUtils.createEmptyList returns for this
        // database.
        ArrayList schoolInfoList = AttendanceUtils.createEmptyList(masterDb);
        // The opened database is stored on masterDb's shared database field, and the query below
        // reads it from there.
        masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.cipherPass);
        try {
            String[] columns = new String[]{"ClassName", "NoOfStudents", "NoOfPresent", "NoOfAbsent", "NoOfEggsOpted", "NoOfChikkiOpted", "NoOfRagiOpted", "ApprovedByHM"};
            // The argument order follows the selection placeholders: user name first, then today's
            // date in the same dd-MM-yyyy form used by the request.
            String[] whereArgs = new String[]{GlobalDeclarations.user_name, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            masterDb.cursor = masterDb.database.query("CLASS_DETAILS", columns, "UserId=? AND Date=?", whereArgs, null, null, null);
            // When no rows match, moveToFirst returns false and the list keeps only its initial
            // contents.
            if (masterDb.cursor.moveToFirst()) {
                do {
                    HMAbstractData schoolListBean = new HMAbstractData();
                    // Each getString index is the position of that column in the columns array
                    // above, so reordering the array requires renumbering these reads.
                    schoolListBean.setClassName(masterDb.cursor.getString(0));
                    schoolListBean.setNoOfStudents(masterDb.cursor.getString(1));
                    schoolListBean.setNoOfPresent(masterDb.cursor.getString(2));
                    schoolListBean.setNoOfAbsent(masterDb.cursor.getString(3));
                    schoolListBean.setNoOfEggsOpted(masterDb.cursor.getString(4));
                    schoolListBean.setNoOfChikkiOpted(masterDb.cursor.getString(5));
                    schoolListBean.setNoOfRagiOpted(masterDb.cursor.getString(6));
                    schoolListBean.setIs_HM_Approved(masterDb.cursor.getString(7));
                    schoolInfoList.add(schoolListBean);
                } while (masterDb.cursor.moveToNext());
            }
        } catch (Exception e) {
            // The exception is only printed, so any rows read before the failure stay in the list
            // and are still shown.
            e.printStackTrace();
        } finally {
            // The finally block closes whatever cursor the field holds, whether reading succeeded
            // or threw.
            Cursor cursor = masterDb.cursor;
            if (cursor != null) {
                cursor.close();
            }
        }

        // Only a non-empty result touches the shared lists and the adapter; otherwise the previous
        // list and adapter stay in place and a toast is shown.
        if (schoolInfoList.size() > 0) {
            // The static tertiaryList is cleared and refilled with the same bean objects as
            // abstractList, so the two hold identical items; the adapter is given only the
            // activity and mode 2, not a list.
            SharedLists.tertiaryList.clear();
            activity.abstractList = new ArrayList<>();
            for (int i = 0; i < schoolInfoList.size(); i++) {
                SharedLists.tertiaryList.add((HMAbstractData) schoolInfoList.get(i));
                activity.abstractList.add((HMAbstractData) schoolInfoList.get(i));
            }

            activity.classAdapter = new ReportListAdapter(activity, 2);
            // The vertical layout manager is set before the adapter is attached.
            android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.classList);
            activity.classList.setAdapter(activity.classAdapter);

        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
