// Stand-in for the AdMob SDK's listener wrapper: hands the loader's answers on to the listener it wraps.
package unnamed;

public class AdListenerWrapper implements InterstitialAdListener
{
    private final InterstitialAdListener listener;

    public AdListenerWrapper(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded()
    {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailed()
    {
        listener.onAdFailed();
    }
}
