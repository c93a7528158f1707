/*
 * Shows a static about screen with a tappable phone number, and replaces normal back navigation
 * with a fresh MainActivity.
 */
package com.developer.perfect_cbt_prediction_app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        TextView phone_no = findViewById(R.id.phone_no);
        phone_no.setTextColor(ContextCompat.getColor(this, R.color.txt_color));
        // Html.fromHtml turns the anchor into a link span whose target is a tel: URI, so a tap
        // hands the number to the dialer.
        phone_no.setText(Html.fromHtml("<a href=\"tel:+915550000001\">+91 5550000001</a>"));
        // Without LinkMovementMethod the link is drawn but ignores taps.
        phone_no.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(AboutUs.this, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; the pair empties the current task, leaving
        // MainActivity as its only activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
