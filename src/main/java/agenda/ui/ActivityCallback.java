package agenda.ui;

/**
 * Marks the activity that owns an agenda list; the agenda row clicks cast it back to
 * AddAgendaActivity.
 */
public interface ActivityCallback {
}
