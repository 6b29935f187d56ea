package ir.velrazo.security.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.velrazo.security.R;

/**
 * Container screen that shows MainSettingFragment inside its contact_frame.
 */
public class SettingFragment extends Fragment {

    View rootview;

    public SettingFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_setting, container, false);
        MainSettingFragment mainSettingFragment = new MainSettingFragment();
        // The menu and the sub-screens it adds live in this fragment's own manager; as its primary
        // navigation fragment, Back still returns from a sub-screen to the menu.
        FragmentManager fragmentManager = getChildFragmentManager();
        getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace is used instead of add so that a recreated view never holds a second copy; the
        // transaction runs after this view is returned.
        transaction.replace(R.id.contact_frame, mainSettingFragment);
        transaction.commit();
        return rootview;
    }
}
