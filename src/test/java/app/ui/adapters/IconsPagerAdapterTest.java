/*
 * Checks IconsPagerAdapter's pages in both of its modes. Mode 0 shows all seven icon sections, and
 * any other mode drops the first. assertPages compares each page title with its section's string.
 * It also checks that each page fragment's IconsGrid argument is the matching IconLists section
 * object itself.
 */
package app.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lornetro.vinty.MainActivity;
import com.lornetro.vinty.R;

import fragments.IconsGridFragment;
import icons.IconLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconsPagerAdapterTest {
    /**
     * Title strings of the seven sections, indexed like IconLists.sections.
     */
    static final int[] TITLES = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3, R.string.icon_section4,
            R.string.icon_section5, R.string.icon_section6, R.string.icon_section7};

    /** Page i shows section first + i under its title; the page past the last is null. */
    static void assertPages(IconsPagerAdapter adapter, int first, int count) {
        assertEquals(count, adapter.getCount());
        for (int i = 0; i < count; i++) {
            // With first = 1, page 0 must carry icon_section2 and IconLists section 1.
            assertEquals(adapter.context.getString(TITLES[first + i]), adapter.getPageTitle(i));
            IconsGridFragment page = (IconsGridFragment) adapter.getItem(i);
            // assertSame requires the very same section object, not an equal copy.
            assertSame(IconLists.sections.get(first + i), page.getArguments().getSerializable("IconsGrid"));
        }
        // One past the last page must give null for both the fragment and the title, not throw.
        assertNull(adapter.getItem(count));
        assertNull(adapter.getPageTitle(count));
    }

    @Test
    public void newiconsZeroGivesSevenPages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        IconsPagerAdapter adapter = new IconsPagerAdapter(main.getSupportFragmentManager(), main);
        // With the app's default resources, a new adapter starts in mode 0.
        assertEquals(0, adapter.mode);
        assertPages(adapter, 0, 7);
    }

    @Test
    public void otherNewiconsValueSkipsSectionOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        IconsPagerAdapter adapter = new IconsPagerAdapter(main.getSupportFragmentManager(), main);
        // Setting mode directly after construction is enough for the counts and titles to shift by
        // one section.
        adapter.mode = 1;
        assertPages(adapter, 1, 6);
    }
}
