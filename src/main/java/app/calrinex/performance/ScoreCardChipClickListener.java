package app.calrinex.performance;

import android.view.View;

/**
 * Same chip logic as the monthly card, applied to ScoreConstants. Index 0 sets category
 * "Primary" and any other index sets "Secondary". The tapped chip is rechecked and the other chip
 * is cleared after the load starts.
 */
public final class ScoreCardChipClickListener implements View.OnClickListener{
    public final int index;
    public final ScoreConstants fragment;

    public ScoreCardChipClickListener(ScoreConstants fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        switch (index) {
            case 0:{
                ScoreConstants fragment = this.fragment;
                if (!fragment.primaryChip.isChecked()) {
                    fragment.primaryChip.setChecked(true);
                }
                fragment.category = "Primary";
                fragment.loadScoreCard("Primary");
                fragment.secondaryChip.setChecked(false);
                break;
            } default: {
                ScoreConstants fragment = this.fragment;
                if (!fragment.secondaryChip.isChecked()) {
                    fragment.secondaryChip.setChecked(true);
                }
                fragment.category = "Secondary";
                fragment.loadScoreCard("Secondary");
                fragment.primaryChip.setChecked(false);
                break;
            }
        }
    }
}
