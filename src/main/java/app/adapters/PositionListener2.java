package app.adapters;

/**
 * Callback that receives a row's position when that row is clicked.
 */
public interface  PositionListener2 {
        void onPositionChanged(int position);
    }
