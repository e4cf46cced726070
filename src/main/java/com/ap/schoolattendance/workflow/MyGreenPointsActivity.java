/*
 * Screen that shows a student's green points and rubric points lists, a plant health picker and a
 * photo capture area, all filled from data passed in the launching intent. onCreate binds the
 * views and uses the IsSubmitFlag extra to decide whether the capture area is shown. It then
 * attaches GreenPointsAdapter instances to the two recyclers and fills the spinner from the
 * PlantHealth list. Clicks and spinner selections go to separate listener objects that are handed
 * this activity. The photo result returns through photoLauncher to a ResultDispatcher, so these
 * objects work through the public fields declared here.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.PlantHealth;
import com.ap.schoolattendance.encryption.Decrypt;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import androidx.activity.result.contract.ActivityResultContracts;

public class MyGreenPointsActivity extends AppCompatActivity {

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Results go to a ResultDispatcher constructed with code
     * 28.
     */
    public final ActivityResultLauncher photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 28));

    public static final int NO_FLAGS = 0;
    public Button submitButton;
    public TextView myGreenPointsText, rubricksPointsText;
    public Spinner plantHealthSpinner;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton, homeButton, selfiePhoto;
    public String selectedStatus;
    /**
     * These lists are replaced by the serialized intent lists when those extras are present.
     * Otherwise they stay empty.
     */
    public List plantHealthList = new ArrayList<>();
    public List greenPointsList = new ArrayList<>();
    public List rubricksPointsList = new ArrayList<>();
    public RecyclerView greenPointsRecycler, rubricksPointsRecycler;
    public String selectedValue = "";
    public File photoFile;
    public Bitmap photoBitmap, rotatedBitmap;
    public LinearLayout photoCaptureLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_green_points);
        TextView headerText = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        plantHealthSpinner = findViewById(R.id.plant_health_spinner);
        selfiePhoto = findViewById(R.id.selfiePhoto);
        submitButton = findViewById(R.id.submitBtn);
        myGreenPointsText = findViewById(R.id.myGreenPointsTv);
        rubricksPointsText = findViewById(R.id.rubricksPointsTv);
        photoCaptureLayout = findViewById(R.id.photoCaptureLayout);
        greenPointsRecycler = findViewById(R.id.greenPointsRv);
        rubricksPointsRecycler = findViewById(R.id.rubricksPointsRv);
        greenPointsRecycler.setLayoutManager(new LinearLayoutManager(this));
        rubricksPointsRecycler.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Back and home share one listener class and are told apart by codes 0 and 1.
        backArrowButton.setOnClickListener(new GreenPointsClickListener(this, 0));
        homeButton.setOnClickListener(new GreenPointsClickListener(this, 1));

        // A value of Y, ignoring case, hides the photo capture area; any other value shows it.
        if (getIntent().getStringExtra("IsSubmitFlag").equalsIgnoreCase("Y")) {
            photoCaptureLayout.setVisibility(View.GONE);
        } else {
            photoCaptureLayout.setVisibility(View.VISIBLE);
        }

        if (getIntent().getSerializableExtra("PlantHealth") != null) {
            plantHealthList = (List) getIntent().getSerializableExtra("PlantHealth");
        }
        // Each points list shows its heading and recycler only when it is non-empty. The adapter
        // gets this activity with code 0 for green points and 1 for rubric points. When an extra
        // is absent, visibility is left as the layout sets it.
        if (getIntent().getSerializableExtra("GreenPoints") != null) {
            greenPointsList = (List) getIntent().getSerializableExtra("GreenPoints");
            if (greenPointsList.size() > 0) {
                myGreenPointsText.setVisibility(View.VISIBLE);
                greenPointsRecycler.setVisibility(View.VISIBLE);
                greenPointsRecycler.setAdapter(new GreenPointsAdapter(this, 0));
            } else {
                myGreenPointsText.setVisibility(View.GONE);
                greenPointsRecycler.setVisibility(View.GONE);
            }
        }
        if (getIntent().getSerializableExtra("RubricksPoints") != null) {
            rubricksPointsList = (List) getIntent().getSerializableExtra("RubricksPoints");
            if (rubricksPointsList.size() > 0) {
                rubricksPointsText.setVisibility(View.VISIBLE);
                rubricksPointsRecycler.setVisibility(View.VISIBLE);
                rubricksPointsRecycler.setAdapter(new GreenPointsAdapter(this, 1));
            } else {
                rubricksPointsText.setVisibility(View.GONE);
                rubricksPointsRecycler.setVisibility(View.GONE);
            }
        }
        selfiePhoto.setOnClickListener(new MyGreenPointsClickListener(this, 0));
        submitButton.setOnClickListener(new MyGreenPointsClickListener(this, 1));

        // Select sits at position 0, so spinner position i+1 holds plantHealthList entry i. For
        // example, with entries Good and Poor, position 2 is Poor.
        ArrayList<String> plantHealthSpinnerList = new ArrayList<>();
        plantHealthSpinnerList.add("Select");

        if (plantHealthList != null) {
            for (int i = 0; i < plantHealthList.size(); i++) {
                plantHealthSpinnerList.add(((PlantHealth) plantHealthList.get(i)).getPlantHealth());
            }
        }
        ArrayAdapter<String> familyAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, plantHealthSpinnerList);
        familyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        plantHealthSpinner.setAdapter(familyAdapter);

        // Login values are loaded into the shared GlobalDeclarations fields here, and the editor
        // is kept for later writes.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        // Spinner selections go to a SpinnerSelectionListener constructed with code 9.
        plantHealthSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 9));
    }


    /**
     * Returns a new bitmap rotated by the given degrees, with filtering. createBitmap sizes the
     * result to the rotated bounds, so 90 degrees on a 400 by 300 image gives 300 by 400. The
     * original bitmap is not modified.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    public byte[] imageBytes;

}
