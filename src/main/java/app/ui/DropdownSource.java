package app.ui;

/**
 * Marks the searchable dropdown a dropdown dialog was opened from: the dialog keeps it, and the
 * list's click handler writes the chosen item back to it.
 */
public interface DropdownSource {
}
