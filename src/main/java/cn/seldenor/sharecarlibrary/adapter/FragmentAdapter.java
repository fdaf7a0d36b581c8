/*
 * Supplies a support-library fragment pager from a private list of fragments, so the page count is
 * the list size and page i is the fragment at index i.
 */
package cn.seldenor.sharecarlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments = new ArrayList<>();

    protected FragmentAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
