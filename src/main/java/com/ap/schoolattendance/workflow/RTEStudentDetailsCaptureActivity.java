/*
 * Lets the user pick an academic year and then a school, fetches that year's schools and then that
 * school's students from the server, and shows the students in a list. onCreate builds a fixed
 * year list and loads session values from preferences into GlobalDeclarations. The year listener
 * sends the GetRTESchoolsData request and fills the school dropdown. The school listener stores
 * the chosen id and calls hitStudentsDataService, which onResume calls again when both choices are
 * set. Both requests share one progress dialog and the two selection fields, and the year must be
 * chosen before any school.
 */
package com.ap.schoolattendance.workflow;

import static com.ap.schoolattendance.utils.Utils.checkInternetConnection;
import static com.ap.schoolattendance.utils.Utils.showAlert;
import static com.ap.schoolattendance.utils.Utils.showAlertToLogin;
import static com.ap.schoolattendance.utils.Utils.showAlertToUpdate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.RTEStudentDetailsAdapter;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.AllSchoolList;
import com.ap.schoolattendance.beans.rte_student_detials_capture.SchoolDetailsResponse;
import com.ap.schoolattendance.beans.rte_student_detials_capture.StudentDetailsResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

/**
 * Screen controller that owns both dropdowns and the student list, and passes itself to the
 * adapter as its ItemClickListener.
 */
public class RTEStudentDetailsCaptureActivity extends AppCompatActivity implements RTEStudentDetailsAdapter.ItemClickListener {
    /**
     * Filled with a fixed list of years in onCreate; its listener starts the school lookup.
     */
    public SearchableDropdown academicYearDropdown;
    /**
     * One dialog is shared by the school and student requests. Because it cannot be cancelled by
     * the user, each outcome path of both requests dismisses it itself.
     */
    public ProgressDialog progressDialog;
    /**
     * Filled from each school reply; its listener reads getId() from the chosen item as the school
     * id.
     */
    public SearchableDropdown schoolsDropdown;
    /**
     * Container for the school dropdown, shown only when a year returns at least one school.
     */
    public LinearLayout schoolsDropdownLayout;
    /**
     * Replaced by a new instance each time a non-empty student list arrives.
     */
    public RTEStudentDetailsAdapter adapter;
    public RecyclerView studentDetailsRv;
    public TextView studentDetailsTv;
    /**
     * Dropdown items built from schoolsResponseData, rebuilt from scratch for each successful year
     * reply.
     */
    public ArrayList schoolsList = new ArrayList<>();
    /**
     * Raw school rows from the last school reply; each element is cast to AllSchoolList when the
     * dropdown items are built.
     */
    public ArrayList schoolsResponseData = new ArrayList();
    /**
     * Student rows from the last successful student reply, handed to the adapter as its posts.
     */
    public ArrayList studentsDataList = new ArrayList<>();
    /**
     * An empty string means "not chosen yet". onResume re-fetches students only when both are
     * non-empty, and a new year choice clears selectedSchoolId.
     */
    public String selectedAcademicYear = "", selectedSchoolId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtestudent_details_capture);
        ImageView backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        ImageView homeBtn = (ImageView)findViewById(R.id.home_button);
        // The on-screen back arrow behaves the same as the system back button.
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads GlobalDeclarations.preferences, which is assigned further down in
                // onCreate. That is fine because click handlers only run after onCreate returns.
                // "Y" goes to MainActivity, and any other value, including a missing key, goes to
                // LandingActivityNew.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    Intent i = new Intent(RTEStudentDetailsCaptureActivity.this, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities stacked above the target if
                    // it is already in the task, so this screen is closed rather than left behind
                    // it.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    Intent i = new Intent(RTEStudentDetailsCaptureActivity.this, LandingActivityNew.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        LinearLayout academicYearLayout = (LinearLayout) findViewById(R.id.academicYearLayout);
        schoolsDropdownLayout = (LinearLayout) findViewById(R.id.schoolsDropdownLayout);
        academicYearDropdown = (SearchableDropdown) findViewById(R.id.academicYearDropdown);
        schoolsDropdown = (SearchableDropdown)findViewById(R.id.schoolsDropdown);
        studentDetailsTv = (TextView)findViewById(R.id.studentDetailsTv);
        studentDetailsRv = (RecyclerView)findViewById(R.id.studentDetailsRv);
        // Not cancelable by back press or outside touch, so the dialog stays until one of the
        // response, failure or offline branches dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        ArrayList academicYearList = new ArrayList<>();
        ArrayList<SearchableDropdownItemPojo> list = new ArrayList<>();
        // Year options are fixed in code; adding a year means adding one more item here. The year
        // listener sends each item's getName() as the academic year id.
        SearchableDropdownItemPojo spr = new SearchableDropdownItemPojo("2022-23");
        list.add(spr);
        spr = new SearchableDropdownItemPojo("2023-24");
        list.add(spr);
        spr = new SearchableDropdownItemPojo("2024-25");
        list.add(spr);
        spr = new SearchableDropdownItemPojo("2025-26");
        list.add(spr);
        academicYearDropdown.items = list;
        academicYearDropdown.placeholder = getString(R.string.select_academic_year);
        // Search is turned off for the short year list, while the school dropdown turns it on when
        // filled.
        academicYearDropdown.setSearchViewVisibility(false);
        // Preferences and the editor go into shared GlobalDeclarations fields. The stored values
        // are passed through Decrypt.decrypt, with an empty string as the default for a missing
        // key. The user name, version and session id read here are sent with both requests below.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.rteStudentAcademicYear = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RTEStudentAcademicYear", ""));
        GlobalDeclarations.rteStudentSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RTEStudentSchoolId", ""));
        GlobalDeclarations.rteStudentId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RTEStudentId", ""));
        // Runs each time a year is picked, including picking the same year again, and always
        // triggers a fresh school request.
        academicYearDropdown.setOnItemSelectListener(pojo -> {
            selectedAcademicYear = pojo.getName();
            // Clearing the school id and resetting the school dropdown stops onResume from
            // re-fetching students for a school chosen under the previous year. Removing the
            // adapter clears the old student rows from view.
            selectedSchoolId = "";
            schoolsDropdown.resetSelection();
            studentDetailsTv.setVisibility(View.GONE);
            studentDetailsRv.setAdapter(null);
            //getting schools data according to academic year
            progressDialog.setMessage("Please wait.");
            // The dialog is shown before the connectivity check, so the offline branch below must
            // dismiss it too.
            progressDialog.show();
            // For example, picking "2024-25" sends module GetRTESchoolsData, flow type
            // RTEStudentDetails, academic year id "2024-25", and the stored user, version and
            // session id.
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.setUserId(GlobalDeclarations.user_name);
            commonRequest.setVersion(GlobalDeclarations.version);
            commonRequest.setModule("GetRTESchoolsData");
            commonRequest.setSessionId(GlobalDeclarations.sessionId);
            commonRequest.setAcademicYearId(selectedAcademicYear);
            commonRequest.setFlowType("RTEStudentDetails");
            Gson gson = new Gson();
            gson.toJson(commonRequest);
            // With no connection no call is made; the dialog is dismissed and a
            // connect-to-internet alert is shown.
            if (Utils.checkInternetConnection(this)) {
                try {
                    Call<SchoolDetailsResponse> call = ApiClient.getInstance().getApi().getRTECaptureSchoolsList(commonRequest);
                    // enqueue runs the call in the background. On Android, Retrofit delivers
                    // onResponse and onFailure on the main thread, so these callbacks can update
                    // views directly.
                    call.enqueue(new Callback<SchoolDetailsResponse>() {
                        @Override
                        public void onResponse(Call<SchoolDetailsResponse> call, Response<SchoolDetailsResponse> response) {
                            try {
                                // Retrofit returns a null body for unsuccessful HTTP statuses or
                                // an empty reply, which leads to the no-data alert in the else
                                // branch below.
                                SchoolDetailsResponse getSchoolsResponse = response.body();
                                if (getSchoolsResponse != null) {
                                    // The server's own status travels as a string in the body and
                                    // is compared case-insensitively; "200" is the success case.
                                    if (getSchoolsResponse.getResponseCode() != null && getSchoolsResponse.getResponseCode().equalsIgnoreCase("200")) {
                                        // Every branch uses this same guard: isShowing avoids
                                        // dismissing a dialog that is already gone, and
                                        // isFinishing skips dismissal while the activity is being
                                        // torn down.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        // A null list still dismisses the dialog but leaves the
                                        // school dropdown and its layout as they were.
                                        if (getSchoolsResponse.getSchoolsList() != null) {
                                            schoolsResponseData = new ArrayList<>();
                                            schoolsResponseData = getSchoolsResponse.getSchoolsList();
                                            schoolsList = new ArrayList<>();
                                            // An empty list hides the school selector, so no
                                            // school can be picked and no student request can
                                            // start for this year.
                                            if (schoolsResponseData.size() != 0) {
                                                schoolsResponseData.forEach(object -> {
                                                    // Each school row is the reply's school (AllSchoolList).
                                                    // The school listener later reads getId() from this
                                                    // item as the school id to send.
                                                    AllSchoolList school = (AllSchoolList) object;
                                                    SearchableDropdownItemPojo spr = new SearchableDropdownItemPojo(school.getSchoolId(), school.getSchoolName());
                                                    schoolsList.add(spr);
                                                });
                                                // The items are assigned only after the loop has
                                                // filled the whole list.
                                                schoolsDropdown.items = schoolsList;
                                                schoolsDropdown.placeholder = getString(R.string.select_school);
                                                schoolsDropdown.setSearchViewVisibility(true);
                                                schoolsDropdownLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                schoolsDropdownLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    } else if (getSchoolsResponse.getResponseCode().equalsIgnoreCase("201")) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        showAlert(RTEStudentDetailsCaptureActivity.this, getSchoolsResponse.getResponseMessage(), false);
                                    } else if (getSchoolsResponse.getResponseCode().equalsIgnoreCase("205")) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        showAlertToLogin(RTEStudentDetailsCaptureActivity.this, getSchoolsResponse.getResponseMessage());
                                    }
                                    else if (getSchoolsResponse.getResponseCode().equalsIgnoreCase("302")) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        showAlertToUpdate(RTEStudentDetailsCaptureActivity.this, getSchoolsResponse.getResponseMessage());
                                    } else {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            if (!isFinishing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        // Any other code shows the server message if there is one,
                                        // otherwise the generic unknown-error text.
                                        if (getSchoolsResponse.getResponseMessage() != null) {
                                            showAlert(RTEStudentDetailsCaptureActivity.this, getSchoolsResponse.getResponseMessage(), true);
                                        } else {
                                            showAlert(RTEStudentDetailsCaptureActivity.this, getString(R.string.unknown_error_occurred), true);
                                        }
                                    }
                                } else {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.no_data_found), true);
                                }
                            } catch (Exception exp) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    if (!isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                            }
                        }

                        @Override
                        public void onFailure(Call<SchoolDetailsResponse> call, Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                if (!isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // SocketTimeoutException is a subclass of IOException, so it must be
                            // tested first; otherwise a timeout would show the connect-to-internet
                            // message.
                            if (t instanceof SocketTimeoutException) {
                                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.connection_time_out), true);
                            } else if (t instanceof IOException) {
                                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
                            } else {
                                //finally, if none of above work, let the user know that the app faced some issue.
                                //Ideally, it should not reach here
                                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_wait_for_some_time), true);
                            }
                        }
                    });
                } catch (Exception exp) {
                    exp.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                    showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
            }
        });
        // Picking a school stores its id and requests that school's students at once. The year was
        // already fixed by the earlier year selection.
        schoolsDropdown.setOnItemSelectListener(pojo -> {
            selectedSchoolId = pojo.getId();
            hitStudentsDataService();
        });
    }

    /**
     * Fetches students for selectedAcademicYear and selectedSchoolId and fills the list. It is
     * called from the school listener and from onResume, and expects both fields to be set. Status
     * codes and failures are handled exactly like the school request.
     */
    public final void hitStudentsDataService() {
        progressDialog.setMessage("Please wait.");
        // Shown before the connectivity check, so the offline branch at the end dismisses it as
        // well.
        progressDialog.show();
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setVersion(GlobalDeclarations.version);
        // For example, year "2023-24" with a chosen school sends module GetRTEStudentsData with
        // both the academic year id and the school id set.
        commonRequest.setModule("GetRTEStudentsData");
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setAcademicYearId(selectedAcademicYear);
        commonRequest.setSchoolId(selectedSchoolId);
        commonRequest.setFlowType("RTEStudentDetails");
        // Without a connection the request is skipped, and the dialog is closed with a
        // connect-to-internet alert.
        if (checkInternetConnection(this)) {
            try {
                Call<StudentDetailsResponse> call = ApiClient.getInstance().getApi().getRTECaptureStudentsList(commonRequest);
                call.enqueue(new Callback<StudentDetailsResponse>() {
                    @Override
                    public void onResponse(Call<StudentDetailsResponse> call, Response<StudentDetailsResponse> response) {
                        try {
                            // A null body here also leads to the no-data alert further down.
                            StudentDetailsResponse getStudentsResponse = response.body();
                            if (getStudentsResponse != null) {
                                if (getStudentsResponse.getResponseCode() != null && getStudentsResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    // A null list closes the dialog but leaves whatever list was
                                    // shown before.
                                    if (getStudentsResponse.getStudentsDataList() != null) {
                                        studentsDataList = getStudentsResponse.getStudentsDataList();
                                        // Each non-empty reply builds a fresh adapter whose public
                                        // fields are set directly before it is attached. Passing
                                        // this activity as the listener routes row clicks back to
                                        // it.
                                        if (studentsDataList.size() > 0) {
                                            adapter = new RTEStudentDetailsAdapter();
                                            adapter.selectedItemPosition = -1;
                                            adapter.posts = studentsDataList;
                                            adapter.context = RTEStudentDetailsCaptureActivity.this;
                                            adapter.listener = RTEStudentDetailsCaptureActivity.this;
                                            // A new LinearLayoutManager is attached together with
                                            // each new adapter.
                                            studentDetailsRv.setLayoutManager(new LinearLayoutManager(RTEStudentDetailsCaptureActivity.this));
                                            studentDetailsRv.setAdapter(adapter);
                                            studentDetailsTv.setVisibility(View.VISIBLE);
                                            studentDetailsRv.setVisibility(View.VISIBLE);
                                        } else {
                                            // An empty list hides the heading and the list. The
                                            // previous adapter stays attached to the hidden
                                            // RecyclerView.
                                            studentDetailsTv.setVisibility(View.GONE);
                                            studentDetailsRv.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (getStudentsResponse.getResponseCode().equalsIgnoreCase("201")) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    showAlert(RTEStudentDetailsCaptureActivity.this, getStudentsResponse.getResponseMessage(), false);
                                } else if (getStudentsResponse.getResponseCode().equalsIgnoreCase("205")) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    showAlertToLogin(RTEStudentDetailsCaptureActivity.this, getStudentsResponse.getResponseMessage());
                                }
                                else if (getStudentsResponse.getResponseCode().equalsIgnoreCase("302")) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    showAlertToUpdate(RTEStudentDetailsCaptureActivity.this, getStudentsResponse.getResponseMessage());
                                } else {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        if (!isFinishing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    // Falls back to the generic unknown-error text when the server
                                    // sends no message.
                                    if (getStudentsResponse.getResponseMessage() != null) {
                                        showAlert(RTEStudentDetailsCaptureActivity.this, getStudentsResponse.getResponseMessage(), true);
                                    } else {
                                        showAlert(RTEStudentDetailsCaptureActivity.this, getString(R.string.unknown_error_occurred), true);
                                    }
                                }
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    if (!isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.no_data_found), true);
                            }
                        } catch (Exception exp) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                if (!isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentDetailsResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // The timeout test comes before the IOException test for the same subclass
                        // reason as in the school request.
                        if (t instanceof SocketTimeoutException) {
                            showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.connection_time_out), true);
                        } else if (t instanceof IOException) {
                            showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
                        } else {
                            //finally, if none of above work, let the user know that the app faced some issue.
                            //Ideally, it should not reach here
                            showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_wait_for_some_time), true);
                        }
                    }
                });
            } catch (Exception exp) {
                exp.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            showAlert(RTEStudentDetailsCaptureActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public final void onResume() {
        // onResume also runs right after the first onCreate, when both selections are still empty,
        // so no request is made then.
        super.onResume();
        // Both choices must be non-empty to reload. For example, with "2023-24" and a school
        // chosen, coming back from another screen fetches that school's students again, so the
        // list shows the server's current data.
        if (!selectedAcademicYear.equalsIgnoreCase("")) {
            if (!selectedSchoolId.equalsIgnoreCase("")) {
                hitStudentsDataService();
            }
        }
    }
}
