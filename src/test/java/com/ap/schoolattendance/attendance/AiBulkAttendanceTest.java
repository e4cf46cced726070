package com.ap.schoolattendance.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.ResponseAndFrameHandler;
import com.ap.schoolattendance.workflow.SubModulesActivity;
import com.ap.schoolattendance.workflow.student.AIBulkStudentAttendanceActivity;
import com.ap.schoolattendance.workflow.student.BulkStudentCameraActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.tensorflow.lite.support.image.TensorImage;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.IntUnaryOperator;

import app.facecheck.FaceHelper;
import stubserver.StubServer;

/**
 * The AI bulk student attendance (Teacher Services' "AI Student Attendance" sub-module): the camera recognises the
 * class's registered students in what it sees, and the class is submitted with them present.
 */
@RunWith(RobolectricTestRunner.class)
public class AiBulkAttendanceTest {
    private static final String ANIL = "2810010010103001", BHAVANI = "2810010010103002";
    private StubServer server;

    @After
    public void forget() {
        server.store.kept("studentAttendance").clear();
        server.store.kept("classAttendance").clear();
        System.clearProperty("standin.camera.image");
    }

    @Before
    public void setUp() {
        SQLCipherDatabaseHandler.instance = null;
        server = TestSupport.server();
        forget();
    }

    /** The class photo's grey by row (640x480): Anil in its third band (rows 96-143), hair over a light face; a dark room. */
    private static int photo(int row) {
        return row < 96 || row >= 144 ? 30 : row < 104 ? 60 : 250;
    }

    /** The list once its adapter holds that many rows, laid out. */
    private static RecyclerView list(RecyclerView list, int count) {
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The AI student attendance screen, opened from the landing's Teacher Services (its fourth sub-module), with its first class chosen. */
    private static ActivityController<AIBulkStudentAttendanceActivity> firstClass(LandingActivityNew landing) {
        list(landing.findViewById(R.id.modulesRecyclerView), 5).findViewHolderForAdapterPosition(0).itemView.performClick();
        SubModulesActivity subModules = Robolectric.buildActivity(SubModulesActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        list(subModules.findViewById(R.id.subModulesRecyclerView), 4).findViewHolderForAdapterPosition(3).itemView.performClick();
        ActivityController<AIBulkStudentAttendanceActivity> controller = Robolectric.buildActivity(AIBulkStudentAttendanceActivity.class, shadowOf(subModules).getNextStartedActivity()).setup();
        Spinner classes = controller.get().clas;
        classes.setSelection(1);
        classes.getOnItemSelectedListener().onItemSelected(classes, null, 1, 1);
        return controller;
    }

    /**
     * A student's face registered on the device as the facial sync leaves it (nothing of this build fills the table):
     * the embedding, by the app's face model, of a 640x48 picture of those greys by row.
     */
    private static void register(MasterDB db, String studentId, IntUnaryOperator grey) {
        int[] pixels = new int[640 * 48];
        for (int i = 0; i < pixels.length; i++) {
            int g = grey.applyAsInt(i / 640);
            pixels[i] = Color.rgb(g, g, g);
        }
        StringBuilder embedding = new StringBuilder();
        for (float value : FaceHelper.computeQuality(new FaceHelper(db.context, 0),
                Bitmap.createBitmap(pixels, 640, 48, Bitmap.Config.ARGB_8888)).faceEmbeddings) {
            embedding.append(embedding.length() == 0 ? "" : ",").append(value);
        }
        ContentValues row = new ContentValues();
        row.put("StudentId", studentId);
        row.put("FaceEmbeddings", embedding.toString());
        row.put("UserId", "tch102");
        row.put("Class", "3");
        row.put("SectionName", "A");
        SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.pass).insert("STUDENT_EMBEDDINGS_DETAILS", null, row);
    }

    /** The analyser the camera screen set on its frames (CameraX keeps it to itself). */
    private static Object analyser(BulkStudentCameraActivity camera) throws Exception {
        Field wrapper = ImageAnalysis.class.getDeclaredField("mImageAnalysisAbstractAnalyzer");
        wrapper.setAccessible(true);
        Field analyser = wrapper.getType().getDeclaredField("mSubscribedAnalyzer");
        analyser.setAccessible(true);
        return analyser.get(wrapper.get(camera.imageAnalysis));
    }

    /** A school that serves eggs but neither chikki nor ragi: the class is not sent while its egg count is blank. */
    @Test
    public void withEggsAloneTheEggCountIsAskedFor() {
        LandingActivityNew landing = (LandingActivityNew) StudentAttendanceTest.syncedServices().requireActivity();
        landing.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("CHIKKI_FLAG", com.ap.schoolattendance.encryption.Encrypt.encrypt("N")).commit();
        AIBulkStudentAttendanceActivity screen = firstClass(landing).get();
        for (int row = 0; row < screen.adapter.getCount(); row++) {
            Spinner reason = screen.adapter.getView(row, null, screen.listview).findViewById(R.id.select_not_attended_reason);
            reason.setSelection(1);
            reason.getOnItemSelectedListener().onItemSelected(reason, null, 1, 1);
        }
        ShadowDialog.reset();
        screen.submitAttendance.performClick();
        assertEquals(screen.getString(R.string.enter_egg_number), String.valueOf(screen.eggrq.getError()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCameraMarksTheRegisteredStudentItSeesAndTheClassIsSubmitted() throws Exception {
        Device.ready();
        LandingActivityNew landing = (LandingActivityNew) StudentAttendanceTest.syncedServices().requireActivity();
        ActivityController<AIBulkStudentAttendanceActivity> controller = firstClass(landing);
        AIBulkStudentAttendanceActivity screen = controller.get();
        Intent opened = screen.getIntent();
        assertEquals(2, screen.adapter.getCount());

        // Anil sits in the photo; Bhavani (a light face over a dark line) is registered but away
        register(screen.masterDB, ANIL, row -> photo(96 + row));
        register(screen.masterDB, BHAVANI, row -> row < 40 ? 250 : 60);
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int row = 0; row < 480; row++) {
            for (int col = 0; col < 640; col++) photo.setRGB(col, row, photo(row) * 0x010101);
        }
        Device.cameraSees(photo);
        screen.bulkCaptureBtn.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        controller.pause();
        BulkStudentCameraActivity camera = Robolectric.buildActivity(BulkStudentCameraActivity.class, asked).setup().get();
        TestSupport.idleUntil(() -> camera.presentCount.getText().toString().equals("Present : 1"));
        ProcessCameraProvider.getInstance(camera).get().unbindAll();
        assertEquals(ANIL, camera.attendedList.get(0).getChildId());
        camera.proceed_btn.performClick();
        assertTrue(camera.isFinishing());

        // back on the class, Bhavani is absent and needs a reason
        controller.resume();
        screen.eggrq.setText("1");
        screen.chekreq.setText("1");
        int absent = BHAVANI.equals(screen.adapter.arrayList.get(0).getChildId()) ? 0 : 1;
        assertEquals("N", screen.adapter.arrayList.get(absent).getAttendanceFlag());
        Spinner reason = screen.adapter.getView(absent, null, screen.listview).findViewById(R.id.select_not_attended_reason);
        reason.setSelection(1);
        reason.getOnItemSelectedListener().onItemSelected(reason, null, 1, 1);
        screen.submitAttendance.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        List<JsonObject> kept = server.store.kept("studentAttendance");
        TestSupport.idleUntil(() -> kept.size() == 2 && !screen.Asyncdialog.isShowing());
        for (JsonObject student : kept) {
            assertEquals(ANIL.equals(student.get("ChildId").getAsString()) ? "Y" : "N", student.get("AttendanceFlag").getAsString());
        }
        assertEquals("1", server.store.kept("classAttendance").get(0).get("StudentsAttended").getAsString());

        // on the device the class now stands submitted: opened again, it offers no second submit
        AIBulkStudentAttendanceActivity again = Robolectric.buildActivity(AIBulkStudentAttendanceActivity.class, opened).setup().get();
        again.clas.setSelection(1);
        again.clas.getOnItemSelectedListener().onItemSelected(again.clas, null, 1, 1);
        assertEquals(again.getString(R.string.attendance_submitted), again.submitAttendance.getText().toString());
        assertFalse(again.submitAttendance.isEnabled());
    }

    @Test
    public void theCameraKeepsOneDetectionModelAndClosesItWithTheScreen() throws Exception {
        Device.ready();
        LandingActivityNew landing = (LandingActivityNew) StudentAttendanceTest.syncedServices().requireActivity();
        AIBulkStudentAttendanceActivity screen = firstClass(landing).get();
        screen.bulkCaptureBtn.performClick();
        ActivityController<BulkStudentCameraActivity> controller = Robolectric.buildActivity(BulkStudentCameraActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        BulkStudentCameraActivity camera = controller.get();
        // a frame checked: the analyser has loaded the detection model
        TestSupport.idleUntil(() -> camera.adapter != null);
        Object analyser = analyser(camera);
        Field detector = ResponseAndFrameHandler.class.getDeclaredField("studentDetector");
        detector.setAccessible(true);
        StudentTeacherDetectionModelMar20 model = (StudentTeacherDetectionModelMar20) detector.get(analyser);

        // the screen paused and resumed goes on with the same analyser and model
        ImageAnalysis before = camera.imageAnalysis;
        controller.pause().resume();
        TestSupport.idleUntil(() -> camera.imageAnalysis != before);
        assertSame(analyser, analyser(camera));

        // closed, the screen closes its model: running it is refused
        controller.pause().stop().destroy();
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> model.detect(TensorImage.fromBitmap(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))));
        assertEquals("The interpreter is closed.", refused.getMessage());
    }
}
