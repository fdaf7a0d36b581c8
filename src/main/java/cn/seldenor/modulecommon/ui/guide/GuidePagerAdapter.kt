/*
 * Feeds the guide pager one full image page per fixed image resource. Each page is inflated when
 * the pager asks for it and removed when the pager drops it. The inflated View is itself the page
 * key.
 */
package cn.seldenor.modulecommon.ui.guide

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.seldenor.modulecommon.R

internal class GuidePagerAdapter(context: Context) : PagerAdapter() {
    private val images = arrayOf(R.mipmap.start1, R.mipmap.start2, R.mipmap.start3)
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The page count comes from the images array, which holds three entries, so GuideActivity's
     * last-page checks follow its length.
     */
    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToRoot false and then calling addView lets the adapter add the page
        // itself.
        val view = inflater.inflate(R.layout.viewpager_item_guide, container, false)
        val imageView = view.findViewById<ImageView>(R.id.img_guide_item)
        imageView.setImageResource(images[position])
        container.addView(view)
        return view
    }

    /**
     * This works because instantiateItem returns the view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
