/*
 * Manages the AdMob views. Static members load and show an interstitial by driving the SDK core's
 * loader fields directly. When AdMob fails or has no unit id, they fall back to Chartboost or
 * StartApp through AdmobAds, and they pull replacement unit ids from AdManager config. An
 * instance, which AdmobAds.onCreate builds with new, owns the banner: it inflates a layout, puts
 * an AdView into it and adds the whole view as its own window through WindowManager. AdmobAds
 * toggles that window from its message handler and removes it in onDestroy. The static paths use
 * AdmobAds.instance as their context, so they expect that activity to be alive.
 */
package com.pribenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adobe.air.R;
import com.adobe.fre.FREContext;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.z;

import unnamed.AdListenerAdapter;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderFactory;
import unnamed.AdLog;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdRequestInfo;
import unnamed.AdSize;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdCore;
import unnamed.InterstitialAdListener;

public class ViewActivity extends Application
{
    /**
     * Replaced by refreshAdUnitIds when the config returns a value that is non-empty and
     * different.
     */
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_ID";
    /**
     * showInterstitial treats a value of length 0 or 1 as no AdMob unit and uses Chartboost
     * instead.
     */
    public static String fullAdUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";

    /**
     * Built on the first showInterstitial call and reused afterwards; its unit id is set only that
     * once.
     */
    public static InterstitialAd interstitialAd = null;

    /**
     * Installed on every showInterstitial call. On load it shows the ad at once through the core's
     * ad manager, so loading and showing happen in one step.
     */
    public static InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public final void onAdLoaded() {
            InterstitialAdCore core = ViewActivity.interstitialAd.a;
            try {
                core.checkState("show");
                core.adManager.showInterstitial();
            } catch (RemoteException e) {
                AdLog.warn("Failed to show interstitial.", e);
            }
        }

        @Override
        public final void onAdFailed() {
            if (AdmobAds.chartboost != null) {
                if (AdmobAds.chartboost.hasCachedInterstitial()) {
                    AdmobAds.chartboost.showInterstitial();
                } else {
                    AdmobAds.showStartAppAd();
                }
                // Besides the ad shown just above, this flag makes the next Chartboost cache event
                // show another interstitial.
                AdmobAds.showPendingInterstitial = true;
                AdmobAds.chartboost.cacheInterstitial();
            }
        }
    }; // interstitialListener

    public static WindowManager.LayoutParams layoutParams = null;

    public View bannerView = null;
    public WindowManager windowManager = null;

    public FREContext freContext = null;
    public FrameLayout frameLayout = null;

    /**
     * Reads both ids from the AdManager config; an empty value keeps the current id. It returns
     * true if either id changed: for example, an unchanged banner id and a new full id give true.
     * A new banner id takes effect on the next showBanner. A new full id is used only by an
     * InterstitialAd built later, because an existing one keeps its id.
     */
    public static boolean refreshAdUnitIds()
    {
        boolean idChanged = false;
        String adUnitId = AdManager.getConfigParam(AdmobAds.instance, "ADMOB_BANNER_ID");
        if (adUnitId.length() != 0) {
            if (!adUnitId.equals(ViewActivity.bannerAdUnitId)) {
                ViewActivity.bannerAdUnitId = adUnitId;
                idChanged = true;
            }
        }

        adUnitId = AdManager.getConfigParam(AdmobAds.instance, "ADMOB_FULL_ID");
        if (adUnitId.length() != 0) {
            if (!adUnitId.equals(ViewActivity.fullAdUnitId)) {
                ViewActivity.fullAdUnitId = adUnitId;
                idChanged = true;
            }
        }
        return idChanged;
    } // refreshAdUnitIds()

    public static void showInterstitial()
    {
        if (ViewActivity.fullAdUnitId.length() > 1) {
            if (ViewActivity.interstitialAd == null) {
                ViewActivity.interstitialAd = new InterstitialAd(AdmobAds.instance);
                InterstitialAdCore core = ViewActivity.interstitialAd.a;
                // A freshly built ad has no unit id yet; this check keeps the SDK's rule that the
                // id is set only once.
                if (core.adUnitId != null) {
                    throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
                }
                core.adUnitId = ViewActivity.fullAdUnitId;
            }

            if (ViewActivity.interstitialAd != null) {
                AdRequest adRequest = new AdRequest.a().a();
                InterstitialAdCore core = ViewActivity.interstitialAd.a;
                AdRequestInfo requestInfo = adRequest.a();
                try {
                    // Builds the loader on the first load and wires in any listeners already
                    // stored on the core; later calls reuse it.
                    if (core.adManager == null) {
                        if (core.adUnitId == null) {
                            core.checkState("loadAd");
                        }
                        core.adManager = AdLoaderFactory.create(core.context, new ab(), core.adUnitId, core.requestTracker);
                        if (core.adListener != null) {
                            core.adManager.setAdListener(new AdListenerWrapper(core.adListener));
                        }
                        if (core.eventListener != null) {
                            core.adManager.setEventListener(new AdListenerAdapter(core.eventListener));
                        }
                    }
                    // Tracking data is recorded only when loadAd reports that the request started.
                    if (core.adManager.loadAd(new z(core.context, requestInfo))) {
                        core.requestTracker.track(requestInfo.getTrackingData());
                    }
                } catch (RemoteException e) {
                    AdLog.warn("Failed to load ad.", e);
                }

                InterstitialAdListener listener = ViewActivity.interstitialListener;
                try {
                    // Storing the listener on the core as well as on the manager means a loader
                    // built later would pick it up too.
                    core.adListener = listener;
                    if (core.adManager != null) {
                        core.adManager.setAdListener(listener != null ? new AdListenerWrapper(listener) : null);
                    }
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set the AdListener.", e);
                }
            }
        }
        else if (AdmobAds.chartboost != null){
            // show chartboost first, or show it once it has been cached
            if (AdmobAds.chartboost.hasCachedInterstitial()){
                AdmobAds.chartboost.showInterstitial();
            } else {
                // Deferred: didCacheInterstitial shows the ad once the cache request below
                // completes.
                AdmobAds.showPendingInterstitial = true;
            }
            AdmobAds.chartboost.cacheInterstitial();
        }
    } // showInterstitial()

    /**
     * Replaces any existing banner, so repeated calls leave a single window. The AdView is the
     * first child added to the ads container, and removeBanner relies on that to find it at index
     * 0.
     */
    public final void showBanner(Activity activity)
    {
        if (this.bannerView != null) {
            removeBanner();
        }
        bannerView = View.inflate(activity, R.layout.expandable_chooser_row, null);

        AdView adView = new AdView(AdmobAds.instance);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(AdSize.a);
        ( (RelativeLayout) this.bannerView.findViewById(com.freegames.clickDeathadventure.R.id.ads) ).addView(adView);

        this.windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // This static object is shared with setBannerGravity, which edits its gravity and pushes
        // it back to the same window.
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE keeps the window above the activity. NOT_FOCUSABLE and NOT_TOUCH_MODAL let
        // keys and touches outside the banner reach the game. Alpha 0.8 makes it slightly
        // translucent.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.alpha = 0.8F;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        this.windowManager.addView(this.bannerView, layoutParams);

        // The request goes out only after the view is attached to its window.
        AdRequest adRequest = new AdRequest.a().a();
        adView.a(adRequest);

        this.bannerView.setVisibility(View.VISIBLE);
    } // showBanner()

    /**
     * Maps codes 0 to 5 to six positions: 0 top-left, 1 top-center, 2 top-right, 3 bottom-left, 4
     * bottom-center, 5 bottom-right. Any other value falls back to top-center; for example, 7
     * gives CENTER_HORIZONTAL | TOP. It first creates the banner if none exists, so there is a
     * window to update.
     */
    public final void setBannerGravity(Activity activity, int gravity)
    {
        if (this.bannerView == null) {
            this.showBanner(activity);
        }

        int gravityParam = -1;
        switch (gravity)
        {
            case 0:
                gravityParam = Gravity.LEFT | Gravity.TOP;
                break;
            case 2:
                gravityParam = Gravity.RIGHT | Gravity.TOP;
                break;
            case 3:
                gravityParam = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case 4:
                gravityParam = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
            case 5:
                gravityParam = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case 1:
            default:
                gravityParam = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }

        layoutParams.gravity = gravityParam;
        this.windowManager.updateViewLayout(this.bannerView, layoutParams);
    } // setBannerGravity()

    /**
     * Returns the window to VISIBLE without reloading the ad; a no-op after removeBanner.
     */
    public final void showBannerView()
    {
        if (this.bannerView != null) {
            this.bannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the window and its layout space, unlike removeBanner, so showBannerView can
     * bring it back without a new request.
     */
    public final void hideBannerView()
    {
        if (this.bannerView != null) {
            this.bannerView.setVisibility(View.INVISIBLE);
        }
    }

    public final void removeBanner()
    {
        if (this.bannerView != null) {
            // The AdView is destroyed with its window, so its loads stop and release the context.
            ( (AdView) ( (RelativeLayout) this.bannerView.findViewById(com.freegames.clickDeathadventure.R.id.ads) ).getChildAt(0) ).destroy();
            this.windowManager.removeView(this.bannerView);
            // Clearing the field turns later show and hide calls into no-ops and lets showBanner
            // build a fresh window.
            this.bannerView = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
} // class ViewActivity
