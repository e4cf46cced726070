package app.adapters;

/**
 * The screen that an employee report row reports its tap to: EmployeeReportsActivty, which
 * EmployeeReportViewHolder opens the employee's month calendar on.
 */
public interface ReportClickListener {
}
