/*
 * Holds one app's display data for the icon request list: name, package name, label, bitmap icon
 * and a checked flag. IconRequestAdapter reads the name, icon and checked state when binding a
 * row, and setChecked or the public fields change the flag.
 */
package app.ui.adapters;

import android.graphics.Bitmap;

public class AppItem {
    public Bitmap icon;
    public boolean checked;
    public String name;
    public String label;
    public String packageName;

    public AppItem(String name, String packageName, String label, Bitmap icon, boolean checked) {
        this.name = name;
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.checked = checked;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void citrus() {}
}
