/*
 * Shows one list of TIS employees, taken from the fragment arguments, in a RecyclerView with a
 * search box and an empty-state text. onCreate reads the status and the list, and onViewCreated
 * builds the views and the adapter. A row selection reported through onPositionChanged opens the
 * teacher information screen in approval mode for that employee, unless the status is "N".
 */
package app.attendance.ui2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.adapters.PositionListener;

public class TisEmployeeListFragment extends Fragment implements PositionListener {
    public MultiTypeAdapter adapter;
    public RecyclerView employeeRv;
    public TextView noDataView;
    /**
     * Starts empty so the fragment works without arguments. onCreate replaces it with the
     * PendingList argument, which may be null.
     */
    public ArrayList pendingList = new ArrayList();
    public ProgressDialog progressDialog;
    public EditText searchView;
    /**
     * Becomes null when arguments exist but hold no status string, and a null status disables row
     * clicks.
     */
    public String status = "";

    @Override
    public final void onPositionChanged(int position) {
        // Accepts any position from 0 upward. A position past the end of the list throws from get.
        if (position > 0 || position == 0) {
            if (this.status != null && !this.status.equalsIgnoreCase("N")) {
                Intent intent = new Intent(getContext(), CaptureTeacherInformationActivity.class);
                intent.putExtra("ApprovalFlow", "Y");
                // For example, with status "P" and position 2, the intent carries the user id of
                // the third list entry.
                intent.putExtra("EmployeeId", ((TISEmployeeData) this.pendingList.get(position)).getUserId());
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.status = getArguments().getString("status");
            this.pendingList = (ArrayList) getArguments().getSerializable("PendingList");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_t_i_s_employee_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.employeeRv = (RecyclerView) view.findViewById(R.id.employee_rv);
        this.searchView = (EditText) view.findViewById(R.id.searchView);
        this.noDataView = (TextView) view.findViewById(R.id.noDataTv);
        // The dialog cannot be closed with the back key or by touching outside it.
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The empty-state text shows only for a non-null empty list, so a null list hides it.
        if (this.pendingList != null && this.pendingList.size() == 0) {
            this.noDataView.setVisibility(View.VISIBLE);
        } else {
            this.noDataView.setVisibility(View.GONE);
        }
        this.adapter = new MultiTypeAdapter(getContext(), this.pendingList, 13);
        RecyclerView recyclerView = this.employeeRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // Sets the adapter's extras hook to a dispatcher wrapping this fragment before the adapter
        // is attached to the RecyclerView.
        multiTypeAdapter.extras = new CallbackDispatcher(this, 16);
        this.employeeRv.setAdapter(multiTypeAdapter);
        // Search text changes go to a watcher that also wraps this fragment.
        this.searchView.addTextChangedListener(new TextWatcherAdapter(this, 20));
    }
}
