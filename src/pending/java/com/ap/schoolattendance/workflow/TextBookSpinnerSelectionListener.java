package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TextBookClasses;
import com.ap.schoolattendance.beans.TextBookTitleRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;

/**
 * Mode 0 listens on the medium spinner, any other mode on the class spinner. Position 0 of both
 * spinners is a placeholder prompt.
 */
public final class TextBookSpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final int mode;
    public final TextBookActivity activity;

    public TextBookSpinnerSelectionListener(TextBookActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        TextBookActivity textBookActivity = activity;
        switch(mode)
        {
            case 0:
                // The placeholder shifts every position by one, so data index is i - 1. For
                // example, spinner position 3 reads mediumList.get(2).
                if (i != 0)
                {
                    textBookActivity.classesSpinner.setEnabled(true);
                    textBookActivity.selectedMedium = ((TextBookClasses) textBookActivity.mediumList.get(i - 1)).getMediumId();
                    // The placeholder goes first so that class spinner positions line up with
                    // classList under the same i - 1 rule.
                    ArrayList<String> selectedClasses = new ArrayList<>();
                    selectedClasses.clear();
                    selectedClasses.add("Select Class");
                    // Keep the class list aligned with the spinner entries of the chosen medium
                    textBookActivity.classList.clear();
                    for (int k = 0; k < textBookActivity.textBookClasses.size(); k++)
                    {
                        // Medium ids are compared case-insensitively.
                        if (textBookActivity.selectedMedium.equalsIgnoreCase(((TextBookClasses) textBookActivity.textBookClasses.get(k)).getMediumId()))
                        {
                            textBookActivity.classList.add(textBookActivity.textBookClasses.get(k));
                            selectedClasses.add(((TextBookClasses) textBookActivity.textBookClasses.get(k)).getClassName());
                        }
                    }
                    ArrayAdapter<String> selectedClassesAdapter = new ArrayAdapter<>(textBookActivity, android.R.layout.simple_spinner_item, selectedClasses);
                    selectedClassesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    textBookActivity.classesSpinner.setAdapter(selectedClassesAdapter);
                    break;
                }
                // The medium placeholder resets the class spinner, clears the book list and
                // disables classes until a real medium is picked.
                textBookActivity.classesSpinner.setSelection(0);
                textBookActivity.textBookListView.setAdapter(null);
                textBookActivity.classesSpinner.setEnabled(false);
                break;
            default:
                if (i != 0)
                {
                    // classList holds only the classes of selectedMedium, in spinner order.
                    textBookActivity.selectedClass = ((TextBookClasses) textBookActivity.classList.get(i - 1)).getClassId();
                    textBookActivity.progressDialog.setMessage("Please wait.");
                    textBookActivity.progressDialog.show();
                    TextBookTitleRequest textBookTitleRequest = new TextBookTitleRequest();
                    textBookTitleRequest.setModule("Get Text Book Titles");
                    textBookTitleRequest.setSchoolId(GlobalDeclarations.schoolId);
                    textBookTitleRequest.setVersion(GlobalDeclarations.version);
                    textBookTitleRequest.setUserId(GlobalDeclarations.user_name);
                    // selectedMedium comes from the medium spinner. In this listener the class
                    // spinner is enabled only after a real medium is chosen.
                    textBookTitleRequest.setMediumId(textBookActivity.selectedMedium);
                    textBookTitleRequest.setClassId(textBookActivity.selectedClass);
                    textBookTitleRequest.setSessionId(GlobalDeclarations.sessionId);
                    new Gson().toJson(textBookTitleRequest);
                    if (Utils.isNetworkConnected(textBookActivity))
                    {
                        try
                        {
                            ApiClient.getInstance().getApiService().getTextBookTitle(textBookTitleRequest).enqueue(new TextBookCallback(textBookActivity, 1));
                            // After a successful enqueue, TextBookCallback mode 1 takes the reply
                            // while the progress dialog stays up.
                            break;
                        } catch (Exception e2)
                        {
                            if (textBookActivity.progressDialog != null && textBookActivity.progressDialog.isShowing() && !textBookActivity.isFinishing())
                            {
                                textBookActivity.progressDialog.dismiss();
                            }
                            textBookActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(textBookActivity, textBookActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                            break;
                        }
                    }
                    else
                    {
                        if (textBookActivity.progressDialog != null && textBookActivity.progressDialog.isShowing() && !textBookActivity.isFinishing())
                        {
                            textBookActivity.progressDialog.dismiss();
                        }
                        textBookActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(textBookActivity, textBookActivity.getResources().getString(R.string.please_connect_to_internet), false);
                        // Offline, the class spinner goes back to the placeholder. Spinner does
                        // not report reselecting the same position, so this lets the user pick the
                        // same class again to retry.
                        textBookActivity.classesSpinner.setSelection(0);
                        break;
                    }
                }
                else
                {
                    // The class placeholder clears the book list.
                    textBookActivity.textBookListView.setAdapter(null);
                    break;
                }
        }
    }

    /**
     * Mirrors the placeholder handling of each mode.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView)
    {
        switch(mode)
        {
            case 0:
                activity.classesSpinner.setSelection(0);
                activity.classesSpinner.setEnabled(false);
                activity.textBookListView.setAdapter(null);
                break;
            default:
                activity.textBookListView.setAdapter(null);
                break;
        }
    }
}
