/*
 * A single-method callback that hands an int position to whoever implements it.
 */
package app.adapters;

public interface  ChildRowClickListener {
        void onPositionChanged(int position);
    }
