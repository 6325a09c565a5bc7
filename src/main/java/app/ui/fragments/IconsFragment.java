/*
 * Shows the icon categories as swipeable pages under a scrollable tab strip, and adds a search
 * action to the options menu. onViewCreated binds a fresh IconsPagerAdapter to the pager and links
 * the activity's tab strip to it. onResume rebuilds that pairing whenever the shared RefreshFlags
 * flag is set. The tab strip and progress spinner belong to the host activity, so this fragment
 * shows the tabs and hides the spinner on entry, and hides the tabs again in onDestroy. The query
 * listener is kept in a field so onOptionsItemSelected can reattach it.
 */
package app.ui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapters.IconsPagerAdapter;

import com.lornetro.vinty.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import state.RefreshFlags;

public class IconsFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SearchView searchView;
    public SearchView.OnQueryTextListener queryListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu here.
        // Retaining the instance keeps these fields across configuration changes, while the view
        // and adapter are still rebuilt in onViewCreated.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setVisibility(View.VISIBLE);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new IconsPagerAdapter(getChildFragmentManager(), getActivity()));

        tabLayout = getActivity().findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);

        ProgressBar progressBar = getActivity().findViewById(R.id.base_progressSpinner);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.icon_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        // Looks up the SearchView's text field by its framework resource name, since no public
        // constant exposes it. Any exception from the reflective write below is swallowed, so the
        // menu still builds.
        int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        final AutoCompleteTextView searchPlate = searchView.findViewById(searchPlateId);
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchPlate, 0); // Resets the cursor drawable resource of the search text field
        } catch (Exception e) {
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // Both callbacks return true, which marks every query change and submit as handled.
            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    return true;
                }

            };
            searchView.setOnQueryTextListener(queryListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {

            // Returning false leaves the search item unconsumed, so it gets the framework's
            // default handling.
            return false;
        } else {
            searchView.setOnQueryTextListener(queryListener);
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager and tabs are rebuilt only when the flag is set. The flag is cleared at once,
        // so later resumes keep the current adapter until something sets the flag again.
        if (RefreshFlags.shouldRefresh()) {
            viewPager.setAdapter(new IconsPagerAdapter(getChildFragmentManager(), getActivity()));
            tabLayout.setupWithViewPager(viewPager);
            RefreshFlags.setShouldRefresh(false);
        }
    }

    @Override
    public void onPause() {
        // Forces the options menu to be rebuilt, then closes the soft keyboard attached to this
        // fragment's window before pausing.
        getActivity().invalidateOptionsMenu();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
