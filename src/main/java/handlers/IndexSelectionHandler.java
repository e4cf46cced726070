package handlers;

import app.adapters.IndexSelectionListener;

/**
 * Hands a dashboard tile's tap (the tile's id) on to the screen that lists the tiles; kind names
 * the screen's list (28 reports, 25 general services).
 */
public final class IndexSelectionHandler implements IndexSelectionListener {
    public final IndexSelectionListener target;
    public final int kind;

    public IndexSelectionHandler(IndexSelectionListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onIndexSelected(int index) {
        target.onIndexSelected(index);
    }
}
