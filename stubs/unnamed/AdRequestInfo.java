// Stand-in for the AdMob SDK's request details: when the request was made.
package unnamed;

import android.os.SystemClock;

public class AdRequestInfo
{
    private final long createdAt = SystemClock.uptimeMillis();

    public String getTrackingData()
    {
        return "request at " + createdAt + " ms";
    }
}
