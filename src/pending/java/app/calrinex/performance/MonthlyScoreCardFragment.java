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

import app.adapters2.ItemSelectListener;
import app.adapters2.ItemSelectionListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherScoreCardRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;

/**
 * Shows a teacher's monthly score card as a line chart for one school category at a time, with one
 * chip per category.
 */
public class MonthlyScoreCardFragment extends Fragment
        implements ItemSelectListener, ItemSelectionListener {
    public LineChart chart;
    public RecyclerView mandalRecycler,individualRecycler;
    public String category="Primary";
    public String teacherId="1234567";
    public Chip primaryChip,secondaryChip;
    public ProgressDialog progressDialog;
    public TextView scoreDescription,individualDescription,focusDescription;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments replace the field defaults. A missing key becomes "", not the default value.
        if(getArguments()!=null) {
            category = getArguments().getString("SchoolCategory", "");
            teacherId = getArguments().getString("TeacherId", "");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle s) {
        View view = inflater.inflate(R.layout.fragment_focus_month_ps, container, false);

        chart = view.findViewById(R.id.lineChart);
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        mandalRecycler=view.findViewById(R.id.rvMandalPriority);
        mandalRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        individualRecycler=view.findViewById(R.id.rvIndividualPriority);
        individualRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        scoreDescription=view.findViewById(R.id.tvScoreDescription);
        individualDescription=view.findViewById(R.id.tvIndividualDescription);
        focusDescription=view.findViewById(R.id.tvFocusDescription);
        primaryChip=view.findViewById(R.id.chipPrimary);
        secondaryChip=view.findViewById(R.id.chipSecondary);
        // Indexes 0 and 1 map to Primary and Secondary in MonthlyChipClickListener.
        primaryChip.setOnClickListener(new MonthlyChipClickListener(this, 0));
        secondaryChip.setOnClickListener(new MonthlyChipClickListener(this, 1));
        String selectedCategory;
        // A comma-separated category means both apply. Both chips stay visible and the first
        // listed value loads, so "Primary,Secondary" loads "Primary".
        if(category.contains(",")){
            String[] arr=category.split(",");
            secondaryChip.setVisibility(View.VISIBLE);
            selectedCategory=arr[0];
        }else {
            // A single category hides the other chip. Matching ignores case, but the value keeps
            // its original case when passed on. Any other value, including "", leaves both chips
            // as laid out and is sent unchanged.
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
     * Shows the blocking dialog and queues the "TeacherScorecardMonth" request with callback code
     * 23. This method does not dismiss the dialog once the call is queued.
     */
    public void loadScoreCard(String category){
        // progressDialog is created in onCreateView, so this method must not run before the view
        // exists.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        TeacherScoreCardRequest request=new TeacherScoreCardRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("TeacherScorecardMonth");
        request.setTeacherId(teacherId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolCategory(category);
        boolean isNetworkConnected= Utils.isNetworkConnected(getActivity());
        if (isNetworkConnected) {
            try {
                ApiClient.getInstance().getApiService().fetchTeacherMonthScore(request)
                        .enqueue(new ResponseCallback(this, 23));
            } catch (Exception e) {
                // Only exceptions thrown while building or queuing the call reach this block.
                // Failures reported later through the callback do not.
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
            // When offline, the dialog is closed and no message is shown.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(String source){ }

}
