/*
 * Builds the list of apps for an icon request and shows it with checkboxes. MainActivity calls
 * installedApps on an io thread. When loading finishes, onAppsLoaded looks this fragment up in
 * R.id.main_frame and fills the adapter through updateItems. The adapter is created in onCreate so
 * that it exists before the view, and it is attached to the RecyclerView in onViewCreated.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AppItem;
import app.ui.adapters.IconRequestAdapter;
import app.ui.adapters.OnItemClickListener;

import com.lornetro.vinty.R;

import java.util.ArrayList;

/**
 * The installed apps for an icon request; a tap checks or unchecks an app. MainActivity loads the
 * apps and hands them to the adapter.
 */
public class IconRequestFragment extends Fragment implements OnItemClickListener {
    /**
     * Shared with MainActivity.onAppsLoaded, which replaces its items; onItemClick reads the same
     * items by position.
     */
    public IconRequestAdapter adapter;

    /**
     * One item per launcher activity: its label, package, activity name and a 96 px icon. Slow, so
     * it runs off the main thread.
     */
    public static ArrayList<AppItem> installedApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppItem> apps = new ArrayList<>();
        // Returns one result per activity that accepts MAIN plus LAUNCHER, so an app with two
        // launcher activities appears twice, each with its own activity name.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            // Each bitmap takes 96 × 96 × 4 = 36,864 bytes, so 100 apps hold about 3.5 MB of
            // icons.
            Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            Drawable drawable = info.loadIcon(pm);
            // Without bounds the drawable would draw at its own bounds; setting them scales every
            // icon to fill the whole bitmap.
            drawable.setBounds(0, 0, 96, 96);
            drawable.draw(new Canvas(icon));
            // Every app starts unchecked (the last argument is false).
            apps.add(new AppItem(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.activityInfo.name, icon, false));
        }
        return apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new IconRequestAdapter(getActivity());
        // Makes the adapter report taps back to onItemClick.
        adapter.listener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_icon_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        AppItem item = adapter.items.get(position);
        // Flips the flag in place on the shared AppItem, so the adapter's list holds the new
        // state.
        item.setChecked(!item.isChecked());
        // Only the tapped row is rebound, not the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void citrus() {}
}
