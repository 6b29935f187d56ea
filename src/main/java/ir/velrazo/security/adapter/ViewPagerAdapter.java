/*
 * Supplies the home screen's three pages to the ViewPager and builds a new fragment on every
 * getItem call. Position 1 gives RelayFragment and 2 gives SettingFragment. Any other position,
 * including out-of-range ones, falls back to MainFragment.
 */
package ir.velrazo.security.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.velrazo.security.fragment.MainFragment;
import ir.velrazo.security.fragment.RelayFragment;
import ir.velrazo.security.fragment.SettingFragment;

/**
 * The home screen's pages, in the order of its tabs: 0 home, 1 relays, 2 settings.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed, and the other pages stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new RelayFragment();
        } else if (position == 2) {
            return new SettingFragment();
        }
        return new MainFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
