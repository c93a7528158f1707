/*
 * Shows a static privacy policy layout. On back, it discards the task and starts MainActivity as
 * the only remaining activity.
 */
package com.developer.perfect_cbt_prediction_app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class privacy_policy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(privacy_policy.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears every earlier screen, including the splash and home
        // screens, before MainActivity starts.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
