package callbacks;

import android.content.Intent;

/**
 * The listener an OTP screen sets on its SMS receiver: handleIntent gets the SMS user-consent
 * intent to launch, onComplete the end of the wait without a message.
 */
public interface IntentCallback {
    void handleIntent(Intent intent);

    void onComplete();
}
