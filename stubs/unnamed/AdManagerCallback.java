// Stand-in for the remote-config service's callback.
package unnamed;

public interface AdManagerCallback
{
    void onUpdate();
}
