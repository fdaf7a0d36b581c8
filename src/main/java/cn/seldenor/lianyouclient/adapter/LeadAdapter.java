/*
 * Pages through an array of drawable resource ids in a ViewPager, one full-page image per page.
 * instantiateItem inflates a page, sets the image as its background, adds it to the pager and
 * returns the page view itself as the page key. That is why isViewFromObject compares the two
 * directly and destroyItem removes that same view. The page count is the array length.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

public class LeadAdapter extends PagerAdapter {
	private int leadImages[];
	private LayoutInflater inflater;

	public LeadAdapter(Context context, int leadImages[]) {
		inflater = LayoutInflater.from(context);
		this.leadImages = leadImages;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return leadImages.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with no parent; the pager becomes its parent through the addView call below.
		View view = inflater.inflate(R.layout.lead_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.lead_item);
		imageView.setBackgroundResource(leadImages[position]);
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0.equals(arg1);
	}

}
