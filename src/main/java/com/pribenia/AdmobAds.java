/*
 * Runs the game's ad flow from one activity. On creation it starts StartApp, the AdManager service
 * and Chartboost, then after a two-second delay asks ViewActivity to add its banner window and
 * load an interstitial. All state lives in static fields, so the activity instance, the Chartboost
 * and StartApp objects and the pending flags are shared with ViewActivity and with the Chartboost
 * delegate callbacks. Lifecycle and focus changes post numbered messages to messageHandler, which
 * shows or hides the banner. A back press shows a cached Chartboost ad first and sets exitPending,
 * so the exit dialog opens only after that ad is dismissed.
 */
package com.pribenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.c;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

import unnamed.AdManager;
import unnamed.AdManagerCallback;

public class AdmobAds extends c
{
    /**
     * Together with moreAppsEnabled, gates the extra messages posted on resume, pause, stop and
     * focus changes.
     */
    public static boolean adsEnabled = true;
    public static boolean moreAppsEnabled = false;

    public static boolean chartboostEnabled = true;
    /**
     * When true, showInterstitialAd falls back to a StartApp ad if Chartboost has nothing cached.
     * showInterstitialAd resets it to true after each call, so clearing it suppresses the fallback
     * for the next call only.
     */
    public static boolean fallbackAllowed = true;
    /**
     * Set when an interstitial is wanted before Chartboost has one cached. didCacheInterstitial
     * then shows it when it arrives, and didFailToLoadInterstitial switches to the more-apps page
     * instead. Both callbacks clear the flag, so one request is served at most once.
     */
    public static boolean showPendingInterstitial = false;

    public static Handler handler = null;
    public static ViewActivity viewActivity = null;
    /**
     * Set in onCreate and cleared in onDestroy; handlers and callbacks test it so they skip work
     * once the activity is gone.
     */
    public static AdmobAds instance = null;
    public static ProgressDialog loadingDialog = null;
    public static StartAppAd startAppAd = null;
    public static Chartboost chartboost = null;

    /**
     * Marks that the back key showed an ad instead of the exit dialog; the dismiss callbacks clear
     * it and then open the dialog.
     */
    public static boolean exitPending = false;
    /**
     * Message codes: 1 hides the banner, 2 shows it, and 6 shows an interstitial. Any other code
     * posted by the lifecycle methods matches no branch here.
     */
    public static Handler messageHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1) {
                viewActivity.hideBannerView();
            } else if (message.what == 2) {
                viewActivity.showBannerView();
            } else if (message.what == 6 && instance != null) {
                // instance is null once the activity has been destroyed
                AdmobAds.showInterstitialAd();
            }
        } // handleMessage()
    }; // messageHandler

    /**
     * Shows a cached Chartboost interstitial and at once requests the next one, so a later call
     * has an ad ready. With nothing cached it uses StartApp, unless fallbackAllowed was cleared.
     * When Chartboost was never set up it shows nothing, but still resets the flag.
     */
    public static void showInterstitialAd()
    {
        if (AdmobAds.chartboost != null) {
            if (AdmobAds.chartboost.hasCachedInterstitial()) {
                AdmobAds.chartboost.showInterstitial();
                AdmobAds.chartboost.cacheInterstitial();
            } else if (fallbackAllowed){
                showStartAppAd();
            }
        }
        fallbackAllowed = true;
    }

    /**
     * Picks one of three ad paths with equal odds. nextInt(3) gives 0 for the Chartboost more-apps
     * page, 1 for the AdMob interstitial path and 2 for StartApp.
     */
    public static void showRandomAd()
    {
        int random = new Random().nextInt(3);
        if (random == 0) {
            showMoreAppsOrFallback();
        } else if (random == 1) {
            ViewActivity.showInterstitial();
        } else {
            showStartAppAd();
        }
    }

    /**
     * Shows the ad loaded earlier and then loads the next one, so each show uses up one load. Does
     * nothing until onCreate has built startAppAd.
     */
    public static void showStartAppAd()
    {
        if (startAppAd != null) {
            startAppAd.showAd();
            startAppAd.loadAd();
        }
    }

    /**
     * Shows the more-apps page and then asks for a fresh cache. If Chartboost still reports
     * nothing cached after that request, a StartApp ad is shown too. Needs the chartboost object
     * that onCreate sets.
     */
    public static void showMoreAppsOrFallback()
    {
        chartboost.showMoreApps();
        chartboost.cacheMoreApps();
        if (!chartboost.hasCachedMoreApps()) {
            showStartAppAd();
        }
    }

    /**
     * Chartboost calls these as ads cache, show and close. Only the dismiss, cache and failure
     * events do work; every should-method returns true, so all requests and displays are allowed.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostDelegate()
    {
        @Override
        public final void didDismissMoreApps() {
            // Re-caching on dismiss keeps a more-apps page ready for the next back press or
            // fallback.
            chartboost.cacheMoreApps();
            if (exitPending) {
                exitPending = false;
                showExitDialog();
            }
        }
        @Override
        public final void didCacheMoreApps() {
            chartboost.hasCachedMoreApps();
        }
        @Override
        public final void didFailToLoadUrl(String url) {}
        @Override
        public final void didFailToLoadMoreApps() {}
        @Override
        public final void didShowInterstitial(String location) {}
        @Override
        public final void didCloseInterstitial(String location) {}
        @Override
        public final void didClickInterstitial(String location) {}
        @Override
        public final void didShowMoreApps() {}
        @Override
        public final void didCloseMoreApps() {}
        @Override
        public final void didClickMoreApps() {}
        @Override
        public final boolean shouldRequestInterstitialsInFirstSession() { return true; }
        @Override
        public final boolean shouldRequestInterstitial(String location) { return true; }
        @Override
        public final boolean shouldDisplayInterstitial(String location) { return true;}
        @Override
        public final boolean shouldRequestMoreApps() { return true; }
        @Override
        public final boolean shouldDisplayMoreApps() { return true; }
        @Override
        public final boolean shouldDisplayLoadingViewForMoreApps() { return true; }

        @Override
        public final void didDismissInterstitial(String location) {
            // Re-caching here keeps an interstitial ready for the next back press or menu key.
            chartboost.cacheInterstitial();
            if (exitPending) {
                exitPending = false;
                showExitDialog();
            }
        } // didDismissInterstitial()

        @Override
        public final void didCacheInterstitial(String location) {
            // Serves a request that ViewActivity or onAdFailed marked while nothing was cached,
            // then queues another cache request.
            if (showPendingInterstitial) {
                showPendingInterstitial = false;
                // show interstitial now
                chartboost.showInterstitial();
                chartboost.cacheInterstitial();
            }
        } // didCacheInterstitial()

        @Override
        public final void didFailToLoadInterstitial(String location) {
            // A pending request that Chartboost cannot meet goes to the more-apps page, which can
            // itself fall back to StartApp.
            if (showPendingInterstitial) {
                showPendingInterstitial = false;
                showMoreAppsOrFallback();
            }
        }
    }; // chartboostDelegate

    /**
     * Sets instance before any SDK is handed the activity. It calls StartAppAd.init before
     * building a StartAppAd, and creates Chartboost and starts its session before the first cache
     * requests. The banner and the first interstitial are posted with a 2000 ms delay instead of
     * running inline.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The last two arguments make the dialog indeterminate and not cancelable by the user.
        AdmobAds.loadingDialog = ProgressDialog.show(this, "Loading...", "", true, false);
        AdmobAds.instance = this;

        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

        viewActivity = new ViewActivity();

        AdManager.init(this);
        AdManager.setCallback(new AdManagerCallback() {
            @Override
            public final void onUpdate() {
                // Skips the refresh after onDestroy, because refreshAdUnitIds reads its config
                // through AdmobAds.instance.
                if (AdmobAds.instance != null) {
                    ViewActivity.refreshAdUnitIds();
                }
            }
        });

        AdmobAds.chartboost = Chartboost.sharedChartboost();
        AdmobAds.chartboost.onCreate(this, "YOUR_CHARTBOOST_APP_ID",
                "YOUR_CHARTBOOST_APP_SIGNATURE", chartboostDelegate);

        AdmobAds.chartboost.startSession();
        AdmobAds.chartboost.cacheInterstitial();
        AdmobAds.chartboost.cacheMoreApps();

        AdmobAds.startAppAd = new StartAppAd(AdmobAds.instance);
        AdmobAds.startAppAd.loadAd();

        StartAppAd.showSlider(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewActivity.showBanner(AdmobAds.instance);
                ViewActivity.showInterstitial();
            }
        }, 2000);
    } // onCreate()


    @Override
    public void onStart() {
        super.onStart();
        if (AdmobAds.chartboost != null) {
            AdmobAds.chartboost.onStart(this);
        }
    } // onStart()

    @Override
    public void onResume()
    {
        super.onResume();

        AdManager.onResume(this, "YOUR_APP_KEY");

        // A zero delay still queues the banner change on the handler's looper, so it runs after
        // this callback returns rather than inline.
        AdmobAds.messageHandler.sendEmptyMessageDelayed(2, 0);
        if (AdmobAds.adsEnabled && AdmobAds.moreAppsEnabled) {
            AdmobAds.messageHandler.sendEmptyMessageDelayed(4, 0);
        }

        if (AdmobAds.viewActivity.bannerView != null) {
            AdmobAds.viewActivity.showBannerView();
        }
        if (AdmobAds.startAppAd != null) {
            AdmobAds.startAppAd.onResume();
        }

    }

    @Override
    public void onPause()
    {
        // While paused, the banner is hidden through the handler with code 1.
        AdManager.onPause(this);

        super.onPause();
        AdmobAds.startAppAd.onPause();

        AdmobAds.messageHandler.sendEmptyMessageDelayed(1, 0);
        if (AdmobAds.adsEnabled) {
            AdmobAds.messageHandler.sendEmptyMessageDelayed(3, 0);
        }
    } // onPause()

    @Override
    public void onStop() {
        super.onStop();
        if (AdmobAds.adsEnabled && AdmobAds.moreAppsEnabled) {
            AdmobAds.messageHandler.sendEmptyMessageDelayed(4, 0);
        }
        if (AdmobAds.chartboost != null) {
            AdmobAds.chartboost.onStop(this);
        }
    } // onStop()

    @Override
    public void onDestroy()
    {
        AdmobAds.viewActivity.removeBanner();

        if (AdmobAds.chartboost != null) {
            AdmobAds.chartboost.onDestroy(this);
        }
        super.onDestroy();

        AdmobAds.instance = null;
    } // onDestroy()

    @Override
    public void onBackPressed()
    {
        // Chartboost gets the back key first. If it does not handle it, a cached interstitial or
        // else a cached more-apps page is shown in place of exiting, and exitPending defers the
        // exit dialog to the dismiss callback. With nothing cached, the dialog opens at once.
        if (!AdmobAds.chartboost.onBackPressed()) {
            if (AdmobAds.chartboost.hasCachedInterstitial()) {
                exitPending = true;
                chartboost.showInterstitial();
                AdmobAds.chartboost.cacheInterstitial();
            } else if (AdmobAds.chartboost.hasCachedMoreApps()) {
                exitPending = true;
                chartboost.showMoreApps();
                AdmobAds.chartboost.cacheMoreApps();
            } else {
                showExitDialog();
            }
        }
    } // onBackPressed()

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The menu key shows an interstitial and the back key goes through onBackPressed. Both
        // report the key as consumed; other keys get the default handling.
        boolean result = true;
        if(keyCode == KeyEvent.KEYCODE_MENU) {
            ViewActivity.showInterstitial();
        } else if (keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    } // onKeyDown()

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Down, move and up are reported as handled with no action. Only other actions reach the
        // default handling.
        boolean result = true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                result = true;
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        } // switch
        return result;
    } // onTouchEvent()

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Mirrors onResume and onPause: gaining focus posts 2 to show the banner, and losing it
        // posts 1 to hide it.
        if (hasFocus)
        {
            AdmobAds.messageHandler.sendEmptyMessageDelayed(2, 0L);
            if (AdmobAds.adsEnabled && AdmobAds.moreAppsEnabled) {
                AdmobAds.messageHandler.sendEmptyMessageDelayed(4, 0L);
            }
        } else {
            AdmobAds.messageHandler.sendEmptyMessageDelayed(1, 0L);
            if (AdmobAds.adsEnabled) {
                AdmobAds.messageHandler.sendEmptyMessageDelayed(3, 0L);
            }
        }
    }

    /**
     * YES passes the back key to StartApp, then finishes the activity after 2500 ms. More shows
     * the more-apps page. NO only closes the dialog.
     */
    private void showExitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(AdmobAds.this);
        builder.setMessage("Exit Game");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (startAppAd != null) {
                    startAppAd.onBackPressed();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdmobAds.instance.finish();
                        AdmobAds.e();
                    }
                }, 2500);
            }
        });

        builder.setNeutralButton("More", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMoreAppsOrFallback();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

} // class AdmobAds
