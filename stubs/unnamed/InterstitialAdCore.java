// Stand-in for the AdMob SDK's interstitial core: its unit ID, loader and listeners.
package unnamed;

import android.content.Context;

public class InterstitialAdCore
{
    public final Context context;
    public String adUnitId;
    /** The loader, made on the first load. */
    public AdLoader adManager;
    public final AdRequestTracker requestTracker = new AdRequestTracker();
    public InterstitialAdListener adListener;
    public InterstitialAdListener eventListener;

    public InterstitialAdCore(Context context)
    {
        this.context = context;
    }

    public void checkState(String method)
    {
        if (adManager == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before " + method + " is called.");
        }
    }
}
