package app.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.adapters.RowPayloadClickListener;

/**
 * Shared date-picker listener: mode picks which screen's date field the picked date fills in
 * (owner is that screen or its click listener). Each screen's mode is handled here once that
 * screen is in the build.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object owner;
    public final int mode;

    public DateSetListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 10: {
                // A date question of the observation sub-questions: the row keeps the picked date
                // as day-month-year, unpadded (5 March 2025 is "5-3-2025").
                RowPayloadClickListener click = (RowPayloadClickListener) this.owner;
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) click.owner;
                String date = dayOfMonth + "-" + (month + 1) + "-" + year;
                adapter.recyclerData.get(click.position).setValue(date);
                ((CalriNexNestedRecyclerViewAdapter.MyViewHolder) click.payload).selectedDateTv.setText(date);
                break;
            }
            case 0: {
                // A date sub-question of the observation form (AuditQuestionAdapter's row, through
                // ClickHandler2 2): the row keeps the picked date as it writes today's, day-month-year unpadded.
                ClickHandler2 click = (ClickHandler2) this.owner;
                String date = dayOfMonth + "-" + (month + 1) + "-" + year;
                ((AuditQuestionAdapter) click.owner).questions.get(click.position).setValue(date);
                ((AuditQuestionInputViewHolder) click.payload).dateValue.setText(date);
                break;
            }
            case 3: {
                // The employee reports' day: shown as dd-MM-yyyy, asked for as yyyy-MM-dd for the
                // school chosen (all schools until one is).
                com.ap.schoolattendance.workflow.EmployeeReportsActivty activity = (com.ap.schoolattendance.workflow.EmployeeReportsActivty) owner;
                activity.selectedYear = year;
                activity.selectedMonth = month;
                activity.selectedDay = dayOfMonth;
                activity.selectedCalendar.set(year, month, dayOfMonth);
                activity.currentDate = activity.dateFormatIso.format(activity.selectedCalendar.getTime());
                activity.selectedDateText.setText(activity.apiDateFormat.format(activity.selectedCalendar.getTime()));
                String school = activity.selectedSchoolId == null || activity.selectedSchoolId.isEmpty() ? "-1" : activity.selectedSchoolId;
                activity.fetchAttendanceReports(activity.currentDate, school);
                break;
            }
            case 2:
                // ChangePassword's date of birth, as day/month/year.
                ((com.ap.schoolattendance.workflow.ChangePassword) owner).dobField.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            case 4:
                // The student login's date of birth.
                ((com.ap.schoolattendance.workflow.LoginActivity) owner).dobInput.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            case 5:
                ((com.ap.schoolattendance.workflow.MyProfileActivity) owner).dobView.setText(dayMonthYear(year, month, dayOfMonth));
                break;
            case 6:
                // The cultural competition's date, as the screen shows it (dd-MM-yyyy).
                ((app.callbacks.CaptureCulturalClickListener) owner).activity.dateOfCompetitionView.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            case 7:
                // The HM meeting vs PCM meeting's date.
                ((com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity) ((com.ap.schoolattendance.workflow.DialogActionClickListener) owner).owner)
                        .startDateText.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            case 8:
                // The lesson plan's start and end dates.
                ((app.callbacks.LessonPlanPreparationClickListener) owner).activity.startDateText.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            case 9:
                ((app.callbacks.LessonPlanPreparationClickListener) owner).activity.endDateText.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            case 11:
                // The sports competition's date.
                ((app.callbacks.SportsCompetitionClickListener) owner).activity.competitionDateView.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            case 12:
                // The student-teacher interaction's date.
                ((app.callbacks.StudentTeacherClickListener) owner).activity.dateView.setText(dayMonthYearDashed(year, month, dayOfMonth));
                break;
            default:
                break;
        }
    }

    /** The picked date as dd-MM-yyyy, the academic screens' date fields (the picker's month counts from 0). */
    public static String dayMonthYearDashed(int year, int month, int dayOfMonth) {
        return String.format(java.util.Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year);
    }

    /** The picked date as dd/MM/yyyy (the picker's month counts from 0). */
    public static String dayMonthYear(int year, int month, int dayOfMonth) {
        return String.format(java.util.Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year);
    }
}
