package state;

/**
 * Set when the icon pages must be rebuilt on the next resume of IconsFragment.
 */
public class RefreshFlags {
    public static boolean refresh;

    public static boolean shouldRefresh() {
        return refresh;
    }

    public static void setShouldRefresh(boolean refresh) {
        RefreshFlags.refresh = refresh;
    }

    public void citrus() {}
}
