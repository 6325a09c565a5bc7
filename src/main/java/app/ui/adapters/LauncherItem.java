/*
 * Describes one launcher card: display name, icon drawable resource and a boxed selected flag.
 * LauncherAdapter matches cards by name and unboxes selected, so selected must not be null when
 * the card is bound.
 */
package app.ui.adapters;

import java.io.Serializable;

public class LauncherItem implements Serializable {
    public int iconRes;
    public String name;
    public Boolean selected;

    public LauncherItem(String name, int iconRes, Boolean selected) {
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public String getName() {
        return this.name;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public Boolean isSelected() {
        return this.selected;
    }

    public void citrus() {}
}
