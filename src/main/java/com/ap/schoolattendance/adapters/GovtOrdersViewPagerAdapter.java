/*
 * Supplies ViewPager2 pages whose kind is fixed by the constructor used. The list constructor
 * makes each page from the string at its position, passed under the "item_name" argument. The
 * no-list constructor makes question pages that get their index from the "Position" argument. The
 * page count always comes from itemList, which the no-list constructor leaves null, so that mode
 * shows no pages until the public itemList field is assigned.
 */
package com.ap.schoolattendance.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ap.schoolattendance.workflow.ListItemFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * classId is fixed by the constructor. 0 means one ListItemFragment per item name. 1 means
 * CalriNexQuestionFragment pages that get only their position.
 */
public final class GovtOrdersViewPagerAdapter extends FragmentStateAdapter {
    public final int classId;

    public List itemList;

    public GovtOrdersViewPagerAdapter(FragmentActivity fragmentActivity, ArrayList itemList) {
        super(fragmentActivity);
        this.classId = 0;
        this.itemList = itemList;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (classId) {
            case 0 -> {
                // The cast means the list must hold strings; FragmentStateAdapter asks for pages
                // only at positions below getItemCount.
                String itemName = (String) itemList.get(position);
                fragment = new ListItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", itemName);
                fragment.setArguments(bundle);
            }
            default -> {
                fragment = new CalriNexQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Position", position);
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }

    public int getItemCount() {
        return switch (classId) {
            case 0 -> itemList.size();
            default -> itemList != null ? itemList.size() : 0;
        };
    }


    public GovtOrdersViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.classId = 1;
    }
}
