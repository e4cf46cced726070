package app.adapters2;

/**
 * What the observation dashboard's dropdowns and tiles report: a cleared dropdown and a tapped
 * tile (by its id); a listener that shows neither ignores them.
 */
public interface OnDropdownItemSelectedListener {
    default void onDropdownCleared() {
    }

    default void onTileSelected(String tileId) {
    }
}
