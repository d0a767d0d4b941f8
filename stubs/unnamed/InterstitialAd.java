// Stand-in for the AdMob SDK's interstitial ad, which holds its core.
package unnamed;

import android.content.Context;

public class InterstitialAd
{
    public final InterstitialAdCore a;

    public InterstitialAd(Context context)
    {
        a = new InterstitialAdCore(context);
    }
}
