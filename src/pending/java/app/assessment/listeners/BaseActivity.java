package app.assessment.listeners;

import androidx.appcompat.app.w_2;

/**
 * Abstract base that adds no members of its own.
 */
public abstract class BaseActivity extends w_2 {
}
