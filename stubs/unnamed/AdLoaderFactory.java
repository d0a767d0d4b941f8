// Stand-in for the AdMob SDK's factory of interstitial loaders.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ab;

public class AdLoaderFactory
{
    public static AdLoader create(Context context, ab size, String adUnitId, AdRequestTracker tracker)
    {
        return new AdLoader(adUnitId);
    }
}
