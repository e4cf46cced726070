/*
 * Validates a time picked for an audit question. If the time is accepted, it writes it to the
 * row's text, the question and the shared audit data, then refreshes that row. The picked hour and
 * minute are set on today's date and formatted as "hh:mm a". Module 1 Q10 and any Q9 skip
 * validation; any other Q10 must not be earlier than startTime, and the rest must fall 15 to 30
 * minutes after endTime.
 */
package app.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AuditTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ClickActionListener owner;
    public final AuditSubQuestionsList question;
    public final AuditQuestionInputViewHolder holder;

    /**
     * Index of the row in the question adapter's list, used both to update that item and to
     * refresh it.
     */
    public final int position;
    /**
     * startTime and endTime must be in the same "hh:mm a" form as the picker output, because the
     * same formatter parses them.
     */
    public final String startTime;
    public final String endTime;

    public AuditTimeSetListener(
            ClickActionListener owner,
            AuditSubQuestionsList question,
            AuditQuestionInputViewHolder holder,
            int position,
            String startTime,
            String endTime
    ) {
        this.owner = owner;
        this.question = question;
        this.holder = holder;
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        ClickActionListener adapter = owner;
        AuditSubQuestionsList meetingTimeQuestion = question;
        AuditQuestionInputViewHolder meetingTimeViewHolder = holder;
        int pos = position;

        String startTime = this.startTime;
        String endTime = this.endTime;

        Calendar selectedTime = Calendar.getInstance();
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the difference comes out in whole minutes; the
        // parsed reference time has no seconds either.
        selectedTime.set(Calendar.SECOND, 0);
        selectedTime.set(Calendar.MILLISECOND, 0);

        // The default locale also sets the AM/PM markers, so stored strings parse back only under
        // the same locale.
        SimpleDateFormat timeFormat =
                new SimpleDateFormat("hh:mm a", Locale.getDefault());

        String selectedTimeStr = timeFormat.format(selectedTime.getTime());

        AuditQuestionAdapter questionAdapter = (AuditQuestionAdapter) adapter.host;

        // ---------------- VALIDATION LOGIC ----------------
        // Module 1 Q10 and every Q9 are stored without a range check
        if ((meetingTimeQuestion.getModuleID().equalsIgnoreCase("1") && meetingTimeQuestion.getSubComponentID().equalsIgnoreCase("Q10")) || "Q9".equalsIgnoreCase(meetingTimeQuestion.getSubComponentID())) {
            meetingTimeViewHolder.timeValue.setText(selectedTimeStr);
            ((AuditSubQuestionsList) questionAdapter.questions.get(pos)).setValue(selectedTimeStr);
            AuditQuestionAdapter.upsertGlobalData(meetingTimeQuestion);
            questionAdapter.notifyItemChanged(pos);
        } else {
            try {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                Calendar selected = selectedTime;

                Date startDate;
                if (meetingTimeQuestion.getSubComponentID().equalsIgnoreCase("Q10")) {
                    startDate = timeFormat.parse(startTime);
                } else {
                    startDate = timeFormat.parse(endTime);
                }

                start.setTime(startDate);
                // The parsed time sits on the epoch day, so today's date is copied onto it. Both
                // times are then compared on one day, so a pick after midnight counts as earlier.
                start.set(Calendar.YEAR, end.get(Calendar.YEAR));
                start.set(Calendar.MONTH, end.get(Calendar.MONTH));
                start.set(Calendar.DAY_OF_MONTH, end.get(Calendar.DAY_OF_MONTH));

                long diffMs = selected.getTimeInMillis() - start.getTimeInMillis();
                // Example: with endTime "10:00 AM", a pick of 10:20 gives 20 and passes, while
                // 10:10 (10) and 10:45 (45) are rejected; exactly 15 or 30 passes.
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMs);

                // Q10 → start time
                if (meetingTimeQuestion.getSubComponentID().equalsIgnoreCase("Q10")) {
                    // For Q10 any pick at or after startTime is accepted, with no upper bound.
                    if (diffMinutes < 0) {
                        Utils.showDialogForContext(questionAdapter.context, "Start time must be greater than the : " + startTime);
                        return;
                    }

                    // VALID
                    meetingTimeViewHolder.timeValue.setText(selectedTimeStr);
                    meetingTimeQuestion.setValue(selectedTimeStr);
                } else {
                    // other questions → end time
                    if (diffMinutes < 15) {
                        Utils.showDialogForContext(questionAdapter.context, "End time must be at least 15 minutes after start time: " + endTime);
                        return;
                    }

                    if (diffMinutes > 30) {
                        Utils.showDialogForContext(questionAdapter.context, "End time must be within 30 minutes after start time: " + endTime);
                        return;
                    }

                    // VALID
                    meetingTimeViewHolder.timeValue.setText(selectedTimeStr);
                    meetingTimeQuestion.setValue(selectedTimeStr);
                }

                // ✅ Notify Adapter only if valid
                AuditQuestionAdapter.upsertGlobalData(meetingTimeQuestion);
                questionAdapter.notifyItemChanged(pos);
            } catch (ParseException e) {
                e.printStackTrace();
                Utils.showDialogForContext(questionAdapter.context, "Invalid start time format");
            }
        }
    }
}
