/*
 * Builds the dialog from layout_searchable_dialog: a title, an optional search box, a RecyclerView
 * fed by MultiViewTypeAdapter, an empty-list message and a cancel button. onCreateDialog stores
 * adapter and noItemView in public fields that SearchQueryListener kind 0 reads on every query
 * change. It attaches that listener only after those fields are set.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiViewTypeAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.SearchableDropdown;

import java.util.List;

/**
 * Dialog fragment that lists items with optional search. The items, title and dropdown are fixed
 * at construction; one the framework recreates (a turned screen, a restored process) has none of
 * them and closes, and the screen's dropdown opens it again.
 */
public final class SearchableDropdownDialog extends DialogFragment implements DropdownListener {

    public final List items;

    public final DropdownSource dropdown;

    public final String title;

    /**
     * Stays true for instances the framework recreates; when false, the search box is hidden but
     * keeps its query listener.
     */
    public boolean searchVisible = true;

    public MultiViewTypeAdapter adapter;
    public SearchView searchView;
    public TextView noItemView;
    public TextView titleView;
    public TextView cancelButton;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; this one
     * passes null for everything.
     */
    public SearchableDropdownDialog() {
        this(null, null, true, null);
    }

    public SearchableDropdownDialog(List items, String title, boolean searchVisible, SearchableDropdown dropdown) {

        this.items = items;
        this.title = title;
        this.searchVisible = searchVisible;

        this.dropdown = dropdown;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dropdown == null) {
            // With showsDialog off no dialog is built, so onCreateDialog never runs with the null
            // items and title.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_searchable_dialog, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        searchView = view.findViewById(R.id.searchView);
        titleView = view.findViewById(R.id.tvtitle);
        cancelButton = view.findViewById(R.id.tv_cancel);

        titleView.setText(title);

        noItemView = view.findViewById(R.id.noItemFoundTextView);
        // The adapter receives this fragment and must exist before the query listener below can
        // filter it.
        adapter = new MultiViewTypeAdapter(items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (searchVisible) {
            searchView.setVisibility(View.VISIBLE);
        } else searchView.setVisibility(View.GONE);

        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        cancelButton.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 7));

        builder.setView(view);

        return builder.create();

    }

}
