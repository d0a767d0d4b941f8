// Stand-in for the AdMob SDK's request tracker: records the tracking data of each accepted request.
package unnamed;

import android.util.Log;

public class AdRequestTracker
{
    public void track(String trackingData)
    {
        Log.i("AdMob", "tracked " + trackingData);
    }
}
