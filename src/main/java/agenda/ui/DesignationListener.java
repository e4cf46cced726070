package agenda.ui;

/**
 * Told which designation row was tapped; SmcDesignationActivity opens that designation's form.
 */
public interface DesignationListener {
    void onDesignationSelected(int position);
}
