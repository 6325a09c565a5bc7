package icons;

import java.io.Serializable;

/**
 * One icon of a section: its drawable resource.
 */
public class IconItem implements Serializable {
    public int iconRes;

    public IconItem(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void citrus() {}
}
