/*
 * Drives the whole app under Robolectric against a local MockWebServer. Its one dispatcher returns
 * whatever the static answer holds, so each test sets answer before starting ActivityLoad. Before
 * each test, App's static data and index fields are reset by reflection, as in a fresh process, so
 * any state a test sees afterwards must come from storage. The load helper walks through consent,
 * waits for the background answer and opens the list screen. The tests then check storage, the
 * built-in fallback list, navigation, ads, analytics and the rating prompt on back.
 */
package minecraft.findthebutton.month.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Two items in the order the list must show them; the second description holds an HTML entity
     * that ActivityItem has to decode.
     */
    private static final String ITEMS = "\"data\":[{\"title\":\"Sky Castle\",\"description\":\"A castle\"},"
            + "{\"title\":\"Lava Run\",\"description\":\"Don&#039;t fall\"}]";
    private static final String METRICA = "\"appmetrica\":{\"key\":\"5f0c4e8e-3f4a-4c1b-9d1e-2a7b6c8d9e0f\"}";
    /**
     * init_types 3 sets both bits that the Appodeal stub checks, BANNER_VIEW 1 and MREC 2, so both
     * ad views can become visible.
     */
    private static final String ADS = "\"appodeal\":{\"key\":\"ad-key\",\"init_types\":3,\"disabled_networks\":[\"net1\"]}";

    private static final MockWebServer server = new MockWebServer();
    /**
     * volatile because the dispatcher reads it on a MockWebServer thread while the tests write it
     * on the test thread.
     */
    private static volatile MockResponse answer;
    private ActivityLoad loader;

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer;
            }
        });
        server.start();
        // App takes its base URL from this property; answerIsStoredAndStartsAds shows that without
        // it the built-in HTTPS server is used.
        System.setProperty("api.url", server.url("/").toString());
    }

    /** A test starts as a new process does: App's in-memory copies are gone. */
    @Before
    public void restartProcess() throws Exception {
        Field data = App.class.getDeclaredField("mData");
        data.setAccessible(true);
        // Static fields, hence the null target.
        data.set(null, null);
        Field index = App.class.getDeclaredField("mThisIndex");
        index.setAccessible(true);
        index.set(null, -1);
    }

    private static MockResponse answer(String config) {
        // For example, answer(ADS) gives {"config":{"appodeal":{...}},"data":[...]}: only the
        // config part varies, the two items never do.
        return new MockResponse().setBody("{\"config\":{" + config + "}," + ITEMS + "}");
    }

    private static void idle() {
        // Runs the tasks queued on Robolectric's paused main looper, such as showing a dialog or
        // UI work posted from another thread.
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the app, answers the consent dialog if it is there, and opens the list screen that the load starts. */
    private ActivityMain load(MockResponse response) throws Exception {
        answer = response;
        loader = Robolectric.setupActivity(ActivityLoad.class);
        idle();
        // The dialog appears only while consent is still due; on later starts it is absent and the
        // load is already running.
        DialogFragment gdpr = (DialogFragment) loader.getFragmentManager().findFragmentByTag("DialogGdpr");
        if (gdpr != null) {
            gdpr.getDialog().findViewById(R.id.btnOk).performClick();
        }
        // Waits for the background answer; the loader must have started ActivityMain and finished
        // itself.
        Intent next = Start.awaitStarted(loader);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(loader.isFinishing());
        // Built from the loader's own intent, as Android would start it.
        return Robolectric.buildActivity(ActivityMain.class, next).setup().get();
    }

    private static List<String> titles(ModelData data) {
        List<String> titles = new ArrayList<>();
        for (ModelDatum datum : data.getData()) {
            titles.add(datum.getTitle());
        }
        return titles;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void consentIsAskedOnFirstStartOnly() throws Exception {
        answer = answer(ADS);
        ActivityLoad first = Robolectric.setupActivity(ActivityLoad.class);
        idle();
        DialogFragment gdpr = (DialogFragment) first.getFragmentManager().findFragmentByTag("DialogGdpr");
        // Back or a touch outside can't dismiss consent; only OK moves on.
        assertFalse(gdpr.isCancelable());
        Spanned text = (Spanned) ((TextView) gdpr.getDialog().findViewById(R.id.tvGdpr)).getText();
        assertTrue(text.toString().startsWith("Maps and Mods "));
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("Learn more.", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Nothing starts before OK, because the load waits for consent.
        assertNull(shadowOf(first).peekNextStartedActivity());

        gdpr.getDialog().findViewById(R.id.btnOk).performClick();
        assertNotNull(Start.awaitStarted(first));
        // OK records consent, so isShow turns false for every later start.
        assertFalse(DialogGdpr.isShow(first));

        ActivityLoad second = Robolectric.setupActivity(ActivityLoad.class);
        idle();
        // The second start skips the dialog and loads right away.
        assertNull(second.getFragmentManager().findFragmentByTag("DialogGdpr"));
        assertNotNull(Start.awaitStarted(second));
    }

    @Test
    public void answerIsStoredAndStartsAds() throws Exception {
        load(answer(ADS));
        // The stored answer started ads: the listed network was disabled and the SDK initialised
        // with the key, types 3 and the consent given through OK.
        assertTrue(logs("Appodeal").contains("disableNetwork net1"));
        assertTrue(logs("Appodeal").contains("initialize ad-key types=3 consent=true"));
        // Only stored data can survive this reset, so reading the list next proves the answer was
        // persisted.
        restartProcess();
        assertEquals(List.of("Sky Castle", "Lava Run"), titles(App.getData(loader)));

        ShadowLog.clear();
        load(answer("\"appodeal\":{\"key\":\"\",\"init_types\":3,\"disabled_networks\":[\"net1\"]}"));
        // With the key empty, no Appodeal call is logged at all, not even disableNetwork.
        assertTrue(logs("Appodeal").isEmpty());

        load(new MockResponse().setBody("{\"config\":{\"rate_us\":true}}"));
        // An answer without data keeps its config but gets the 11 built-in items.
        assertEquals(11, App.getData(loader).getData().size());
        assertTrue(App.getData(loader).getConfig().isRateUs());

        System.clearProperty("api.url");
        // Without api.url, App falls back to its built-in server.
        new App().onCreate();
        System.setProperty("api.url", server.url("/").toString());
        // request() only builds the request, so nothing is sent to that server.
        assertTrue("the built-in server is asked over TLS", App.getApi().getData().request().url().isHttps());
    }

    @Test
    public void builtInListWhenOffline() throws Exception {
        // A 500 reaches onResponse with a null body and a dropped connection reaches onFailure;
        // both must end in the same fallback.
        MockResponse[] failures = {new MockResponse().setResponseCode(500),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)};
        for (MockResponse failure : failures) {
            // Each round starts as a fresh process, so it can't read the previous round's
            // in-memory data.
            restartProcess();
            load(failure);
            ModelData data = App.getData(loader);
            assertEquals(titles(new ModelData().setData(ModelData.getDefaultData())), titles(data));
            // The fallback has no config, so it brings no rating prompt, and the log checks below
            // confirm that no SDK was started.
            assertNull(data.getConfig());
        }
        assertTrue(logs("Appodeal").isEmpty());
        assertTrue(logs("AppMetrica").isEmpty());
    }

    @Test
    public void listOpensTheTappedItem() throws Exception {
        ActivityMain main = load(answer(ADS));
        ListView lv = main.findViewById(R.id.lv);
        // Two rows in server order; tapping position 1 must open Lava Run.
        assertEquals(2, lv.getCount());
        assertEquals("Sky Castle", lv.getItemAtPosition(0));
        lv.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityItem.class.getName(), next.getComponent().getClassName());

        // The second round runs after the in-memory data and index were cleared, so ActivityItem
        // must find the chosen item from stored state.
        for (int start = 0; start < 2; start++) {
            ActivityItem item = Robolectric.buildActivity(ActivityItem.class, next).setup().get();
            assertEquals("Lava Run", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
            // Html.fromHtml turns &#039; into an apostrophe.
            assertEquals("Don't fall", ((TextView) item.findViewById(R.id.tvDescription)).getText().toString());
            restartProcess();
        }
    }

    @Test
    public void adsShowOnlyWithAKey() throws Exception {
        ActivityMain main = load(new MockResponse().setResponseCode(500));
        // A 500 means no initialize call in this application, so the banner view stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.appodealBannerView).getVisibility());
        ActivityItem item = Robolectric.setupActivity(ActivityItem.class);
        assertEquals(View.GONE, item.findViewById(R.id.appodealMrecView).getVisibility());

        main = load(answer(ADS));
        // With types 3 both the banner and the MREC views are made visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.appodealBannerView).getVisibility());
        item = Robolectric.setupActivity(ActivityItem.class);
        assertEquals(View.VISIBLE, item.findViewById(R.id.appodealMrecView).getVisibility());
    }

    @Test
    public void analyticsActivateWithAKey() throws Exception {
        load(answer(METRICA));
        // AppMetrica activates on a thread of its own.
        for (int i = 0; i < 500 && !logs("AppMetrica").toString().contains("Activate AppMetrica with APIKey"); i++) {
            Thread.sleep(10);
        }
        assertTrue(logs("AppMetrica").toString().contains("Activate AppMetrica with APIKey"));
    }

    /**
     * Presses back, which must show the rating dialog instead of finishing, then sets the stars
     * and presses the dialog's button.
     */
    private static DialogFragment rate(ActivityMain main, int stars) {
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("DialogRate");
        ((RatingBar) dialog.getDialog().findViewById(R.id.rb)).setRating(stars);
        dialog.getDialog().findViewById(R.id.btn).performClick();
        idle();
        return dialog;
    }

    @Test
    public void backAsksForARatingOnce() throws Exception {
        ActivityMain main = load(answer("\"rate_us\":true"));
        // Five stars open the Play Store page of this package and mark the prompt as shown, so the
        // next back finishes.
        rate(main, 5);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=minecraft.findthebutton.month.map", store.getDataString());
        assertTrue(DialogRate.getShow(main));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Removes the shown mark from these preferences so the prompt comes back for the second
        // round.
        main.getSharedPreferences("", Activity.MODE_PRIVATE).edit().remove(DialogRate.SHOW).commit();
        main = Robolectric.setupActivity(ActivityMain.class);
        rate(main, 2);
        // Two stars open nothing and only show the dialog_rate_result toast; back still finishes
        // afterwards, so a low rating also counts as shown.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.dialog_rate_result), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // rate_us false, and a failed load whose config is null, both let back finish at once.
        for (MockResponse noRating : new MockResponse[]{answer("\"rate_us\":false"), new MockResponse().setResponseCode(500)}) {
            main = load(noRating);
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
    }

}
