// Stand-in for the Chartboost SDK: caches an interstitial and More Apps over the network, shows a
// cached one, and lets Back close the one shown. What it does goes to the log under "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Chartboost
{
    private static final String TAG = "Chartboost";
    private static final String LOCATION = "Default";
    private static final Chartboost shared = new Chartboost();

    private Context context;
    private ChartboostDelegate delegate;
    private boolean interstitialCached;
    private boolean moreAppsCached;
    /** "interstitial" or "More Apps" while one is on screen, else null. */
    private String shown;

    public static Chartboost sharedChartboost()
    {
        return shared;
    }

    /**
     * The app id and signature are ignored in this stub, unlike the Chartboost SDK, which uses
     * them to identify the app to its servers.
     */
    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate)
    {
        this.context = activity.getApplicationContext();
        this.delegate = delegate;
    }

    public void startSession()
    {
        Log.i(TAG, "session started");
    }

    public void onStart(Activity activity)
    {
        Log.i(TAG, "started");
    }

    public void onStop(Activity activity)
    {
        Log.i(TAG, "stopped");
    }

    /** Ends the session: what was cached or shown goes with it. */
    public void onDestroy(Activity activity)
    {
        interstitialCached = moreAppsCached = false;
        shown = null;
        Log.i(TAG, "session ended");
    }

    public void cacheInterstitial()
    {
        if (delegate.shouldRequestInterstitial(LOCATION)) {
            load(new Runnable() {
                @Override
                public void run() {
                    interstitialCached = true;
                    Log.i(TAG, "cached interstitial");
                    delegate.didCacheInterstitial(LOCATION);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "failed to load interstitial");
                    delegate.didFailToLoadInterstitial(LOCATION);
                }
            });
        }
    }

    public void cacheMoreApps()
    {
        if (delegate.shouldRequestMoreApps()) {
            load(new Runnable() {
                @Override
                public void run() {
                    moreAppsCached = true;
                    Log.i(TAG, "cached More Apps");
                    delegate.didCacheMoreApps();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "failed to load More Apps");
                    delegate.didFailToLoadMoreApps();
                }
            });
        }
    }

    /** The answer comes later on the main looper, as a network round trip would. */
    private void load(Runnable loaded, Runnable failed)
    {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? loaded : failed);
    }

    public boolean hasCachedInterstitial()
    {
        return interstitialCached;
    }

    public boolean hasCachedMoreApps()
    {
        return moreAppsCached;
    }

    public void showInterstitial()
    {
        if (interstitialCached && delegate.shouldDisplayInterstitial(LOCATION)) {
            interstitialCached = false;
            show("interstitial");
            delegate.didShowInterstitial(LOCATION);
        } else {
            Log.i(TAG, "no interstitial to show");
        }
    }

    public void showMoreApps()
    {
        if (moreAppsCached && delegate.shouldDisplayMoreApps()) {
            moreAppsCached = false;
            show("More Apps");
            delegate.didShowMoreApps();
        } else {
            Log.i(TAG, "no More Apps to show");
        }
    }

    private void show(String ad)
    {
        shown = ad;
        Log.i(TAG, "showed " + ad);
    }

    /** Back closes the ad on screen and is consumed; with none shown it is not. */
    public boolean onBackPressed()
    {
        if (shown == null) {
            return false;
        }
        String closed = shown;
        shown = null;
        Log.i(TAG, "closed " + closed);
        if (closed.equals("interstitial")) {
            delegate.didCloseInterstitial(LOCATION);
            delegate.didDismissInterstitial(LOCATION);
        } else {
            delegate.didCloseMoreApps();
            delegate.didDismissMoreApps();
        }
        return true;
    }
}
