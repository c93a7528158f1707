/*
 * Walks the app under Robolectric from the manifest's launcher intent through the splash, home and
 * hub screens. Robolectric records started activities instead of showing them, so each step clicks
 * a view, takes the intent the screen queued, and builds the activity that intent names. The
 * helpers chain this way: launch resolves the launcher, start builds an activity from an intent,
 * next takes the queued intent, and hub joins three such hops. Some tests rely on state that
 * outlives one screen: the static MyActivity.pref and the "MyPrefs" preferences, which keep the
 * WhatsApp turn across separate hub() calls within a test.
 */
package com.developer.perfect_cbt_prediction_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher intent resolves to, as the device would. */
    private static Activity launch() throws Exception {
        // getLaunchIntentForPackage returns the intent for the manifest's MAIN/LAUNCHER entry; if
        // none is declared it returns null, and start then fails on getComponent.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The cast is unchecked because the intent holds only the class name as a string;
        // Class.forName throws if no such class exists.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the window visible, so views are inflated
        // and clicks reach their listeners.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts what the given screen last asked to start. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second call without a new
        // start returns null.
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity clicked(Activity activity, int id) {
        // performClick runs the listener synchronously, and returning the activity lets calls
        // nest, as in hub().
        activity.findViewById(id).performClick();
        return activity;
    }

    private static Activity hub() throws Exception {
        // Read from the inside out: launch the splash, click Join, start home, click float_btn,
        // start the hub. Every call builds a new splash and home.
        return next(clicked(next(clicked(launch(), R.id.btn_serv_join)), R.id.float_btn));
    }

    private static String tappedLink(Activity from, int card) {
        Intent opened = shadowOf(clicked(from, card)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    private static void assertLink(TextView view, String text, String url) {
        assertEquals(text, view.getText().toString());
        // Only the first span is checked, and the text must contain one, otherwise spans[0] throws
        // and the test fails.
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
        assertEquals(url, spans[0].getURL());
        // Without LinkMovementMethod the spans render but taps on them do nothing.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
    }

    /** Taps the floating image and returns the share dialog it opened, checking the image is hidden. */
    private static Dialog shareDialog(Activity hub) {
        clicked(hub, R.id.float_img_lyt);
        // getLatestDialog returns the dialog shown most recently, which is the one the tap just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.float_img_lyt).getVisibility());
        return dialog;
    }

    /** Back on an info screen replaces the whole task with a new hub and closes the screen. */
    private static void assertBackRebuildsHub(Activity screen) {
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Masking with these three flags lets the intent carry other flags without failing the
        // check.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, back.getFlags() & flags);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void launcherActivityIsTheSplashWithLogoJoinButtonAndKenBurnsView() throws Exception {
        // Static fields survive between tests in the same JVM, so clearing it first means the
        // assertNotNull proves the splash set it.
        MyActivity.pref = null;
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.app_logo_view).getVisibility());
        assertEquals("Join", ((TextView) splash.findViewById(R.id.btn_serv_join)).getText().toString());
        assertTrue(splash.findViewById(R.id.kView) instanceof KenBurnsView);
        assertNotNull(MyActivity.pref);
        System.out.println("Started " + splash.getLocalClassName() + " from the manifest's launcher intent");
    }

    @Test
    public void splashJoinOpensHomeAndStaysUnderIt() throws Exception {
        Activity splash = clicked(launch(), R.id.btn_serv_join);
        assertTrue(next(splash) instanceof HomeActivity);
        // The splash is not finished, so back from home returns to it.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void homeBlinkingButtonOpensHubAndStaysUnderIt() throws Exception {
        Activity home = next(clicked(launch(), R.id.btn_serv_join));
        assertNotNull(home.findViewById(R.id.float_btn).getAnimation());
        assertTrue(next(clicked(home, R.id.float_btn)) instanceof MainActivity);
        assertFalse(home.isFinishing());
    }

    @Test
    public void whatsAppCardAlternatesNumbersAndKeepsTheTurnInPreferences() throws Exception {
        Activity hub = hub();
        String second = "https://api.whatsapp.com/send?phone=+91 5550000002&text=";
        String first = "https://api.whatsapp.com/send?phone=+91 5550000001&text=";
        // The first tap gives the second number and stores true; the next tap reads true, gives
        // the first number and stores false.
        assertTrue(tappedLink(hub, R.id.whatsapp_card_lyt).startsWith(second));
        assertTrue(app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("flag", false));
        assertTrue(tappedLink(hub, R.id.whatsapp_card_lyt).startsWith(first));
        // The default here is true, so a missing key would fail rather than pass by accident.
        assertFalse(app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("flag", true));
        // This tap gives the second number and stores true again. Its intent stays queued on the
        // old hub, so it cannot be mixed up with the new hub's intent.
        clicked(hub, R.id.whatsapp_card_lyt);
        // A fresh hub reads the stored true and gives the first number, which shows that the turn
        // lives in preferences and not in the activity.
        assertTrue(tappedLink(hub(), R.id.whatsapp_card_lyt).startsWith(first));
    }

    @Test
    public void tipsAndTelegramCardsOpenTheirLinks() throws Exception {
        Activity hub = hub();
        assertEquals("https://www.facebook.com/example-page/", tappedLink(hub, R.id.tips_card_lyt));
        assertEquals("https://t.me/example_channel", tappedLink(hub, R.id.telegram_card_lyt));
    }

    @Test
    public void withNoAppForALinkOnlyTheTipsCardThrows() throws Exception {
        Activity hub = hub();
        // With activity checks on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent.
        shadowOf(app()).checkActivities(true);
        // Both clicks return normally and queue nothing, so those two handlers absorb the failure,
        // while the tips card lets it escape.
        clicked(clicked(hub, R.id.whatsapp_card_lyt), R.id.telegram_card_lyt);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.isFinishing());
        assertThrows(ActivityNotFoundException.class, () -> clicked(hub, R.id.tips_card_lyt));
    }

    @Test
    public void policyCardShowsThePolicyAndBackRebuildsTheHub() throws Exception {
        Activity policy = next(clicked(hub(), R.id.policy_card_lyt));
        assertTrue(policy instanceof privacy_policy);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the search string, ignoring case;
        // exactly one view must show the policy text.
        policy.getWindow().getDecorView().findViewsWithText(shown, app().getString(R.string.policy_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertBackRebuildsHub(policy);
    }

    @Test
    public void aboutCardShowsATappablePhoneLinkAndBackRebuildsTheHub() throws Exception {
        Activity about = next(clicked(hub(), R.id.about_card_lyt));
        TextView phone = about.findViewById(R.id.phone_no);
        assertLink(phone, "+91 5550000001", "tel:+915550000001");
        assertEquals(ContextCompat.getColor(about, R.color.txt_color), phone.getCurrentTextColor());
        assertBackRebuildsHub(about);
    }

    @Test
    public void callCardShowsTappablePhoneAndEmailLinksAndBackRebuildsTheHub() throws Exception {
        Activity contact = next(clicked(hub(), R.id.call_card_lyt));
        assertLink(contact.findViewById(R.id.phone_no), "+91 5550000002", "tel:+915550000002");
        assertLink(contact.findViewById(R.id.email_link), "contact@mail.example", "mailto:contact@mail.example");
        assertBackRebuildsHub(contact);
    }

    @Test
    public void floatingImageOpensTheShareDialogWhoseCrossAndShareCloseIt() throws Exception {
        Activity hub = hub();
        View image = hub.findViewById(R.id.float_img_lyt);
        Dialog dialog = shareDialog(hub);
        // The dialog window is anchored to the top-right corner rather than centred.
        assertEquals(Gravity.RIGHT | Gravity.TOP, dialog.getWindow().getAttributes().gravity);
        dialog.findViewById(R.id.cross).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, image.getVisibility());

        // Reopening on the same hub checks that closing with the cross leaves the image tappable
        // again.
        dialog = shareDialog(hub);
        dialog.findViewById(R.id.share).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, image.getVisibility());
        // Share starts a chooser that wraps the SEND intent instead of starting SEND directly.
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Example App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // endsWith allows message text before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(hub.getString(R.string.share_app_link)));
    }

    @Test
    public void shareDialogClosesOnBackOnlyNotOnOtherKeysOrOutsideTaps() throws Exception {
        Activity hub = hub();
        Dialog dialog = shareDialog(hub);
        View image = hub.findViewById(R.id.float_img_lyt);
        // The obtain arguments are downTime, eventTime, action, x, y and metaState. ACTION_OUTSIDE
        // stands for a tap outside the dialog window.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Neither the outside tap nor the volume key closed the dialog, and the image stays
        // hidden.
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, image.getVisibility());
        // Back closes the dialog and the image comes back, so this way of closing also restores
        // it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void backOnTheHubClosesItSoHomeShowsAgain() throws Exception {
        Activity hub = hub();
        // No new intent is queued. Finishing alone uncovers home, which stayed under the hub.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
