package app.adapters;

/**
 * The screen that a leave type or leave option row reports its choice to: LeaveApplicationActivity,
 * which LeaveTypeHolder and LeaveSubTypeViewHolder update.
 */
public interface ItemSelector {
}
