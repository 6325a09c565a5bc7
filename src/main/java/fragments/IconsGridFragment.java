/*
 * Shows one icon section as a four-column grid. The creator must pass the section's IconItem list
 * under "IconsGrid". Each time the view is created, a new IconsAdapter is filled with that list
 * and attached.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.IconsAdapter;

import com.lornetro.vinty.R;

import java.util.ArrayList;

import icons.IconItem;

/**
 * One icon section as a grid; the icons come in the "IconsGrid" argument.
 */
public class IconsGridFragment extends Fragment {
    public RecyclerView iconsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icons_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires arguments set before the fragment is shown; without them getArguments() returns
        // null and this line throws.
        ArrayList<IconItem> icons = (ArrayList<IconItem>) getArguments().getSerializable("IconsGrid");
        iconsRecycler = view.findViewById(R.id.icons_grid);
        // Four columns means 30 icons give seven full rows plus one row of 2.
        iconsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        IconsAdapter adapter = new IconsAdapter(getActivity());
        adapter.updateItems(icons);
        iconsRecycler.setAdapter(adapter);
    }

    public void citrus() {}
}
