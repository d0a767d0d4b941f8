// Stand-in for the AdMob SDK's ad request and its builder.
package unnamed;

public class AdRequest
{
    private final AdRequestInfo info = new AdRequestInfo();

    public AdRequestInfo a()
    {
        return info;
    }

    /** The builder. */
    public static class a
    {
        public AdRequest a()
        {
            return new AdRequest();
        }
    }
}
