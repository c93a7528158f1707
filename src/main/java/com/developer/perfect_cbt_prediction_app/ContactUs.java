/*
 * Shows a static contact screen with two tappable links, one phone number and one email address,
 * and on back rebuilds MainActivity in a cleared task.
 */
package com.developer.perfect_cbt_prediction_app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        TextView phone_no = findViewById(R.id.phone_no);
        phone_no.setTextColor(ContextCompat.getColor(this, R.color.txt_color));
        // The tel: anchor becomes a clickable span once the movement method below is set.
        phone_no.setText(Html.fromHtml("<a href=\"tel:+915550000002\">+91 5550000002</a>"));
        phone_no.setMovementMethod(LinkMovementMethod.getInstance());

        TextView email_link = findViewById(R.id.email_link);
        // The email link takes colorPrimaryDark, while the phone link above uses txt_color.
        email_link.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // A mailto: anchor opens the user's mail app with the address filled in.
        email_link.setText(Html.fromHtml("<a href=\"mailto:contact@mail.example\">contact@mail.example</a>"));
        email_link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(ContactUs.this, MainActivity.class);
        // These flags discard the whole back stack, including the MainActivity that opened this
        // screen, so MainActivity is recreated rather than resumed.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
