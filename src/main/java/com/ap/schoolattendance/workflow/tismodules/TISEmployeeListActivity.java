/*
 * Lists the employees passed in through the launching intent and lets the user filter them through
 * a search field. Picking a row opens CaptureTeacherInformationActivity in approval mode. The
 * adapter and the search watcher are both built with this activity, and position changes arrive
 * through onPositionChanged.
 */
package com.ap.schoolattendance.workflow.tismodules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.adapters.PositionListener;

public class TISEmployeeListActivity extends AppCompatActivity implements PositionListener {

    public MultiTypeAdapter employeeAdapter;
    public RecyclerView employeeRecyclerView;
    public EditText searchEditText;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public ArrayList employees = new ArrayList<>();
    /**
     * Read from the EmployeeFlag extra; a value of N, in any case, turns row picks into no-ops.
     */
    public String employeeFlag = "";

    @Override
    public final void onPositionChanged(int position) {
        // Non-negative positions open the approval form unless employeeFlag is N. The position
        // indexes employees, the list received in the intent.
        if ((position > 0 || position == 0) && !employeeFlag.equalsIgnoreCase("N")) {

            Intent intent = new Intent(TISEmployeeListActivity.this, CaptureTeacherInformationActivity.class);
            // These extras carry no ModuleName, so the form takes its else branch and reads them.
            // ApprovalFlow Y selects the employee-data fetch, labels the button Approve, and sends
            // this EmployeeId.
            intent.putExtra("ApprovalFlow", "Y");
            intent.putExtra("EmployeeId", ((TISEmployeeData) employees.get(position)).getUserId());
            intent.putExtra("Work_Adjustment_Exemption", "");
            startActivity(intent);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tisemployee_list);

        Intent intent = getIntent();
        // The list arrives as a Serializable extra. The same list reference backs both the adapter
        // and the position lookup in onPositionChanged.
        employees = (ArrayList) intent.getSerializableExtra("EmployeeList");
        employeeFlag = (String) intent.getStringExtra("EmployeeFlag");
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        employeeRecyclerView = findViewById(R.id.employee_rv);
        searchEditText = findViewById(R.id.searchView);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton.setOnClickListener(view -> finish());
        homeButton.setOnClickListener(view ->getOnBackPressedDispatcher().onBackPressed());

        // The adapter gets the employee list with type code 13. Its extras field is set to a
        // CallbackDispatcher with code 15 before the adapter is attached.
        employeeAdapter = new MultiTypeAdapter(this, employees,  13);
        employeeRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        employeeAdapter.extras = new CallbackDispatcher(this, 15);
        employeeRecyclerView.setAdapter(employeeAdapter);

        // Add a Text Change Listener to the search EditText
        searchEditText.addTextChangedListener(new TextWatcherAdapter(this, 19));

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

}
