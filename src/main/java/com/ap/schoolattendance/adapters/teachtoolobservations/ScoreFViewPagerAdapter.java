/*
 * Supplies ViewPager2 pages, each a new ScoreFragment given one of two lists under the argument
 * key ScoreList. Position 1, 2 or 3 gets behaviourScoreCardList, and position 0 or any other
 * position gets scoreCardList. getItemCount returns 1, so the pager asks only for position 0.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ap.schoolattendance.workflow.teachtoolobservations.ScoreFragment;

import java.util.ArrayList;

public class ScoreFViewPagerAdapter extends FragmentStateAdapter {


    /**
     * Set by the caller before the pager asks for a page, since createFragment reads them at that
     * moment; a null list is stored as a null argument.
     */
    public ArrayList scoreCardList, behaviourScoreCardList;

    public ScoreFViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {

        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Fragment fragment;

        Bundle bundle;

        // Example: position 2 builds a ScoreFragment whose ScoreList is behaviourScoreCardList,
        // and position 5 falls to the default and gets scoreCardList.
        switch (position) {
            case 0:
                fragment = new ScoreFragment();

                bundle = new Bundle();
                bundle.putSerializable("ScoreList", scoreCardList);
                fragment.setArguments(bundle);
                return fragment;

            case 1:
                fragment = new ScoreFragment();

                bundle = new Bundle();
                bundle.putSerializable("ScoreList", behaviourScoreCardList);
                fragment.setArguments(bundle);
                return fragment;

            case 2:
                fragment = new ScoreFragment();
                bundle = new Bundle();
                bundle.putSerializable("ScoreList", behaviourScoreCardList);
                fragment.setArguments(bundle);
                return fragment;

            case 3:
               fragment = new ScoreFragment();
               bundle = new Bundle();
               bundle.putSerializable("ScoreList", behaviourScoreCardList);
               fragment.setArguments(bundle);
               return fragment;

            default: {
                fragment = new ScoreFragment();

                bundle = new Bundle();
                bundle.putSerializable("ScoreList", scoreCardList);

                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public int getItemCount() {

        // With a count of 1, createFragment is only called with position 0, so only scoreCardList
        // is ever shown.
        return 1;
    }
}
