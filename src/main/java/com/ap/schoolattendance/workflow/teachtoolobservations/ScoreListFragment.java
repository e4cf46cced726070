/*
 * Fragment that lists score entries passed in its arguments under the key "ScoreList". It shows
 * them in a RecyclerView through MultiTypeAdapter3, or shows a no-data text when the list is
 * empty.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter3;

public class ScoreListFragment extends Fragment
{
    public RecyclerView scoreCardRecyclerView;
    public ArrayList scores;
    public TextView noDataView;
    
    public ScoreListFragment() {
        // Starts empty, so the fragment still shows the no-data text when it is created without
        // arguments.
        this.scores = new ArrayList();
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            // When arguments exist they must hold an ArrayList under "ScoreList", since scores is
            // replaced by whatever that key returns.
            this.scores = (ArrayList)this.getArguments().getSerializable("ScoreList");
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // The layout is inflated without attaching it to the container, since the fragment manager
        // adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_score, viewGroup, false);
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.scoreCardRecyclerView = (RecyclerView)view.findViewById(R.id.scoreCardRv);
        this.noDataView = (TextView)view.findViewById(R.id.tvNoData);
        // Exactly one of the two views is visible: the no-data text for an empty list, otherwise
        // the list itself.
        if (this.scores.isEmpty()) {
            this.noDataView.setVisibility(View.VISIBLE);
            this.scoreCardRecyclerView.setVisibility(View.GONE);
        }
        else {
            final MultiTypeAdapter3 adapter = new MultiTypeAdapter3(this.getContext(), this.scores, 12);
            this.scoreCardRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.scoreCardRecyclerView.setAdapter(adapter);
            this.noDataView.setVisibility(View.GONE);
            this.scoreCardRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
