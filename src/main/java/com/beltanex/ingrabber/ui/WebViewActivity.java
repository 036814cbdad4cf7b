/*
 * Activity that only inflates the activity_web_view layout when created, keeping no state of its
 * own.
 */
package com.beltanex.ingrabber.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltanex.ingrabber.R;

public final class WebViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_web_view);
    }
}
