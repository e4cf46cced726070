/*
 * Lets a user pick a class and lists that class's students from the local SQLite database
 * schooledu.db. onCreate reads the user name from preferences, opens the database, and fills the
 * class spinner from the shared AuditQuestionHolder.primaryTempList. The Get button calls
 * loadStudents, which queries the student_data table for GlobalDeclarations.clas_val and rebuilds
 * the shared AuditQuestionHolder.primaryList. The Save button opens AttendanceReportActivity. The
 * activity owns both the cursor and the database handle and closes them in onDestroy.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;

import app.dialogs.TypedHolder;

public class AttendanceActivity extends Activity {
    public ListView lv;
    public ImageView back_arrow_button,home_button;
    public Cursor cursor;
    public String className,androidId,sync_status,app_version;
    public SQLiteDatabase myDB;
    public EditText searchInputEditText;
    public Button saveButton,getButton;
    public ProgressDialog progressDialog;
    public Spinner classSpinner;
    public String clasValueForSpinner;
    public static final int NO_FLAG_CODE = 0;
    public String strAttStatus, strAuditId;
    public String strStudId;

    /**
     * Closes the previous cursor before replacing it, so at most one is held open. Runs
     * queryStudents in NoFlag mode, which ignores the status filter. When rows come back, each
     * becomes a TypedHolder with first = id, second = name, third = gender and fourth = attendance
     * status. sync_status becomes "Y" when rows were found and "N" for a null or empty cursor; in
     * that case primaryList is left as it was.
     */
    public static void loadStudents(AttendanceActivity activity) {
        if (activity.cursor != null) {
            activity.cursor.close();
        }
        activity.cursor = activity.queryStudents(GlobalDeclarations.clas_val, "", "NoFlag");
        if (activity.cursor != null && activity.cursor.getCount() > 0) {
            activity.sync_status = "Y";
            AuditQuestionHolder.primaryList.clear();
            activity.cursor.moveToFirst();
            for (int is = 0; is < activity.cursor.getCount(); is++) {
                TypedHolder data = new TypedHolder(12);
                data.third = activity.cursor.getString(activity.cursor.getColumnIndex("student_gender"));
                data.first = activity.cursor.getString(activity.cursor.getColumnIndex("student_id"));

                data.second = activity.cursor.getString(activity.cursor.getColumnIndex("student_name"));
                data.fourth = activity.cursor.getString(activity.cursor.getColumnIndex("student_att_status"));
                AuditQuestionHolder.primaryList.add(data);
                activity.cursor.moveToNext();
            }

        } else {
            activity.sync_status = "N";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);



        back_arrow_button = findViewById(R.id.back_arrow_button);
        home_button = findViewById(R.id.home_button);
        lv = (ListView) findViewById(R.id.list_student);
        searchInputEditText = findViewById(R.id.inputSearch);
        getButton = findViewById(R.id.get_student_details);
        saveButton = findViewById(R.id.submit_attendance);
        classSpinner = findViewById(R.id.classes);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        GlobalDeclarations.update_flag = "Y";
        // Opened once per activity and closed in onDestroy. If student_data does not exist,
        // queryStudents catches the error and returns null, so loadStudents sets sync_status to
        // "N".
        myDB = AttendanceActivity.this.openOrCreateDatabase(
                "schooledu.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        back_arrow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent home_intent = new Intent(AttendanceActivity.this, LandingActivityNew.class);
                startActivity(home_intent);
                finish();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,AuditQuestionHolder.primaryTempList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(adapter);
        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(AttendanceActivity.this, 0));
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clas_val must be non-null here. The placeholder "Classes" is turned into an
                // empty string, so the query matches student_class = '' instead of the placeholder
                // text.
                GlobalDeclarations.clas_val = GlobalDeclarations.clas_val.equals("Classes") ? "" : GlobalDeclarations.clas_val;

                searchInputEditText.setText(null);
                loadStudents(AttendanceActivity.this);

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same placeholder reset as Get, done before the report screen opens, since
                // clas_val is shared through GlobalDeclarations.
                GlobalDeclarations.clas_val = GlobalDeclarations.clas_val.equals("Classes") ? "" : GlobalDeclarations.clas_val;
                searchInputEditText.setText(null);

                Intent intent = new Intent(AttendanceActivity.this,AttendanceReportActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Returns every column of student_data for class param. With modeFlag "Flag" it also requires
     * student_att_status to equal statusFilter; any other modeFlag ignores statusFilter. For
     * example, ("7", "", "NoFlag") selects student_class=? with args {"7"}. On any error the
     * cursor is closed and null is returned, so callers must check for null.
     */
    public final Cursor queryStudents(String param, String statusFilter, String modeFlag){
        Cursor c = null;
        try{
            String[] columns = {"*"};
            String selection = null;
            String[] args = null;

            if (modeFlag.equals("Flag")) {
                selection = "student_class=? AND student_att_status=?";
                args = new String[]{param, statusFilter};
            } else {
                selection = "student_class=?";
                args = new String[]{param};
            }

            c = myDB.query(
                    "student_data",
                    columns,
                    selection,
                    args,
                    null, null, null
            );

            // Counting makes the cursor run the query now, so a failing query throws inside this
            // try and not later in the caller.
            c.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            if (c != null) {
                c.close();
            }
            c = null;
        }

        return c;
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;

    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the database it reads from.
        if (cursor != null) {
            cursor.close();
        }
        if (myDB != null) {
            myDB.close();
        }
        super.onDestroy();
    }
}
