// Stand-in for the StartApp SDK: loads an ad over the network and shows it once, as an ad, an exit
// ad or a slider. What it does goes to the log under "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd
{
    private static final String TAG = "StartApp";

    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context, String developerId, String appId)
    {
        Log.i(TAG, "initialised " + appId);
    }

    public static void showSlider(Activity activity)
    {
        Log.i(TAG, "showed slider");
    }

    /** The answer comes later on the main looper, as a network round trip would. */
    public void loadAd()
    {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded |= online;
                Log.i(TAG, online ? "loaded ad" : "failed to load ad");
            }
        });
    }

    public void showAd()
    {
        show("ad");
    }

    public void onBackPressed()
    {
        show("exit ad");
    }

    private void show(String ad)
    {
        Log.i(TAG, loaded ? "showed " + ad : "no ad to show");
        loaded = false;
    }

    public void onResume()
    {
        Log.i(TAG, "resumed");
    }

    public void onPause()
    {
        Log.i(TAG, "paused");
    }
}
