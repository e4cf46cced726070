package app.adapters;

/**
 * The screen that a leave dashboard tile reports its tap to: LeaveManagementDashboard, which
 * LeaveItemViewHolder opens the tile's screen from.
 */
public interface LeaveDashboardHost {
}
