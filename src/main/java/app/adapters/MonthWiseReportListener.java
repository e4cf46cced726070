package app.adapters;

/**
 * The screen that a month-wise notification row's resend reports to
 * (NotificationMonthWiseReportActivity); ClickHandler finds it as its adapter's context.
 */
public interface MonthWiseReportListener {
}
