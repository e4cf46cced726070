/*
 * Handles taps on the monthly score card's two category chips, with index 0 meaning Primary and
 * any other index Secondary. Each tap leaves the tapped chip checked, records the category on the
 * fragment, starts a fresh score-card load for it, and only then unchecks the other chip.
 */
package app.calrinex.performance;

import android.view.View;

public final class MonthlyChipClickListener implements View.OnClickListener{
    public final int index;
    public final MonthlyScoreCardFragment fragment;

    public MonthlyChipClickListener(MonthlyScoreCardFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        switch (index) {
            case 0:{
                MonthlyScoreCardFragment fragment = this.fragment;
                // Forces the tapped chip to checked whatever its state was, so a second tap on the
                // active chip still shows it as selected.
                if (!fragment.primaryChip.isChecked()) {
                    fragment.primaryChip.setChecked(true);
                }
                fragment.category = "Primary";
                fragment.loadScoreCard("Primary");
                fragment.secondaryChip.setChecked(false);
                break;
            } default: {
                MonthlyScoreCardFragment fragment = this.fragment;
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
