/*
 * Supplies the pages of the icon browser, one IconsGridFragment per icon section, with the
 * section's list passed as a Serializable under the "IconsGrid" argument key. The constructor
 * reads the newicons integer resource once to pick the mode. Mode 0 gives seven pages for sections
 * 1 to 7, and any other value gives six pages for sections 2 to 7. getItem, getPageTitle and
 * getCount all branch on this mode and must keep the same page mapping.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lornetro.vinty.R;

import fragments.IconsGridFragment;
import icons.IconLists;

public class IconsPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * Fixed for the adapter's lifetime. 0 includes section 1, and any other value leaves it out.
     */
    public int mode;

    public IconsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.mode = context.getResources().getInteger(R.integer.newicons);
    }

    @Override
    public Fragment getItem(int pos) {
        // Stays null only on the out-of-range paths, and those return before setArguments is
        // reached.
        IconsGridFragment fragment = null;
        // Each call builds a new Bundle. The state pager can call getItem again for a page it
        // destroyed, so every fragment instance gets its own arguments.
        Bundle arguments = new Bundle();
        if (this.mode == 0) {
            switch (pos) {
                case 0:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection1Icons());
                    break;
                case 1:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection2Icons());
                    break;
                case 2:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection3Icons());
                    break;
                case 3:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection4Icons());
                    break;
                case 4:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection5Icons());
                    break;
                case 5:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection6Icons());
                    break;
                case 6:
                    fragment = new IconsGridFragment();
                    arguments.putSerializable("IconsGrid", IconLists.getSection7Icons());
                    break;
                default:
                    return null;
            }
        } else if (pos == 0) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection2Icons());
        } else if (pos == 1) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection3Icons());
        } else if (pos == 2) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection4Icons());
        } else if (pos == 3) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection5Icons());
        } else if (pos == 4) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection6Icons());
        } else if (pos == 5) {
            fragment = new IconsGridFragment();
            arguments.putSerializable("IconsGrid", IconLists.getSection7Icons());
        } else {
            return null;
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same mapping as getItem. In the six-page mode, position 2 gets
        // icon_section4, which matches the section 4 grid.
        if (this.mode == 0) {
            switch (position) {
                case 0:
                    return this.context.getString(R.string.icon_section1);
                case 1:
                    return this.context.getString(R.string.icon_section2);
                case 2:
                    return this.context.getString(R.string.icon_section3);
                case 3:
                    return this.context.getString(R.string.icon_section4);
                case 4:
                    return this.context.getString(R.string.icon_section5);
                case 5:
                    return this.context.getString(R.string.icon_section6);
                case 6:
                    return this.context.getString(R.string.icon_section7);
            }
        } else if (position == 0) {
            return this.context.getString(R.string.icon_section2);
        } else {
            if (position == 1) {
                return this.context.getString(R.string.icon_section3);
            }
            if (position == 2) {
                return this.context.getString(R.string.icon_section4);
            }
            if (position == 3) {
                return this.context.getString(R.string.icon_section5);
            }
            if (position == 4) {
                return this.context.getString(R.string.icon_section6);
            }
            if (position == 5) {
                return this.context.getString(R.string.icon_section7);
            }
        }
        // Reached for any position outside the page range in either mode, including mode 0
        // positions above 6.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases above: 7 pages cover positions 0 to 6, and 6 pages cover positions
        // 0 to 5.
        if (this.mode == 0) {
            return 7;
        }
        return 6;
    }

    public void citrus() {}
}
