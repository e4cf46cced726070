/*
 * Shows a list in an AlertDialog with an optional search field, a title and a cancel text. Callers
 * set pojoList, title and isSearchViewVisible before the dialog is created. onCreateDialog copies
 * pojoList into the adapter's filtered list and connects the search field to SearchQueryListener
 * mode 0, which narrows that copy and shows or hides noItemFoundTextView.
 */
package com.ap.schoolattendance.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import app.hubs.OwnerClickListener;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchableDialog extends DialogFragment {

    public SearchView searchView;
    public TextView noItemFoundTextView, tvtitle, tvCancel;
    public PojoAdapter adapter;
    /**
     * Must be non-null by the time onCreateDialog runs, since the ArrayList copy constructor
     * throws a NullPointerException on null.
     */
    public List pojoList;
    public SearchableDialog$OnPojoSelectedListener listener;
    public String title;
    /**
     * Read only in onCreateDialog, so changing it after the dialog is built does not affect the
     * search field.
     */
    public boolean isSearchViewVisible = false;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_searchable_dialog, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        searchView = view.findViewById(R.id.searchView);
        tvtitle = view.findViewById(R.id.tvtitle);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvtitle.setText(title);
        noItemFoundTextView = view.findViewById(R.id.noItemFoundTextView);

        adapter = new PojoAdapter(0);
        adapter.pojoList = pojoList;
        // A separate copy, so the search filter can clear and refill it while pojoList keeps every
        // item.
        adapter.filteredPojoList = new ArrayList<>(pojoList);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (isSearchViewVisible) {
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        // Keeps the field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        tvCancel.setOnClickListener(new OwnerClickListener(this, 11));

        builder.setView(view);

        return builder.create();
    }
}
