/*
 * Builds a three-column grid of launchers from resource arrays, marks each one as installed or
 * not, and opens a launcher when an installed one is tapped. onViewCreated reads titles, package
 * names and icons by a shared index and asks AppUtils for each package's install status. It then
 * hands the list to a LauncherAdapter. The adapter's click listener reads the same list back by
 * position, which is why the list is kept in a field.
 */
package app.ui.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.LauncherAdapter;
import app.ui.adapters.LauncherItem;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.lornetro.vinty.R;

import java.util.ArrayList;

import utils.AppUtils;

public class LauncherListFragment extends Fragment {

    public RecyclerView launcherRecycler;
    public final ArrayList<LauncherItem> launchers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.launchers_titles);
        String[] launcherPackages = getResources().getStringArray(R.array.launcher_packages);
        TypedArray launcherIcons = getResources().obtainTypedArray(R.array.launchers_icons);

        launcherRecycler = view.findViewById(R.id.recycler_view);
        RecyclerViewHeader header = view.findViewById(R.id.header);

        launcherRecycler.setHasFixedSize(true);
        launcherRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        header.attachTo(launcherRecycler, true);

        // titles, launcher_packages and launchers_icons are parallel arrays read by the same
        // index. getResourceId yields -1 when an icon entry is missing. A recreated view (back
        // stack) builds the list afresh.
        launchers.clear();
        for (int i = 0; i < titles.length; i++) {
            LauncherItem launcher;
            // One title is matched by name against a string resource instead of using its entry in
            // launcher_packages, because it is checked under two package names. The single |
            // evaluates both install lookups every time before combining them.
            if (titles[i].equalsIgnoreCase(getString(R.string.launcher_lucid))) {
                // Lucid counts as installed if either of its two packages is present
                if (AppUtils.getInstallStatus(getActivity(), "com.powerpoint45.launcher").equals(getString(R.string.installed))
                        |
                        AppUtils.getInstallStatus(getActivity(), "com.powerpoint45.launcherpro").equals(getString(R.string.installed))) {
                    // All four branches differ only in the boolean, which carries the result of
                    // the install check.
                    launcher = new LauncherItem(titles[i], launcherIcons.getResourceId(i, -1), true);
                } else {
                    launcher = new LauncherItem(titles[i], launcherIcons.getResourceId(i, -1), false);
                }
            } else {
                if (AppUtils.getInstallStatus(getActivity(), launcherPackages[i]).equals(getString(R.string.installed))) {
                    launcher = new LauncherItem(titles[i], launcherIcons.getResourceId(i, -1), true);
                } else {
                    launcher = new LauncherItem(titles[i], launcherIcons.getResourceId(i, -1), false);
                }
            }

            launchers.add(launcher);
        }

        final LauncherAdapter adapter = new LauncherAdapter(getActivity());
        adapter.updateItems(launchers);
        adapter.setListener(new LauncherAdapter.OnLauncherClickListener() {
            @Override
            public void onLauncherClick(View view, int position) {
                // position indexes launchers directly, so this relies on the adapter holding the
                // items in the same order as this list.
                String launcherNameClicked = launchers.get(position).getName();
                if (launchers.get(position).isSelected()) {    //if user clicked app is installed.
                    AppUtils.openLauncher(getActivity(), launcherNameClicked);  //open it.
                }
            }
        });
        launcherRecycler.setAdapter(adapter);
        // The TypedArray is recycled only after the loop has read every icon id, because it must
        // not be read after recycle.
        launcherIcons.recycle();
        launcherRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
