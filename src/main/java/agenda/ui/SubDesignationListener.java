package agenda.ui;

/**
 * Marks the owner of the sub-designation rows; their taps go to the same onDesignationSelected.
 */
public interface SubDesignationListener {
}
