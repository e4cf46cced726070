/*
 * Tests of a headmaster's teach-tool observation. teachers() clears the server's allocations and
 * observations, opens the dashboard's Teachers tile and waits for the teacher list. started waits
 * for a started screen and takes its intent, and toggleAllocation confirms an allocation change
 * and reads the server's last record. The main test walks through the class form, the four
 * modules, the review and the submission, then reopens the stored observation. Two further tests
 * build RecyclerViews directly: one checks that ticks stay with their items while rows scroll and
 * are recycled, and one checks that a rebound picture row resets to the camera mark.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.adapters.SSCResultsAdapter;
import com.ap.schoolattendance.adapters.ShowFullImageActivity;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.google.gson.JsonObject;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationDetailsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexReviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.adapters.AuditQuestionAdapter;
import app.adapters.AuditQuestionInputViewHolder;
import app.adapters.MultiTypeAdapter3;
import app.adapters2.DownloadViewHolder;
import app.adapters2.CompletedObservationViewHolder;
import app.adapters2.QuestionViewHolder;
import app.adapters2.TeacherViewHolder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.IntPredicate;

import javax.imageio.ImageIO;

/** A headmaster's teach-tool observation: the school's teachers (one unallocated, then allocated), the class being taught, each module of the form in turn (its photo, a FAQ, the follow-up date), the review, the submission and the submitted observation opened (its photo, headings edited again). */
@RunWith(RobolectricTestRunner.class)
public class ObservationCaptureTest {

    /**
     * Polls peekNextStartedActivity, which leaves the queue alone, then takes the intent with
     * getNextStartedActivity so the next call waits for a newer screen.
     */
    private static Intent started(android.app.Activity from) {
        try {
            TestSupport.idleUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError none) {
            // On timeout the visible alert's text is put in the failure, so a refusal shown
            // instead of a new screen is reported.
            throw new AssertionError("no screen opened: " + VisitsSupport.alert());
        }
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The "Teachers" tile of the headmaster's dashboard: the school's teachers. */
    private static CalriNexObservationDetailsActivity teachers() {
        // Clearing both stores lets later lookups (the last allocation, the submitted observation)
        // see only this test's records.
        TestSupport.server().store.kept("teacherAllocations").clear();
        TestSupport.server().store.kept("observations").clear();
        ObservationDashboardFragment fragment = ObservationsDashboardTest.open("hm101");
        // Tile "01" is the Teachers tile.
        fragment.onTileSelected("01");
        Intent next = started(fragment.requireActivity());
        // The details screen is opened with FLAG "Y".
        assertEquals("Y", next.getStringExtra("FLAG"));
        CalriNexObservationDetailsActivity details = Robolectric.buildActivity(CalriNexObservationDetailsActivity.class, next).setup().get();
        // The adapter is null until the teachers load, and the dialog stays up while they load.
        TestSupport.idleUntil(() -> details.adapter != null && !details.progressDialog.isShowing());
        return details;
    }

    /** Taps the teacher row's allocation icon and confirms; the server's allocations once it answered. */
    private static String toggleAllocation(CalriNexObservationDetailsActivity details, int position, String question) {
        ((TeacherViewHolder) VisitsSupport.row(details.observationsRecycler, position)).statusIcon.performClick();
        // The confirmation text names the action, so the caller's question also checks which way
        // the toggle goes.
        assertTrue(VisitsSupport.alert().contains(question));
        // Confirms with the dialog's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestSupport.idleUntil(() -> !TestSupport.server().store.kept("teacherAllocations").isEmpty() && !details.progressDialog.isShowing());
        // The last kept allocation is read, and its teacher id and flag are joined, e.g. "1002"
        // and "N" give "1002N".
        JsonObject last = TestSupport.server().store.kept("teacherAllocations").get(TestSupport.server().store.kept("teacherAllocations").size() - 1);
        return last.get("TeacherId").getAsString() + last.get("Allocated").getAsString();
    }

    @Test
    public void anUnallocatedTeachersObservationsStayClosedUntilAllocated() {
        CalriNexObservationDetailsActivity details = teachers();
        assertEquals(2, details.observationsRecycler.getAdapter().getItemCount());
        assertEquals("P Ravi", ((TeacherViewHolder) VisitsSupport.row(details.observationsRecycler, 1)).teacherNameTv.getText().toString());
        // The second row's first toggle unallocates that teacher.
        assertEquals("1002N", toggleAllocation(details, 1, "Do you want to unallocate this teacher?"));
        VisitsSupport.row(details.observationsRecycler, 1).itemView.performClick();
        // A tap on an unallocated teacher shows this alert and opens no screen.
        assertTrue(VisitsSupport.alert().contains("Please allocate a teacher"));
        assertEquals(null, Shadows.shadowOf(details).getNextStartedActivity());

        // The second toggle allocates the teacher again, and the same tap now opens the
        // observations preview.
        assertEquals("1002Y", toggleAllocation(details, 1, "Do you want to allocate this teacher?"));
        VisitsSupport.row(details.observationsRecycler, 1).itemView.performClick();
        assertEquals(CalriNexObservationsPreviewActivity.class.getName(), started(details).getComponent().getClassName());
    }

    /** Picks a time on the dialog the button opened. */
    private static void pickTime(View button) {
        // Accepts the time dialog's default time with its positive button.
        button.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Clicks every CheckBox among the first row's touchable views, ticking the first item.
     */
    private static void tickFirst(RecyclerView rows) {
        for (View v : VisitsSupport.row(rows, 0).itemView.getTouchables()) {
            if (v instanceof CheckBox) v.performClick();
        }
    }

    /**
     * More classes and subjects than their box holds, in the observation's lists (MultiTypeAdapter3 9 and 10) and in the
     * results adapter's (ids 10 and 11): the first ticked, then scrolled down and back a step at a time, each row shown
     * carries its own item's tick.
     */
    @Test
    public void aScrolledClassOrSubjectRowShowsItsOwnTick() {
        // Built without an intent, the activity only serves as the context for the standalone
        // lists.
        ObservationActivity observation = Robolectric.buildActivity(ObservationActivity.class).setup().get();
        // The outer loop runs the same checks for MultiTypeAdapter3 and then SSCResultsAdapter,
        // with fresh lists each time.
        for (boolean results : new boolean[] {false, true}) {
            ArrayList<Object> classes = new ArrayList<>();
            ArrayList<Object> subjects = new ArrayList<>();
            // Thirty items are far more rows than the 300-pixel box lays out, so scrolling must
            // recycle row views.
            for (int i = 1; i <= 30; i++) {
                classes.add(new ObservationDataClasses(String.valueOf(i), "Class " + i));
                subjects.add(new ObservationDataSubjects(String.valueOf(i), "Subject " + i));
            }
            // The predicate reads the model's isSelected flag, so the check compares each row's
            // CheckBox with its own item's state.
            eachRowShowsItsOwnTick(observation, results ? new SSCResultsAdapter(10, classes) : new MultiTypeAdapter3(observation, classes, 9),
                    p -> "Y".equals(((ObservationDataClasses) classes.get(p)).getIsSelected()));
            eachRowShowsItsOwnTick(observation, results ? new SSCResultsAdapter(11, subjects) : new MultiTypeAdapter3(observation, subjects, 10),
                    p -> "Y".equals(((ObservationDataSubjects) subjects.get(p)).getIsSelected()));
        }
    }

    private static void eachRowShowsItsOwnTick(ObservationActivity screen, RecyclerView.Adapter<?> adapter, IntPredicate ticked) {
        // The list is not attached to a window, so layOut measures and lays it out by hand after
        // each change.
        RecyclerView rows = new RecyclerView(screen);
        rows.setLayoutManager(new LinearLayoutManager(screen));
        rows.setAdapter(adapter);
        layOut(rows);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.obs_checkBox)).performClick();
        assertTrue(ticked.test(0));
        // Scrolls down 40 pixels at a time until the end, then back up the same way. After each
        // step, every laid-out child's CheckBox must match its item, which fails if a recycled row
        // keeps a previous item's tick.
        for (int dy : new int[] {40, -40}) {
            do {
                rows.scrollBy(0, dy);
                layOut(rows);
                for (int c = 0; c < rows.getChildCount(); c++) {
                    // getAdapterPosition maps the child view back to the item it is bound to.
                    int position = rows.getChildViewHolder(rows.getChildAt(c)).getAdapterPosition();
                    assertEquals("row " + position, ticked.test(position), ((CheckBox) rows.getChildAt(c).findViewById(R.id.obs_checkBox)).isChecked());
                }
            } while (rows.canScrollVertically(dy));
        }
    }

    private static void layOut(RecyclerView rows) {
        // Exact 480 by 300 measure specs give the list a fixed box no matter how the rows are
        // sized.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 300);
    }

    @Test
    public void anObservationTakesTheClassThenEachModuleInTurnAndIsSubmitted() {
        CalriNexObservationDetailsActivity details = teachers();
        // Tapping the allocated teacher's row opens that teacher's observations preview.
        VisitsSupport.row(details.observationsRecycler, 1).itemView.performClick();

        CalriNexObservationsPreviewActivity preview = Robolectric.buildActivity(CalriNexObservationsPreviewActivity.class, started(details)).setup().get();
        // The preview is ready once its dialog has closed and a new observation id has been
        // filled.
        TestSupport.idleUntil(() -> !preview.progressDialog.isShowing() && !preview.newObservationId.isEmpty());
        assertEquals("P Ravi", preview.teacherNameTv.getText().toString());
        preview.observationButton.performClick();
        Intent next = started(preview);
        assertEquals(ObservationActivity.class.getName(), next.getComponent().getClassName());

        // The fix is given before the screen is built; right after setup, the location text shows
        // it as "latitude, longitude".
        VisitsSupport.fixAt(16.3067, 80.4365);
        ObservationActivity observation = Robolectric.buildActivity(ObservationActivity.class, next).setup().get();
        assertEquals("16.3067, 80.4365", observation.locationText.getText().toString());
        observation.nextButton.performClick();
        // Next is refused while no grade is ticked.
        assertTrue(VisitsSupport.alert().contains("Please select the grade being taught"));

        tickFirst(observation.gradesRecycler);
        tickFirst(observation.subjectsRecycler);
        observation.noOfBoysEt.setText("14");
        observation.noOfGirlsEt.setText("16");
        pickTime(observation.pickScheduledTimeButton);
        pickTime(observation.pickStartTimeButton);
        observation.nextButton.performClick();
        next = started(observation);
        assertEquals(CalriNexObservationModulesDashboardActivity.class.getName(), next.getComponent().getClassName());

        // The controller is kept so the dashboard can be paused and resumed after each module, as
        // when returning from the questions screen.
        ActivityController<CalriNexObservationModulesDashboardActivity> controller = Robolectric.buildActivity(CalriNexObservationModulesDashboardActivity.class, next).setup();
        CalriNexObservationModulesDashboardActivity modules = controller.get();
        RecyclerView rows = modules.findViewById(R.id.modulesRv);
        // Four modules are listed, and submit stays hidden until they are done.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, modules.findViewById(R.id.submitBtn).getVisibility());

        // each module in turn: every practice "Fully observed", remarks typed, the photo taken, the follow-up date picked
        for (int m = 0; m < 4; m++) {
            VisitsSupport.row(rows, m).itemView.findViewById(R.id.rlModule).performClick();
            TeachToolsQuestionActivity questions = Robolectric.buildActivity(TeachToolsQuestionActivity.class, started(modules)).setup().get();
            // Only on the first module, Next is pressed with nothing answered to check the
            // refusal.
            if (m == 0) {
                questions.nextButton.performClick();
                assertTrue(VisitsSupport.alert().contains("Please provide response for the current question"));
            }
            // The questions screen finishes itself after its last page, which ends this module's
            // loop.
            while (!questions.isFinishing()) {
                int page = questions.questionPager.getCurrentItem();
                // Idling lets ViewPager2 attach the current page's fragment. FragmentStateAdapter
                // tags it "f" plus its item id, which by default equals the position.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                androidx.fragment.app.Fragment shown = questions.getSupportFragmentManager().findFragmentByTag("f" + page);
                assertTrue("module " + m + " shows no question " + VisitsSupport.alert() + questions.questions, shown != null);
                View view = shown.requireView();
                // Module index 2 holds the classroom photo and the seating FAQ.
                if (m == 2) photoAndFaq(questions, view);
                // the feedback module's focus: with every practice fully observed, keeping them up
                VisitsSupport.choose(view, m < 3 ? "Fully observed" : "Keep up the practices observed");
                // each choice shown is labelled: the page's own pair of buttons shows only for a RADIO question
                for (View shownChoice : view.getTouchables()) {
                    // A hidden RadioButton may lack text; each one shown must carry a label.
                    assertTrue(!(shownChoice instanceof RadioButton) || !shownChoice.isShown() || ((RadioButton) shownChoice).getText().length() > 0);
                }
                VisitsSupport.type(view, "Uses the blackboard well");
                // Module index 3, the feedback, also needs its follow-up date.
                if (m == 3) pickDate((AuditQuestionFragment) shown);
                questions.nextButton.performClick();
                // Waits until the pager moves past the page read above or the screen finishes.
                TestSupport.idleUntil(() -> questions.isFinishing() || questions.questionPager.getCurrentItem() != page);
            }
            controller.pause().resume();
        }
        // The submit button appears only after all four modules are answered.
        assertEquals(View.VISIBLE, modules.findViewById(R.id.submitBtn).getVisibility());
        // the two segments side by side
        modules.findViewById(R.id.compareBtn).performClick();
        CalriNexReviewActivity review = Robolectric.buildActivity(CalriNexReviewActivity.class, started(modules)).setup().get();
        // The review shows six questions across the two segments.
        assertEquals(6, review.questions.size());

        modules.findViewById(R.id.submitBtn).performClick();
        CalriNexMainPreviewActivity preview2 = Robolectric.buildActivity(CalriNexMainPreviewActivity.class, started(modules)).setup().get();
        preview2.submitButton.performClick();
        // Confirms the submission dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        JsonObject[] kept = new JsonObject[1];
        try {
            // Looks for teacher 1002's record with status "S", the submitted state in the server's
            // store.
            TestSupport.idleUntil(() -> (kept[0] = TestSupport.server().store.kept("observations").stream()
                    .filter(o -> o.get("TeacherId").getAsString().equals("1002") && o.get("Status").getAsString().equals("S")).findAny().orElse(null)) != null);
        } catch (AssertionError notKept) {
            throw new AssertionError("not submitted: " + VisitsSupport.alert());
        }
        // the practices rated fully observed (003), the feedback's focus kept as is (000), its follow-up date as picked
        String answers = kept[0].get("Answers").toString();
        // Option 003 must appear and 001 must not; 000 is the feedback's focus. Sub-component 413
        // carries no option and the picked date as its value.
        assertTrue(answers, answers.contains("\"OptionID\":\"003\"") && answers.contains("\"OptionID\":\"000\"") && !answers.contains("\"OptionID\":\"001\"")
                && answers.contains("\"SubComponentID\":\"413\",\"OptionID\":\"\",\"Value\":\"5-3-2025\""));

        // the teacher's completed observations list it, and it opens with its answers
        CalriNexObservationsPreviewActivity after = Robolectric.buildActivity(CalriNexObservationsPreviewActivity.class,
                new Intent(preview, CalriNexObservationsPreviewActivity.class)).setup().get();
        TestSupport.idleUntil(() -> after.completedObservationsRv.getAdapter() != null);
        ((CompletedObservationViewHolder) VisitsSupport.row(after.completedObservationsRv, 0)).viewButton.performClick();
        Intent view = started(after);
        // The view intent must carry the stored observation's id.
        assertEquals(kept[0].get("ObservationId").getAsString(), view.getStringExtra("ObservationId"));
        CalriNexObservationsViewActivity shown = Robolectric.buildActivity(CalriNexObservationsViewActivity.class, view).setup().get();
        TestSupport.idleUntil(() -> !shown.questionsList.isEmpty());
        assertEquals(6, shown.questionsList.size());

        // the photo shows full screen; a heading's Edit opens its module's questions there again, the feedback's once its options came
        QuestionViewHolder photos = (QuestionViewHolder) VisitsSupport.row(shown.observationsDataRv, 4);
        ((DownloadViewHolder) VisitsSupport.row(photos.subQuestionsRv, 0)).downloadIcon.performClick();
        Intent full = started(shown);
        assertEquals(ShowFullImageActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen image URL ends in ".jpg"; the message shows the caption and URL if it
        // does not.
        assertTrue(full.getStringExtra("caption") + " " + full.getStringExtra("imageUrl"), full.getStringExtra("imageUrl").endsWith(".jpg"));
        photos.editTv.performClick();
        Intent edit = started(shown);
        // ModuleId, Position and EditFlag are joined to compare in one assert: module 3, position
        // 0, edit on.
        assertEquals("3 0 true", edit.getStringExtra("ModuleId") + " " + edit.getIntExtra("Position", -1) + " " + edit.getBooleanExtra("EditFlag", false));
        ((QuestionViewHolder) VisitsSupport.row(shown.observationsDataRv, 5)).editTv.performClick();
        // The feedback heading in row 5 opens module 4.
        assertEquals("4", started(shown).getStringExtra("ModuleId"));
        // the first segment's second heading: its question shows with its count, Previous goes back to the first
        ((QuestionViewHolder) VisitsSupport.row(shown.observationsDataRv, 1)).editTv.performClick();
        TeachToolsQuestionActivity again = Robolectric.buildActivity(TeachToolsQuestionActivity.class, started(shown)).setup().get();
        // Advances the main looper's clock by 500 ms so delayed posts run before the count and
        // button texts are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("Question 2 / 2 " + again.getString(R.string.proceed), again.questionsCountTv.getText() + " " + again.nextButtonTv.getText());
        again.prevButton.performClick();
        assertEquals("Question 1 / 2 " + again.getString(R.string.back), again.questionsCountTv.getText() + " " + again.prevButtonTv.getText());
    }

    /** A picture question, as the observation's form has it, with the value given. */
    private static AuditSubQuestionsList picture(String name, String value) {
        // Builds a visible ImageWithGallery question with a font size and the given value, the
        // fields the adapter reads for a picture row.
        AuditSubQuestionsList question = new AuditSubQuestionsList();
        question.setSubComponentName(name);
        question.setInputType("ImageWithGallery");
        question.setIsVisible("Y");
        question.setFontSize("14");
        question.setValue(value);
        return question;
    }

    /** A picture question without a photo, bound into the row of a question with one (a photo picked from the gallery), shows the camera mark as a new row does. */
    @Test
    public void aPictureQuestionWithoutAPhotoShowsTheCameraInTheRowOfOneWithAPhoto() throws IOException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 80-pixel-high, 60-pixel-wide PNG is registered as the content of the picked URI, so
        // the adapter can decode a real image for the first row.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", png);
        Shadows.shadowOf(host.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ArrayList<AuditSubQuestionsList> questions = new ArrayList<>();
        questions.add(picture("Photo of the blackboard", picked.toString()));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter gets the host as context and as fragment activity, an empty second list and
        // "Y".
        list.setAdapter(new AuditQuestionAdapter(host, questions, new ArrayList<>(), host, "Y"));
        host.setContentView(list);
        // The first bind shows the picked image, so the drawable is not the camera resource.
        assertTrue(Shadows.shadowOf(((AuditQuestionInputViewHolder) VisitsSupport.row(list, 0)).imageView.getDrawable()).getCreatedFromResId() != R.drawable.p1_camera);
        // The question is replaced by one with an empty value and the data changed, so the same
        // row rebinds. It must fall back to the camera mark instead of keeping the photo.
        questions.set(0, picture("Photo of the classroom", ""));
        list.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.p1_camera, Shadows.shadowOf(((AuditQuestionInputViewHolder) VisitsSupport.row(list, 0)).imageView.getDrawable()).getCreatedFromResId());
    }

    /** The feedback's follow-up date: picked on the dialog its row's button opens, the row shows it. */
    private static void pickDate(AuditQuestionFragment page) {
        // Row 2 of the feedback page holds the date field.
        AuditQuestionInputViewHolder row = (AuditQuestionInputViewHolder) VisitsSupport.row(page.recyclerView, 2);
        row.dateButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so (2025, 2, 5) is 5 March 2025, which the row
        // shows as "5-3-2025".
        picker.updateDate(2025, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback update the row's text before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-2025", row.dateValue.getText().toString());
    }

    /** The classroom photo page: the photo's tap opens the camera, which takes it; the seating's FAQ mark shows its help, the view counted, and its close mark closes it. */
    private static void photoAndFaq(TeachToolsQuestionActivity questions, View page) {
        // The camera step needs mounted external storage, a public directory inside it and free
        // space reported by ShadowStatFs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the public folders (the photo's DCIM) lie in the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        VisitsSupport.tap(page, R.id.cameraIv);
        // Polls until VisitsSupport.photo reports the capture for the questions screen.
        TestSupport.idleUntil(() -> VisitsSupport.photo(questions));
        // The queued intent is the camera's ACTION_IMAGE_CAPTURE.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, Shadows.shadowOf(questions).getNextStartedActivity().getAction());
        VisitsSupport.tap(page, R.id.RadioFaqIv);
        assertTrue(VisitsSupport.alert().contains("How the children sit for most of the period"));
        java.util.List<JsonObject> views = TestSupport.server().store.kept("faqViews");
        // The FAQ view is posted to the server asynchronously, so the test waits for a kept
        // record.
        TestSupport.idleUntil(() -> !views.isEmpty());
        // The last view's module, component and sub-component ids are joined, e.g. "3 3 33".
        assertEquals("3 3 33", views.get(views.size() - 1).get("ModuleId").getAsString() + " " + views.get(views.size() - 1).get("ComponentId").getAsString()
                + " " + views.get(views.size() - 1).get("SubComponentId").getAsString());
        // its close mark closes it
        android.app.Dialog faq = ShadowDialog.getLatestDialog();
        faq.findViewById(R.id.close_btn).performClick();
        // The close mark dismisses the FAQ dialog.
        assertTrue(!faq.isShowing());
    }
}
