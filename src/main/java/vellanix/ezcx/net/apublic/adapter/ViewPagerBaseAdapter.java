/*
 * Pages a fixed list of pre-built views, with titles taken from a parallel list. instantiateItem
 * adds the view at a position to the container and returns that same view as the page key.
 * isViewFromObject then matches by identity, and destroyItem removes the same view again, so views
 * are reused and never recreated.
 */
package vellanix.ezcx.net.apublic.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerBaseAdapter extends PagerAdapter {
    private List<View> views;
    private ArrayList<String> titles;

    public ViewPagerBaseAdapter(List<View> views, ArrayList<String> titles) {
        this.views = views;
        this.titles = titles;
    }


    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object arg2) {
        // The container is cast to ViewPager here and in instantiateItem, so this adapter must
        // only be attached to a ViewPager.
        View view = views.get(position);
        ((ViewPager) viewPager).removeView(view);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default result treats every page as unchanged, so notifyDataSetChanged does not
        // rebuild pages already on screen.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object view) {
        return arg0 == view;
    }

}
