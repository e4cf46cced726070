/*
 * Receives the school games screen's network replies and spinner choices, with the int kind fixed
 * at construction picking the branch in each method. A student choice (onItemSelected, kind 0)
 * shows the progress dialog, sends a games data request and enqueues a kind 1 instance. That
 * instance's onResponse fills the activity's game, sub category and size lists and the age
 * spinner, whose listener is built around it. A later game choice (the default branch of
 * onItemSelected) searches those lists and rebuilds the shoe and dress spinners. Kind 0 replies
 * carry a children list and other kinds a ClassDataResponse; all shared state lives in the public
 * fields of the SchoolGamesModuleActivity passed in.
 */
package app.callbacks;

import android.view.View;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataRes;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolGamesGetRequest;
import com.ap.schoolattendance.beans.sports.ClassDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.attendance.SelectionCallback;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SchoolGamesCallback implements Callback, SelectionCallback {
    /**
     * In onResponse, 0 reads a children list, 1 reads games data and any other value reads a
     * ClassDataResponse; in onItemSelected, 0 is a student choice and any other value is a game
     * choice.
     */
    private final int kind;
    public final SchoolGamesModuleActivity activity;

    public SchoolGamesCallback(SchoolGamesModuleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The dialog is dismissed only while it exists and shows and the activity is not finishing, so
     * a reply arriving after the screen starts closing leaves the dialog alone.
     */
    private void dismissProgressDialog() {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()
                && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // All three branches turn the failure into a message the same way; only kind 0 also resets
        // the class type spinner. Java matches case labels by value, so default placed before case
        // 0 still serves only kinds other than 0 and 1.
        switch (kind) {
            case 1: {
                dismissProgressDialog();
                String message;
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // swapping the two checks would report a timeout as no internet connection.
                // Throwables that are not IOExceptions get the wait message.
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_wait_for_some_time);
                }
                // Every failure path passes false here; only the 200 path of the default
                // onResponse branch and the offline path in onItemSelected pass true.
                Utils.showDialogWithCallback(activity, message, false);
                break;
            }
            default: {
                dismissProgressDialog();
                String message;
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, message, false);
                break;
            }
            case 0: {
                dismissProgressDialog();
                // Kind 0 only: the class type spinner goes back to position 0, so the screen no
                // longer shows the choice whose load failed.
                activity.classTypeSpinner.setSelection(0);
                String message;
                if (t instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(
                            com.ap.schoolattendance.R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, message, false);
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Each branch follows the same reply code ladder: 200 is success, 205 shows the server
        // message through showDialogDismiss and returns, 209 shows it through
        // showDialogWithCallback, 302 offers showDialogRetry, and any other code shows the server
        // message. A null body gives unknown_error_occurred, and an exception thrown while
        // handling gives Something_went_wrong_Please_Try_again.
        switch (kind) {

            case 0: {
                try {
                    // The dialog is dismissed up front, so the same checks repeated in the
                    // branches below find it already closed and do nothing.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    // The cast needs this callback to be enqueued for a call whose body is
                    // GetChildrenDataRes; any other body type throws ClassCastException, which the
                    // catch below reports.
                    GetChildrenDataRes getChildrenDataRes = (GetChildrenDataRes) response.body();

                    if (getChildrenDataRes != null) {
                        if (getChildrenDataRes.getRESPONSE_CODE() != null && getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("200")) {
                            // The old list is emptied first. If the reply has no student list,
                            // studentList stays empty rather than keeping the previous class's
                            // students.
                            activity.studentList.clear();
                            if (getChildrenDataRes.getStudents_list() != null) {
                                activity.studentList = getChildrenDataRes.getStudents_list();
                                ArrayList<String> studentList = new ArrayList<>();
                                // The placeholder takes position 0, so spinner position n maps to
                                // studentList index n-1. For example, position 3 is student
                                // index 2, shown as "Name (ID)".
                                studentList.add("Select Name");
                                for (int i = 0; i < activity.studentList.size(); i++) {
                                    studentList.add(activity.studentList.get(i).getSTUDENT_NAME() + " (" + activity.studentList.get(i).getSTUDENT_ID() + ")");
                                }
                                if (studentList.size() > 1) {

                                    ArrayAdapter<String> adapterThird = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, studentList);
                                    adapterThird.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                }
                            }
                        } else if (getChildrenDataRes.getRESPONSE_CODE() != null && getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // Only 205 and success return early; the 209, 302 and other branches
                            // show their dialog and then reach the end of the case, which does
                            // nothing more.
                            Utils.showDialogDismiss(activity, getChildrenDataRes.getRESPONSE_MESSAGE());
                            return;
                        } else if (getChildrenDataRes.getRESPONSE_CODE() != null && getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("209")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = getChildrenDataRes.getRESPONSE_MESSAGE();
                            Utils.showDialogWithCallback(activity, error_Message, false);
                        } else if (getChildrenDataRes.getRESPONSE_CODE() != null && getChildrenDataRes.getRESPONSE_CODE().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = getChildrenDataRes.getRESPONSE_MESSAGE();
                            Utils.showDialogRetry(activity, error_Message);
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message;
                            // Example: code 500 with a null message shows unknown_error_occurred,
                            // while code 500 with a message shows that message; a null code always
                            // gives the stored text.
                            if (getChildrenDataRes.getRESPONSE_CODE() == null || getChildrenDataRes.getRESPONSE_MESSAGE() == null) {
                                activity.getString(R.string.app_name);
                                message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            } else {
                                activity.getString(R.string.app_name);
                                message = getChildrenDataRes.getRESPONSE_MESSAGE();
                            }
                            Utils.showDialogWithCallback(activity, message, false);

                        }
                    } else {
                        // Retrofit leaves body() null for an unsuccessful HTTP status, so such
                        // replies end here with unknown_error_occurred rather than a server
                        // message.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        String message;
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message, false);
                    }
                } catch (Exception e) {
                    // The catch dismisses the dialog too, covering an exception thrown before the
                    // dismiss at the top of the try ran.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    String message = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, message, false);
                }
                break;
            }
            case 1: {
                try {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // alertDialog is dismissed before the body is checked, so it closes on every
                    // reply that reaches this line, success or error.
                    activity.alertDialog.dismiss();
                    // These four lists are emptied before the reply is read, so after a non-200
                    // reply a later game choice finds no sub categories or sizes left over from an
                    // earlier student.
                    activity.gamesList.clear();
                    activity.subcatGamesList.clear();
                    activity.ageCategories.clear();
                    activity.subcatList.clear();
                    // As in kind 0, the cast needs a call whose body is SchoolGamesDataResponse; a
                    // mismatch is reported by the catch.
                    SchoolGamesDataResponse schoolGamesDataResponse = (SchoolGamesDataResponse) response.body();

                    if (schoolGamesDataResponse != null) {
                        if (schoolGamesDataResponse.getResponseCode() != null && schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Father name and mobile number go straight into the views; of the
                            // lists below, subcatGamesList, ageCategories and subcatList are read
                            // later by the default branch of onItemSelected.
                            activity.fatherNameView.setText(schoolGamesDataResponse.getFatherName());
                            activity.mobileNumberView.setText(schoolGamesDataResponse.getMobileNumber());
                            // These lists are replaced by whatever the reply holds and may become
                            // null. eventTypes is not emptied above, so it keeps its old
                            // value unless a 200 reply arrives.
                            activity.gamesList = schoolGamesDataResponse.getGamesData();
                            activity.subcatGamesList = schoolGamesDataResponse.getGamesSubCatData();
                            activity.eventTypes = schoolGamesDataResponse.getAgeCategoryList();
                            activity.ageCategories = schoolGamesDataResponse.getShoeSizeData();
                            activity.subcatList = schoolGamesDataResponse.getDressSizeData();
                            ArrayList<String> ageCat = new ArrayList<>();
                            ageCat.clear();
                            // The placeholder takes position 0, so age spinner position p maps to
                            // eventTypes index p-1. For example, position 1 is the first age
                            // category.
                            ageCat.add("Select One");

                            // A null eventTypes leaves the adapter with just the placeholder; for
                            // example, a reply with no age categories gives a one item spinner.
                            if (activity.eventTypes != null) {
                                if (ageCat.size() > 0) {
                                    for (int i = 0; i < activity.eventTypes.size(); i++) {
                                        if (activity.eventTypes != null) {
                                            ageCat.add(activity.eventTypes.get(i).getAgeCategoryName());
                                        }
                                    }
                                }
                            }

                            ArrayAdapter<String> adapterForAgeCat = new ArrayAdapter<>(activity, com.ap.schoolattendance.R.layout.simple_spinner_item, ageCat);
                            adapterForAgeCat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.ageSpinner.setAdapter(adapterForAgeCat);
                            // The listener is given this object, whose kind is 1, so any
                            // onItemSelected call made on it takes the default branch; the
                            // listener's own code 18 is a separate value from kind.
                            activity.ageSpinner.setOnItemSelectedListener(
                                    new SpinnerSelectionListener(this, 18));

                        } else if (schoolGamesDataResponse.getResponseCode() != null && schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, schoolGamesDataResponse.getResponseMessage());
                            return;
                        } else if (schoolGamesDataResponse.getResponseCode() != null && schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("209")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = schoolGamesDataResponse.getResponseMessage();
                            Utils.showDialogWithCallback(activity, error_Message, false);
                        } else if (schoolGamesDataResponse.getResponseCode() != null && schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = schoolGamesDataResponse.getResponseMessage();
                            Utils.showDialogRetry(activity, error_Message);
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message;
                            if (schoolGamesDataResponse.getResponseCode() == null || schoolGamesDataResponse.getResponseMessage() == null) {
                                activity.getString(R.string.app_name);
                                message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            } else {
                                activity.getString(R.string.app_name);
                                message = schoolGamesDataResponse.getResponseMessage();
                            }
                            Utils.showDialogWithCallback(activity, message, false);

                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        String message;
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message, false);
                    }
                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    String message = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, message, false);
                }
                break;
            }
            default: {
                try {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    // Kinds other than 0 and 1 read the body as ClassDataResponse; on 200 the
                    // server message is shown with the true flag and the method returns.
                    ClassDataResponse classDataResponse = (ClassDataResponse) response.body();

                    if (classDataResponse != null) {
                        if (classDataResponse.getResponseCode() != null && classDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, classDataResponse.getResponseMessage(), true);
                            return;
                        } else if (classDataResponse.getResponseCode() != null && classDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, classDataResponse.getResponseMessage());
                            return;
                        } else if (classDataResponse.getResponseCode() != null && classDataResponse.getResponseCode().equalsIgnoreCase("209")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = classDataResponse.getResponseMessage();
                            Utils.showDialogWithCallback(activity, error_Message, false);
                        } else if (classDataResponse.getResponseCode() != null && classDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            String error_Message = classDataResponse.getResponseMessage();
                            Utils.showDialogRetry(activity, error_Message);
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message;
                            if (classDataResponse.getResponseCode() == null || classDataResponse.getResponseMessage() == null) {
                                activity.getString(R.string.app_name);
                                message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                            } else {
                                activity.getString(R.string.app_name);
                                message = classDataResponse.getResponseMessage();
                            }
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        String message;
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message, false);
                    }
                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    String message = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, message, false);
                }
                break;
            }
        }
    }

    @Override
    public void onItemSelected(int position, String selectedText, String selectedValue) {
        switch (kind) {
            case 0:
                // subcatId must be set before the request is built, because the request carries it
                // as its last field.
                activity.subcatId = selectedValue;
                // displayItems is indexed by the spinner position itself, columns 0 and 1; for
                // example, a row with A in column 0 and 7 in column 1 shows A(7), with no space
                // before the bracket.
                activity.studentNameView.setText(
                        activity.displayItems.get(position).get(0)
                                + "("
                                + activity.displayItems.get(position).get(1)
                                + ")");
                // Event and sub event texts go back to the placeholder so choices made for the
                // previous student are not shown.
                activity.eventView.setText("Select One");
                activity.eventSubcatView.setText("Select One");

                // The dialog is shown before the connectivity check; the offline path and the
                // catch dismiss it, and for a sent request the kind 1 callback dismisses it when
                // the reply or failure arrives.
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();

                if (Utils.isNetworkConnected(activity)) {
                    try {
                        SchoolGamesGetRequest schoolGamesGetRequest = new SchoolGamesGetRequest(
                                GlobalDeclarations.user_name,
                                "GET GAMES DATA FOR SCHOOL GAMES",
                                GlobalDeclarations.sessionId,
                                GlobalDeclarations.version,
                                GlobalDeclarations.schoolType,
                                GlobalDeclarations.schoolId,
                                activity.classId,
                                activity.sectionId,
                                activity.subcatId
                        );

                        Gson gson = new Gson();
                        String json = gson.toJson(schoolGamesGetRequest);

                        // enqueue runs the call in the background and returns at once, so the
                        // visibility changes below run before any reply; the reply goes to a new
                        // SchoolGamesCallback of kind 1.
                        Call<SchoolGamesDataResponse> call = ApiClient.getInstance().getApiService().getSchoolGmaesData(schoolGamesGetRequest);
                        call.enqueue(new SchoolGamesCallback(activity, 1));
                    } catch (Exception e) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        String message = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);
                        Utils.showDialogWithCallback(activity, message, false);
                    }

                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    // Offline, the text is fixed in code rather than taken from resources, and the
                    // flag is true, unlike the network failure paths.
                    Utils.showDialogWithCallback(activity, "Please connect to internet to get the data", true);
                }

                // These visibility changes run whether the request was sent or not: father, mobile
                // and age rows appear, and the game, sub event, shoe and dress rows are hidden.
                activity.fatherLayout.setVisibility(View.VISIBLE);
                activity.mobileLayout.setVisibility(View.VISIBLE);
                activity.ageLayout.setVisibility(View.VISIBLE);
                activity.gameLayout.setVisibility(View.GONE);

                activity.subcatEventLayout.setVisibility(View.GONE);
                activity.shoeLayout.setVisibility(View.GONE);
                activity.dressLayout.setVisibility(View.GONE);
                break;
            default:
                // Any kind other than 0 is a game choice; gameId is set first because the sub
                // category search below compares against it.
                activity.gameId = selectedValue;
                activity.eventView.setText(activity.displayItems.get(position).get(0));

                // The sub category row is shown only when the chosen game has one for the chosen age category
                activity.initialized = false;
                // subcatGamesList and ageCategory must be non-null here. Both ids are
                // compared ignoring case, and the loop stops at the first match.
                for (int i = 0; i < activity.subcatGamesList.size(); i++) {
                    // Example: with gameId g1 and ageCategory U14, an entry with G1 and u14
                    // matches because both sides ignore case, while an entry with g1 and U17 does
                    // not.
                    if (activity.gameId.equalsIgnoreCase(activity.subcatGamesList.get(i).getGameId())
                            && activity.ageCategory.equalsIgnoreCase(activity.subcatGamesList.get(i).getAgeCategory())) {

                        activity.initialized = true;
                        break;
                    }

                }
                // initialized is an activity field, so the result of this search stays on the
                // activity after the call returns.
                if (activity.initialized) {
                    activity.subcatEventLayout.setVisibility(View.VISIBLE);
                    activity.eventSubcatView.setText("Select One");
                    activity.studentId = "";

                } else {
                    activity.subcatEventLayout.setVisibility(View.GONE);
                }
                // Shoe and dress rows are hidden on every game choice, and their spinners get
                // fresh adapters below.
                activity.shoeLayout.setVisibility(View.GONE);
                activity.dressLayout.setVisibility(View.GONE);

                // The item lists are reused and refilled in place. Placeholder position 0 means
                // spinner position p maps to size list index p-1; for example, position 2 is
                // ageCategories (the shoe sizes) index 1.
                activity.shoeSizeItems.clear();
                activity.shoeSizeItems.add("Select One");
                // Example: three shoe size entries give four items, placeholder first. With null
                // shoe size data only the placeholder is left, the shoe spinner is set enabled and
                // the dress spinner disabled.
                if (activity.ageCategories != null) {
                    for (int i = 0; i < activity.ageCategories.size(); i++) {
                        activity.shoeSizeItems.add(activity.ageCategories.get(i).getShoeSize());
                    }
                } else {
                    activity.shoeTypeSpinner.setEnabled(true);
                    activity.dressTypeSpinner.setEnabled(false);
                }
                ArrayAdapter<String> shoeArrayAdapter = new ArrayAdapter<>(
                        activity,
                        com.ap.schoolattendance.R.layout.simple_spinner_item,
                        activity.shoeSizeItems
                );
                shoeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.shoeTypeSpinner.setAdapter(shoeArrayAdapter);

                activity.dressSizeItems.clear();
                activity.dressSizeItems.add("Select One");
                // A null subcatList leaves only the placeholder; unlike the shoe case, neither
                // spinner's enabled state is changed here.
                if (activity.subcatList != null) {
                    for (int i = 0; i < activity.subcatList.size(); i++) {
                        activity.dressSizeItems.add(activity.subcatList.get(i).getDressSize());
                    }
                }

                ArrayAdapter<String> sizeArrayAdapter = new ArrayAdapter<>(
                        activity,
                        com.ap.schoolattendance.R.layout.simple_spinner_item,
                        activity.dressSizeItems
                );

                sizeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.dressTypeSpinner.setAdapter(sizeArrayAdapter);
                // This branch closes alertDialog itself; the student choice branch leaves it open,
                // and it is closed when the kind 1 reply arrives.
                activity.alertDialog.dismiss();
                break;
        }
    }
}
