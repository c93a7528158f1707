/*
 * Hub screen built from cards. Each card opens either an inner screen (privacy, about, contact) or
 * an external link through an ACTION_VIEW intent. The messaging card alternates between two
 * contacts, using a boolean kept in the "MyPrefs" SharedPreferences under the key "flag", so the
 * alternation survives restarts. The floating image opens a custom corner dialog and is hidden
 * while that dialog shows. Each of the dialog's exit paths (close, share, back key) makes the
 * image visible again.
 */
package com.developer.perfect_cbt_prediction_app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    CircleImageView float_img_lyt;
    RelativeLayout tips_card_lyt, whatsapp_card_lyt, telegram_card_lyt, policy_card_lyt, about_card_lyt, call_card_lyt;
    Dialog dialog;
    SharedPreferences sharedpreferences;
    /**
     * Static copy of the last value read from preferences. The stored value decides each tap, and
     * this field just mirrors it.
     */
    public static boolean flag = false;
    public static final String MyPREFERENCES = "MyPrefs" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        float_img_lyt = findViewById(R.id.float_img_lyt);
        float_img_lyt.setOnClickListener(this);

        // Alternates between the two WhatsApp contacts on each tap
        whatsapp_card_lyt = findViewById(R.id.whatsapp_card_lyt);
        whatsapp_card_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is re-read on every tap. On the first tap the key is missing, so the
                // default false opens the second contact and stores true. The next tap opens the
                // first contact and stores false, and so on.
                flag = sharedpreferences.getBoolean("flag", false);
                if (flag) {
                    getlineWhatsApp();
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean("flag", false);
                    // commit writes synchronously. Both link helpers catch their own exceptions,
                    // so the toggle is saved even when no app can open the link.
                    editor.commit();
                } else {
                    getlineCricketTips();
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean("flag", true);
                    editor.commit();
                }
            }
        });

        tips_card_lyt = findViewById(R.id.tips_card_lyt);
        tips_card_lyt.setOnClickListener(this);

        telegram_card_lyt = findViewById(R.id.telegram_card_lyt);
        telegram_card_lyt.setOnClickListener(this);

        policy_card_lyt = findViewById(R.id.policy_card_lyt);
        policy_card_lyt.setOnClickListener(this);

        about_card_lyt = findViewById(R.id.about_card_lyt);
        about_card_lyt.setOnClickListener(this);

        call_card_lyt = findViewById(R.id.call_card_lyt);
        call_card_lyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The messaging card has its own listener, so it never reaches this switch.
        switch (v.getId()) {
            case R.id.float_img_lyt:
                // The image stays hidden until one of the dialog's listeners restores it.
                float_img_lyt.setVisibility(View.INVISIBLE);
                CustomDialog();
                break;
            case R.id.policy_card_lyt:
                startActivity(new Intent(MainActivity.this, privacy_policy.class));
                break;
            case R.id.about_card_lyt:
                startActivity(new Intent(MainActivity.this, AboutUs.class));
                break;
            case R.id.call_card_lyt:
                startActivity(new Intent(MainActivity.this, ContactUs.class));
                break;
            case R.id.tips_card_lyt:
                getFacebookLink();
                break;
            case R.id.telegram_card_lyt:
                opentelegramApp();
                break;
        }
    }

    private void opentelegramApp() {
        // If no installed app handles the URL, startActivity throws. The exception is printed and
        // the tap does nothing visible.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://t.me/example_channel"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getlineWhatsApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // The phone number and greeting go into the query string of a web link. The system
            // routes that link to whatever app claims it.
            String message = "https://api.whatsapp.com/send?phone=" + "+91 5550000001" + "&text=" + " Hello sir,\nI want betting tips from you.";
            sendIntent.setData(Uri.parse(message));
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getlineCricketTips() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String message = "https://api.whatsapp.com/send?phone=" + "+91 5550000002" + "&text=" + " Hello sir,\nI want betting tips from you.";
            sendIntent.setData(Uri.parse(message));
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getFacebookLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.facebook.com/example-page/"));
        startActivity(intent);
    }

    /**
     * Builds a new dialog on every call and stores it in the field, so the listeners below dismiss
     * the dialog currently showing.
     */
    public void CustomDialog() {
        //CustomDialog
        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogbox);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Top-right gravity pins the box to the screen corner instead of the center.
        dialog.getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.TOP;
        // An outside tap would close the dialog without any listener restoring the hidden image,
        // so outside cancelling is turned off.
        dialog.setCanceledOnTouchOutside(false);

        //Close button
        dialog.findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                float_img_lyt.setVisibility(View.VISIBLE);
            }
        });

        //Share Button
        dialog.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed and the image restored before the share sheet opens, so
                // returning from sharing shows the normal screen.
                dialog.dismiss();
                float_img_lyt.setVisibility(View.VISIBLE);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Example App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Thank you for sharing App with your Friends and Family! Click on below link to download app\n\n" + getResources().getString(R.string.share_app_link));
                // createChooser always shows the app picker, even when the user has set a default
                // app for plain text.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        //Back Button
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // The back key dismisses the dialog and restores the image.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    float_img_lyt.setVisibility(View.VISIBLE);
                }
                // Returning true for every key makes the dialog consume all key events while it
                // shows.
                return true;
            }
        });
        //Dialog Show
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Plain back leaves this screen and returns to whatever activity is underneath, such as
        // HomeActivity.
        super.onBackPressed();
    }
}
