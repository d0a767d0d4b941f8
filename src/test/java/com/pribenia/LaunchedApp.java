package com.pribenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Launches AdmobAds as the phone does, from the state a fresh launch has, and reads what a user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp
{
    ActivityController<AdmobAds> controller;
    AdmobAds activity;

    /** The app's state is static and outlives a test in the sandbox, so the launch resets it first. */
    void launch()
    {
        ViewActivity.bannerAdUnitId = "YOUR_ADMOB_BANNER_ID";
        ViewActivity.fullAdUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";
        ViewActivity.interstitialAd = null;
        AdmobAds.fallbackAllowed = true;
        AdmobAds.showPendingInterstitial = false;
        AdmobAds.exitPending = false;
        controller = Robolectric.buildActivity(AdmobAds.class).setup();
        activity = controller.get();
    }

    @After
    public void destroy()
    {
        if (AdmobAds.instance != null) {
            controller.destroy();
        }
    }

    static void online(boolean online)
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** What the remote config service sends, as key and value pairs. */
    static void config(String... keysAndValues)
    {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("AdManager", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    static void idle(long millis)
    {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** How often an ad stand-in logged the message since the log was last cleared. */
    static int logged(String tag, String message)
    {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    static List<View> windows()
    {
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }
}
