/*
 * Shows a list of employee records, handed in through the fragment arguments, in a vertical
 * RecyclerView, and opens the teacher-information capture screen in approval mode when a row is
 * tapped. onCreate reads the "status" flag and the "PendingList" list. onViewCreated gives that
 * same list object to a PojoAdapter and registers this fragment as its click listener.
 * onEmployeeClick then looks up the tapped position in that same list to get the user id it sends
 * on.
 */
package com.ap.schoolattendance.workflow.tismodules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.TISEmployeeListAdapter$OnEmployeeClickListener;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.QuestionFragmentTextWatcher;

import java.util.ArrayList;


public class TISEmployeeListFragment extends Fragment implements TISEmployeeListAdapter$OnEmployeeClickListener {

    public RecyclerView employeeRV;

    public EditText searchView;
    public ProgressDialog Asyncdialog;
    public String status = "";
    public ArrayList<TISEmployeeData> tisEmployeeDataArrayList = new ArrayList<>();
    public PojoAdapter tisEmployeeListAdapter;

    public TextView noDataTv;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; any data
     * comes from the arguments bundle.
     */
    public TISEmployeeListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null when the key is absent, so status can be null here, and
            // onEmployeeClick checks for that.
            status = getArguments().getString("status");
            // The bundle's list object is kept as is; the adapter and the click handler both read
            // from it. It stays null if "PendingList" was not supplied.
            tisEmployeeDataArrayList = (ArrayList<TISEmployeeData>) getArguments().getSerializable("PendingList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_t_i_s_employee_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        employeeRV = view.findViewById(R.id.employee_rv);
        searchView = view.findViewById(R.id.searchView);
        noDataTv = view.findViewById(R.id.noDataTv);

        Asyncdialog = new ProgressDialog(getContext());
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);


        // The no-data label shows only for a non-null list with zero items; a null list takes the
        // else branch and hides the label.
        if (tisEmployeeDataArrayList != null && tisEmployeeDataArrayList.size() == 0) {
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }
        // The adapter is built on the same list reference, so a position from the adapter indexes
        // tisEmployeeDataArrayList directly.
        tisEmployeeListAdapter = new PojoAdapter(tisEmployeeDataArrayList);

        employeeRV.setLayoutManager(new LinearLayoutManager(getContext()));
        tisEmployeeListAdapter.listener = this;
        employeeRV.setAdapter(tisEmployeeListAdapter);


        // The search filters the adapter's employees (QuestionFragmentTextWatcher's fragment branch).
        searchView.addTextChangedListener(new QuestionFragmentTextWatcher(this, 25));
    }

    @Override
    public void onEmployeeClick(int position) {
        // Accepts any position of zero or more, for example 0 for the first row.
        if (position > 0 || position == 0) {
            // A null status or "N" in any letter case makes the tap do nothing. Any other value,
            // such as "Y", opens the capture screen.
            if (status != null && !status.equalsIgnoreCase("N")) {
                Intent resultsIntent = new Intent(this.getContext(), CaptureTeacherInformationActivity.class);
                resultsIntent.putExtra("ApprovalFlow", "Y");
                // Sends the tapped row's user id, together with ApprovalFlow "Y", so the capture
                // activity can open that employee's record in approval mode.
                resultsIntent.putExtra("EmployeeId", tisEmployeeDataArrayList.get(position).getUserId());
                startActivity(resultsIntent);
            }
        }
    }
}
