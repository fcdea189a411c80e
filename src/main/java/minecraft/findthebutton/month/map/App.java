/*
 * Holds process-wide state in static fields: a Retrofit client built once in onCreate, a saved
 * index, and the ModelData. The index and the ModelData are also written to private
 * SharedPreferences so they survive a restart. Each getter loads its value from preferences on the
 * first call after the process starts, then returns the cached field. Storing ModelData, or
 * loading it for the first time, also starts the ad SDK and AppMetrica with keys taken from that
 * data. So setData or getData must run before anything that needs those SDKs. getApi returns null
 * until onCreate has run.
 */
package minecraft.findthebutton.month.map;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import com.appodeal.ads.Appodeal;
import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App
        extends MultiDexApplication {

    /**
     * Created in onCreate and static, so callers reach it through getApi without needing a
     * context.
     */
    private static Api api;

    private static final String URL = "https://203.0.113.1:8081";

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL is taken from the api.url system property when it is set, and from the URL
        // constant otherwise; responses are converted with Gson.
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static Api getApi() {
        return api;
    }

    /**
     * -1 means "not read yet"; getThisIndex replaces it with the stored value, or with 0 when
     * nothing has been stored.
     */
    private static int mThisIndex = -1;
    private static final String THIS_INDEX = "THIS_INDEX";

    /**
     * Updates the cache and writes it through with commit, so the value survives into a new
     * process.
     */
    public static void setThisIndex(Context context, int thisIndex) {
        mThisIndex = thisIndex;
        writeThisIndex(context, mThisIndex);
    }

    public static int getThisIndex(Context context) {
        // If -1 were stored through setThisIndex, every call would reread preferences, because -1
        // is also the not-loaded marker.
        if (mThisIndex == -1) {
            readThisIndex(context);
        }
        return mThisIndex;
    }

    private static void readThisIndex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        mThisIndex = sharedPreferences.getInt(THIS_INDEX, 0);
    }

    private static void writeThisIndex(Context context, int index) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(THIS_INDEX, index);
        editor.commit();
    }

    /**
     * Null until setData or the first getData call; setData replaces it without reading
     * preferences.
     */
    private static ModelData mData;

    private static final String DATA = "DATA";

    /**
     * Every call runs the SDK setup again, so keys in the new data take effect; setDataWithoutInit
     * only persists the data.
     */
    public static void setData(Activity context, ModelData data) {
        mData = data;
        writeData(context, mData);
        initAds(context);
        initMetrica(context);
    }

    public static void setDataWithoutInit(Activity context, ModelData data) {
        mData = data;
        writeData(context, mData);
    }

    public static ModelData getData(Activity context) {
        // On the first access after the process starts, the data is loaded and the SDKs are
        // started once. When nothing is stored, the empty default string can leave mData null, so
        // the next call tries again.
        if (mData == null) {
            readData(context);
            initAds(context);
            initMetrica(context);
        }
        return mData;
    }

    private static void readData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(DATA, "");
        mData = new Gson().fromJson(json, ModelData.class);
    }

    public static void writeData(Context context, ModelData data) {
        String json = new Gson().toJson(data);
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DATA, json);
        editor.commit();
    }

    /**
     * A null config, appodeal section or key throws and is swallowed by the catch, so incomplete
     * data skips ad setup without any error.
     */
    private static void initAds(Activity context) {
        try {
            String key = mData.getConfig().getAppodeal().getKey();
            if (key == null || key.equals("")) {
                return;
            }
            ModelAppodeal appodeal = mData.getConfig().getAppodeal();

            // A null list throws here, and the catch is reached before initialize runs.
            List<String> disabledNetworks = appodeal.getDisabledNetworks();
            for (String s : disabledNetworks) {
                Appodeal.disableNetwork(context, s);
            }

            // View ids and disabled networks are set before initialize, so they apply to the
            // session it starts.
            Appodeal.setMrecViewId(R.id.appodealMrecView);
            Appodeal.setBannerViewId(R.id.appodealBannerView);

            boolean consent = true;
            // getInitTypes is unboxed to int, so a null value throws into the catch; consent is
            // always passed as true.
            Appodeal.initialize(context, key, appodeal.getInitTypes(), consent);
        } catch (Exception e) {

        }
    }

    private static void initMetrica(Activity context) {
        try {
            // Follows the same catch-all pattern as initAds: a missing appmetrica section simply
            // leaves analytics off.
            String key = mData.getConfig().getAppmetrica().getKey();
            if (key != null && !key.equals("")) {
                YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(key).build());
                YandexMetrica.enableActivityAutoTracking(context.getApplication());
            }
        } catch (Exception e) {

        }
    }

}
