package app.attendance.ui3;

/**
 * Marks the screen that owns the PTM invitee rows as the one their delete buttons act on.
 */
public interface InviteeSelectionCallback {
}
