package state;

/**
 * Whether the full-screen wallpaper viewer is open.
 */
public class ViewerState {
    public static boolean open;

    public static boolean isOpen() {
        return open;
    }

    public static void setOpen(boolean open) {
        ViewerState.open = open;
    }

    public void citrus() {}
}
