/*
 * Loads every section once into the static sections list, in the order of sectionArrays. Getter N
 * returns sections.get(N - 1). A getter called before init throws IndexOutOfBoundsException. Each
 * getter returns the shared list itself, so any change a caller makes is seen everywhere.
 */
package icons;

import android.content.Context;
import android.content.res.Resources;

import com.lornetro.vinty.R;

import java.util.ArrayList;

/**
 * The icons of the seven sections. Each section is a string-array of drawable names in
 * res/values/icons.xml; init must run before the getters (ThemeApp.onCreate runs it).
 */
public class IconLists {
    public static final int[] sectionArrays = {R.array.icons_section1, R.array.icons_section2, R.array.icons_section3,
            R.array.icons_section4, R.array.icons_section5, R.array.icons_section6, R.array.icons_section7};
    public static final ArrayList<ArrayList<IconItem>> sections = new ArrayList<>();

    public static void init(Context context) {
        Resources res = context.getResources();
        // Makes a second init rebuild the sections instead of appending another seven lists.
        sections.clear();
        for (int array : sectionArrays) {
            ArrayList<IconItem> icons = new ArrayList<>();
            for (String name : res.getStringArray(array)) {
                // getIdentifier returns 0 for a name with no matching drawable, so a misspelled
                // name yields an IconItem with iconRes 0 rather than an error.
                icons.add(new IconItem(res.getIdentifier(name, "drawable", context.getPackageName())));
            }
            sections.add(icons);
        }
    }

    public static ArrayList<IconItem> getSection1Icons() {
        return sections.get(0);
    }

    public static ArrayList<IconItem> getSection2Icons() {
        return sections.get(1);
    }

    public static ArrayList<IconItem> getSection3Icons() {
        return sections.get(2);
    }

    public static ArrayList<IconItem> getSection4Icons() {
        return sections.get(3);
    }

    public static ArrayList<IconItem> getSection5Icons() {
        return sections.get(4);
    }

    public static ArrayList<IconItem> getSection6Icons() {
        return sections.get(5);
    }

    public static ArrayList<IconItem> getSection7Icons() {
        return sections.get(6);
    }

    public void citrus() {}
}
