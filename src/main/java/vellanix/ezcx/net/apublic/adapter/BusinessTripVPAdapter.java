/*
 * Feeds a view pager its fragments and tab titles from two caller-owned lists that are matched by
 * index. Only the fragment list sets the page count.
 */
package vellanix.ezcx.net.apublic.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusinessTripVPAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private ArrayList<String> titles;

    public BusinessTripVPAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by page index, so the title list must have at least as many entries as
        // the fragment list, or this throws for the extra pages.
        return titles.get(position);
    }
}
