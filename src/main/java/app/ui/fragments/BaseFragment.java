package app.ui.fragments;

import androidx.fragment.app.Fragment;

import utils.Preferences;

/**
 * A fragment that reads the app's preferences; it must be attached when it does.
 */
public class BaseFragment extends Fragment {

    public Preferences getPreferences() {
        return Preferences.getInstance(getActivity());
    }

    public void citrus() {}
}
