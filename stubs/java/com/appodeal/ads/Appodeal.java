/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves: only the members that the app calls.
 * It shows no ads. It keeps what it is told, logs it, and show() makes the ad view of a type visible
 * when the SDK was initialised for that type in this application.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class Appodeal {

    public static final int BANNER_VIEW = 1;
    public static final int MREC = 2;

    private static final String TAG = "Appodeal";
    private static int bannerViewId;
    private static int mrecViewId;
    private static Context initializedApp;
    private static int initializedTypes;

    /**
     * disableNetwork only logs the name in this stub, while the Appodeal SDK stops that network
     * from serving ads.
     */
    public static void disableNetwork(Context context, String network) {
        Log.i(TAG, "disableNetwork " + network);
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setMrecViewId(int id) {
        mrecViewId = id;
    }

    public static void initialize(Activity activity, String key, int types, boolean consent) {
        initializedApp = activity.getApplicationContext();
        initializedTypes = types;
        Log.i(TAG, "initialize " + key + " types=" + types + " consent=" + consent);
    }

    public static void show(Activity activity, int type) {
        if (initializedApp == activity.getApplicationContext() && (initializedTypes & type) != 0) {
            activity.findViewById(type == MREC ? mrecViewId : bannerViewId).setVisibility(View.VISIBLE);
        }
    }

}
