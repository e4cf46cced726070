package app.attendance.ui3;

/**
 * Marks the screen that owns the PTM invitee rows; a tapped row casts it back to
 * PtmInviteesActivity to open that invitee.
 */
public interface InviteeListItemCallback {
}
