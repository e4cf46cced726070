package app.adapters2;

/**
 * What a searchable dropdown's search box reports as the user types; a listener that does not
 * search ignores it.
 */
public interface OnDropdownSelectionListener {
    default void onSearchText(String text) {
    }

    default void onSearchCleared() {
    }
}
