/*
 * Shows a searchable list of students for an exam, passed in through fragment arguments, and
 * counts how many have submitted their assessment. onCreate reads the student list and exam
 * details from the arguments. onViewCreated then binds the views, fills a MultiTypeAdapter with
 * that list and attaches a TextWatcherAdapter on the search field. The submitted and not-submitted
 * counts are worked out once, from the list as it stands when the view is created.
 */
package app.exams.ui;

import android.app.ProgressDialog;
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
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.StudentDetailsOfExam;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;

public class StudentListFragment extends Fragment {

    public RecyclerView studentsRecycler;
    public EditText searchView;
    /**
     * Starts empty so the view code has a list even without arguments. onCreate replaces it with
     * the passed list, which is null if arguments exist but lack the "AttendedList" key.
     */
    public ArrayList attendedList = new ArrayList();
    public MultiTypeAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * The default instance is likewise replaced by the "examDetails" argument, and becomes null
     * when that key is missing.
     */
    public ExamDetails examDetails=new ExamDetails();
    public TextView noDataView,submittedCountView,notSubmittedCountView;
    public int submittedCount=0,notSubmittedCount=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("status");
            // The list's elements are later cast to StudentDetailsOfExam, so callers must put only
            // that type in this list.
            attendedList = (ArrayList) getArguments().getSerializable("AttendedList");
            examDetails = (ExamDetails) getArguments().getSerializable("examDetails") ;
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_student_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        studentsRecycler = view.findViewById(R.id.studentsRV);
        searchView = view.findViewById(R.id.searchView);
        noDataView = view.findViewById(R.id.noDataTv);
        submittedCountView = view.findViewById(R.id.SubmittedCount);
        notSubmittedCountView = view.findViewById(R.id.notSubmittedCount);
        // The dialog is set up here but not shown in this class. With cancel and outside-touch
        // both off, only code can close it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The empty-state text shows only for a list that exists and has no entries; a null list
        // leaves it hidden.
        noDataView.setVisibility(attendedList != null && attendedList.size()==0?View.VISIBLE:View.GONE);

        if(examDetails != null) {
            // The question count comes from the exam details when they exist; otherwise an empty
            // string is passed in its place.
            adapter = new MultiTypeAdapter(attendedList, getContext(), examDetails.getTotalQuestions(),10);
        }
        else  adapter = new MultiTypeAdapter(attendedList, getContext(),"",10);

        studentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        studentsRecycler.setAdapter(adapter);

        searchView.addTextChangedListener(new TextWatcherAdapter(this,14));

        // Counting runs only for a non-empty list, so with no students the count views keep the
        // text from the layout. Flags are matched case-insensitively: for flags "Y", "n" and null
        // the counts are 1 and 1, because a null or other value is counted in neither.
        if(attendedList != null && attendedList.size()>0){
            submittedCount=0;
            notSubmittedCount=0;
            for(int i=0;i< attendedList.size();i++){
                if(((StudentDetailsOfExam) attendedList.get(i)).getIsAssessmentSubmitted() != null && ((StudentDetailsOfExam)attendedList.get(i)).getIsAssessmentSubmitted().toLowerCase().equalsIgnoreCase("y"))
                    submittedCount++;
                else if(((StudentDetailsOfExam) attendedList.get(i)).getIsAssessmentSubmitted() != null && ((StudentDetailsOfExam)attendedList.get(i)).getIsAssessmentSubmitted().toLowerCase().equalsIgnoreCase("n"))
                    notSubmittedCount++;
            }
            submittedCountView.setText(String.valueOf(submittedCount));
            notSubmittedCountView.setText(String.valueOf(notSubmittedCount));
        }
    }
}
