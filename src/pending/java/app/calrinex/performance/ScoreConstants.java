package app.calrinex.performance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ResponseListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherScoreCardRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

/**
 * Fragment that shows the teacher's overall score card as a bar chart, for one school category at
 * a time.
 */
public class ScoreConstants extends Fragment
        implements ResponseListener {
    public BarChart barChart;
    public TextView elementDescription,behaviorDescription;
    public RecyclerView behaviorRecycler;
    public String category="",teacherId="";
    public Chip primaryChip,secondaryChip;
    public ProgressDialog progressDialog;
    public BottomSheetDialog bottomSheet;
    public PATeacherScoreCardResponse response;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments replace the "" defaults only when present. A missing key still yields "".
        if(getArguments()!=null) {
            category = getArguments().getString("SchoolCategory", "");
            teacherId = getArguments().getString("TeacherId", "");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle s){
        View view = inflater.inflate(R.layout.fragment_score_card_ps, container, false);

        barChart=view.findViewById(R.id.barChart);
        behaviorRecycler = view.findViewById(R.id.rvBehaviorScoreCard);
        elementDescription = view.findViewById(R.id.tvElementDescription);
        behaviorDescription = view.findViewById(R.id.tvBehaviorDescription);
        behaviorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        primaryChip=view.findViewById(R.id.chipPrimary);
        secondaryChip=view.findViewById(R.id.chipSecondary);

        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Indexes 0 and 1 map to the two branches of ScoreCardChipClickListener.
        primaryChip.setOnClickListener(new ScoreCardChipClickListener(this, 0));
        secondaryChip.setOnClickListener(new ScoreCardChipClickListener(this, 1));
        String selectedCategory;
        // For a comma-separated category, both chips stay visible and the first entry loads, so
        // "Primary,Secondary" loads "Primary".
        if(category.contains(",")){
            String[] arr=category.split(",");
            secondaryChip.setVisibility(View.VISIBLE);
            selectedCategory=arr[0];
        }else {
            // A single category hides the chip that does not apply. An unmatched value, including
            // "", keeps both chips and is sent unchanged.
            if(category.equalsIgnoreCase("Primary")){
                secondaryChip.setVisibility(View.GONE);
            }else if(category.equalsIgnoreCase("Secondary")){
                secondaryChip.setVisibility(View.VISIBLE);
                secondaryChip.setChecked(true);
                primaryChip.setVisibility(View.GONE);
            }
            selectedCategory=category;
        }
        loadScoreCard(selectedCategory);
        return view;
    }


    /**
     * Queues the "TeacherScoreCard" request with callback code 24. The dialog stays up here once
     * the call is queued.
     */
    public void loadScoreCard(String category){
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        TeacherScoreCardRequest request=new TeacherScoreCardRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("TeacherScoreCard");
        request.setTeacherId(teacherId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolCategory(category);
        // requireActivity throws IllegalStateException when the fragment is detached. It does not
        // return null the way getActivity does.
        boolean isNetworkConnected= Utils.isNetworkConnected(requireActivity());
        if (isNetworkConnected) {
            try {
                ApiClient.getInstance().getApiService().fetchTeacherScoreCard(request)
                        .enqueue(new ResponseCallback(this, 24));

            } catch (Exception e) {
                // Only synchronous failures from building or queuing the call reach this block.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(getActivity(),
                        getResources().getString(
                                R.string.Something_went_wrong_Please_Try_again),true);
            }
        } else {
            // When offline, the dialog is closed and no message follows.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

}
