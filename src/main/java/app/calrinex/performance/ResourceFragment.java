/*
 * Lists viewable or downloadable resources for one school category and lets the user fetch the
 * chosen one. onCreate reads category and teacher id from the arguments, onViewCreated wires
 * chips, dropdown and download button and starts the first load, and loadResources posts the
 * request using the session globals. ResourceClickListener drives the chips and the download
 * button, reading resourceUrl and writing downloadId and receiverRegistered here, and
 * onDestroyView unregisters the download receiver.
 */
package app.calrinex.performance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.SharedBroadcastReceiver;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.callbacks2.ResponseCallback;
import helpers.ViewInflater;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public class ResourceFragment extends Fragment{
    public SearchableDropdown resourceDropdown;
    public AppCompatButton downloadButton;
    /**
     * resourceUrl starts empty, which the download button treats as nothing selected.
     */
    public String category = "",teacherId="",resourceUrl="",
            selectedItem;
    public ProgressDialog progressDialog;
    public Chip primaryChip, secondaryChip;
    public TextView elementDescription;
    public ArrayList resources;
    public long downloadId;
    /**
     * True from the receiver's first registration by the download button until onDestroyView; it
     * prevents duplicate registration.
     */
    public boolean receiverRegistered = false;
    public SharedBroadcastReceiver downloadReceiver;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            category = getArguments().getString("SchoolCategory", "");
            teacherId = getArguments().getString("TeacherId", "");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle s){
        // Only inflates; all view lookups and the first load happen in onViewCreated, once the
        // view exists.
        return inflater.inflate(R.layout.fragment_performance_analysis_resource,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        primaryChip=view.findViewById(R.id.chipPrimary);
        secondaryChip=view.findViewById(R.id.chipSecondary);

        elementDescription=view.findViewById(R.id.tvElementDescription);
        elementDescription=view.findViewById(R.id.tvElementDescription);

        resourceDropdown=view.findViewById(R.id.resourceDropdown);
        downloadButton=view.findViewById(R.id.downloadBtn);


        // Built before loadResources runs below, because that method passes it to the request
        // helper and may dismiss it.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        primaryChip.setOnClickListener(new ResourceClickListener(this, 0));
        secondaryChip.setOnClickListener(new ResourceClickListener(this, 1));
        String selectedCategory;
        // Same category rule as the score card screens: "Primary,Secondary" loads Primary with
        // both chips visible, while a single value hides the chip that does not apply.
        if(category.contains(",")){
            String[] arr=category.split(",");
            secondaryChip.setVisibility(View.VISIBLE);
            selectedCategory=arr[0];
        }else {
            if(category.equalsIgnoreCase("Primary")){
                secondaryChip.setVisibility(View.GONE);
            }else if(category.equalsIgnoreCase("Secondary")){
                secondaryChip.setVisibility(View.VISIBLE);
                secondaryChip.setChecked(true);
                primaryChip.setVisibility(View.GONE);
            }
            selectedCategory=category;
        }
        loadResources(selectedCategory);

        downloadButton.setOnClickListener(new ResourceClickListener(this, 2));

        // Created on each view creation; the download branch registers it on the context the first
        // time a download is queued.
        downloadReceiver = new SharedBroadcastReceiver(this, 8);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        if (receiverRegistered && downloadReceiver != null){
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, which is ignored so tearing down the view cannot fail here; the flag
                // is then cleared so a new view registers its own receiver.
                requireContext().unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException ignored) { }
            receiverRegistered = false;
        }
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.toLowerCase());
        }

        // fallback if MimeTypeMap fails
        if (type == null) {
            if (url.endsWith(".xlsx")) {
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (url.endsWith(".pdf")) {
                type = "application/pdf";
            } else if (url.endsWith(".mp4")) {
                type = "video/mp4";
            } else {
                type = "*/*"; // fallback generic
            }
        }

        return type;
    }

    /**
     * The category parameter goes into the request only; the category field is set by the chip
     * listener, not here.
     */
    public void loadResources(String category){
        progressDialog.setMessage("Please wait...");
        CommonRequest request=ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetBehaviourMaterials");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolCategory(category);

        request.setTeacherId(teacherId);
        // A null subComponentId is sent as an empty string; if enqueuing throws, the global is
        // cleared too, so later requests send it empty.
        request.setSubComponentId((GlobalDeclarations.subComponentId==null)?"":GlobalDeclarations.subComponentId);
        boolean isNetworkConnected= Utils.isNetworkConnected(getActivity());
        if (isNetworkConnected) {
            try {
                ApiClient.getInstance().getApiService().getResourceMaterial(request)
                        .enqueue(new ResponseCallback(this, 25));
            } catch (Exception e) {
                e.printStackTrace();
                GlobalDeclarations.subComponentId="";
                if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(getActivity(),
                        getResources().getString(
                                R.string.Something_went_wrong_Please_Try_again),true);
            }
        } else {
            // Unlike the score card screens, being offline here also shows a dialog asking the
            // user to connect.
            if (progressDialog != null && progressDialog.isShowing() &&
                    !getActivity().isFinishing())
                progressDialog.dismiss();
            getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(getActivity(),
                    getResources().getString(
                            R.string.please_connect_to_internet),true);
        }
    }
}
