package app.attendance;

/** Marks the screen that takes the results of the class-selection loads (SelectedClassesActivity). */
public interface ResultListener {
}
