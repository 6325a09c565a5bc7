/*
 * Shows a grid of wallpapers passed in through the fragment arguments, and opens the full-screen
 * wallpaper activity for the tapped item. onCreate reads the list, and onViewCreated hands it to a
 * WallListAdapter with this fragment as the click listener. onItemClick indexes the same list by
 * position.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.OnItemClickListener;
import app.ui.adapters.WallListAdapter;

import com.lornetro.vinty.R;
import com.lornetro.vinty.WallpaperFullActivity;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;
import models.Wallpaper;

public class WallpaperListFragment extends Fragment implements OnItemClickListener {
    public ArrayList<Wallpaper> wallpapers;
    public RecyclerView wallpaperRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must place a serializable ArrayList of wallpapers under "WallpaperFrag_data"
        // in the arguments.
        wallpapers = (ArrayList<Wallpaper>) super.getArguments().getSerializable("WallpaperFrag_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        wallpaperRecycler = view.findViewById(R.id.recycler_view);
        wallpaperRecycler.setHasFixedSize(true);

        // The column count comes from an integer resource, so it can differ between device
        // configurations.
        int columns = getActivity().getResources().getInteger(R.integer.column_count_wallpaper);

        wallpaperRecycler.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        WallListAdapter adapter = new WallListAdapter(getActivity(), wallpapers);
        adapter.setListener(this);
        wallpaperRecycler.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(int position) {
        // Cancels the image loader's running and scheduled display tasks before switching to the
        // full-screen view. The tapped wallpaper is passed as a serializable extra.
        ImageLoader.getInstance().stop();
        Intent i = new Intent(getActivity(), WallpaperFullActivity.class);
        i.putExtra("wallpaper_activity_data", wallpapers.get(position));
        startActivity(i);
    }
}
