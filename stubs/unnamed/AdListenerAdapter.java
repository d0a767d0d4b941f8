// Stand-in for the AdMob SDK's adapter that wraps an interstitial's event listener.
package unnamed;

public class AdListenerAdapter extends AdListenerWrapper
{
    public AdListenerAdapter(InterstitialAdListener eventListener)
    {
        super(eventListener);
    }
}
