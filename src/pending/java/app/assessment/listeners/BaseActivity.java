package app.assessment.listeners;

import androidx.appcompat.app.AppCompatActivity;


/**
 * Abstract base that adds no members of its own.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
