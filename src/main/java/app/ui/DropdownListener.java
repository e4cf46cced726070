package app.ui;

/**
 * Marks the owner of a searchable dropdown list (the dropdown dialog) that the list's adapter
 * hands clicks back to.
 */
public interface DropdownListener {
}
