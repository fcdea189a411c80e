/*
 * Runs the app's first start under Robolectric and prints the screens rather than asserting
 * anything. It expects the consent dialog on this start and presses its OK. It then waits through
 * awaitStarted for the load to open the list screen, and prints the rows and whether the banner ad
 * view was made visible. AppTest reuses awaitStarted for every load.
 */
package minecraft.findthebutton.month.map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android does (App from the manifest, then the launcher activity) and prints
 * what is on screen: the consent dialog, then, after its OK is pressed, the list screen. Not a test: run it with
 * {@code mvn -q test -Dtest=Start -Dapi.url=http://127.0.0.1:8081/}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        ActivityLoad load = Robolectric.setupActivity(ActivityLoad.class);
        shadowOf(getMainLooper()).idle();
        // Takes the latest dialog shown as the consent dialog; the run relies on consent still
        // being due.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Consent dialog: " + ((TextView) dialog.findViewById(R.id.tvGdpr)).getText());
        System.out.println("  [" + ((TextView) dialog.findViewById(R.id.btnOk)).getText() + "] pressed");
        dialog.findViewById(R.id.btnOk).performClick();

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, awaitStarted(load)).setup().get();
        ListView lv = main.findViewById(R.id.lv);
        System.out.println("List screen:");
        for (int i = 0; i < lv.getCount(); i++) {
            System.out.println("  " + lv.getItemAtPosition(i));
        }
        boolean banner = main.findViewById(R.id.appodealBannerView).getVisibility() == View.VISIBLE;
        System.out.println("  banner ad " + (banner ? "shown" : "not shown"));
    }

    /** Runs the main looper until the activity has started another one (the load answers on another thread). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Gives up after 1000 rounds of 10 ms, about 10 s, and then returns null. peek leaves the
        // intent queued for the loop test, while get at the end takes it off.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            // onLoad's runOnUiThread, called off the main thread, only posts its work to the main
            // looper, which Robolectric runs only when idled.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

}
