/*
 * Shows a list of score card rows passed in through the fragment arguments, or a no-data message
 * when that list is empty. onCreate replaces the default list with the serializable stored under
 * "ScoreList". Once onCreateView has inflated the layout, onViewCreated looks up both views and
 * chooses which one is visible.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import app.adapters.MultiTypeAdapter3;

import java.util.ArrayList;

public class ScoreFragment extends Fragment {

    /**
     * Starts empty, so a fragment created with no arguments takes the no-data branch in
     * onViewCreated.
     */
    public ArrayList scoreCardList = new ArrayList<>();
    public RecyclerView scoreCardRv;
    public TextView noDataTv;

    public ScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the default list wholesale; the raw cast accepts any ArrayList, and the
            // element types are whatever the caller stored under this key.
            scoreCardList = (ArrayList) getArguments().getSerializable("ScoreList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreCardRv = view.findViewById(R.id.scoreCardRv);
        noDataTv = view.findViewById(R.id.tvNoData);

        // Afterwards exactly one of the two views is visible: the text for an empty list, the
        // RecyclerView otherwise.
        if (scoreCardList.isEmpty()) {
            noDataTv.setVisibility(View.VISIBLE);
            scoreCardRv.setVisibility(View.GONE);
        } else {

            Context context = getContext();

            ArrayList scoreCardList_ = scoreCardList;

            // The score card rows (ScoreCardData: name, rating, colour) are MultiTypeAdapter3's kind 12.
            MultiTypeAdapter3 marksAdapter = new MultiTypeAdapter3(context, scoreCardList_, 12);

            scoreCardRv.setLayoutManager(new LinearLayoutManager(getContext()));
            scoreCardRv.setAdapter(marksAdapter);
            // Each branch sets both visibilities explicitly, so the result does not depend on the
            // defaults in the layout.
            noDataTv.setVisibility(View.GONE);
            scoreCardRv.setVisibility(View.VISIBLE);
        }
    }
}
