// Stand-in for the AdMob SDK's ad size, in dp.
package unnamed;

public class AdSize
{
    /** The 320 x 50 dp banner. */
    public static final AdSize a = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
