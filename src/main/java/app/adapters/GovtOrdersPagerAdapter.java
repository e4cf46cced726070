/*
 * Feeds a ViewPager2 with one ListItemFragment per entry of a list of names. The page count is the
 * list size, and each page receives its name under the "item_name" argument key.
 */
package app.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ap.schoolattendance.workflow.GovtOrdersActivity;
import com.ap.schoolattendance.workflow.ListItemFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class GovtOrdersPagerAdapter extends FragmentStateAdapter {
    /**
     * Raw list whose elements are cast to String when a page is created, so each entry must be a
     * String.
     */
    public final List itemNames;

    public GovtOrdersPagerAdapter(@NonNull GovtOrdersActivity activity, List itemNames) {
        super(activity);
        this.itemNames = itemNames;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // One fragment per item, given the item's name
        String itemName = (String) itemNames.get(position);
        Fragment fragment = new ListItemFragment();
        Bundle args = new Bundle();
        args.putString("item_name", itemName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return itemNames.size();
    }
}
