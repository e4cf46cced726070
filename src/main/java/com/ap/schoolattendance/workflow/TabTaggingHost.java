package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The tablet tagging screen's "download APK" row: it opens the store page of the tagging app,
 * the package whose installation the "check installation" row then looks for.
 */
public final class TabTaggingHost implements View.OnClickListener {
    public final TabTaggingActivity activity;

    public TabTaggingHost(TabTaggingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cgslate.app.hp1")));
    }
}
