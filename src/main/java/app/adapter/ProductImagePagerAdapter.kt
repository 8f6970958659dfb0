/*
 * Supplies ViewPager pages, one product image per page. For each position, instantiateItem
 * inflates the slider layout, loads that product's image with Glide, adds the page to the
 * container and returns the page view itself as the page key. isViewFromObject matches on that
 * identity, and destroyItem removes the same view when the pager drops the page.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvavia.cashwin.Models.Products
import com.alvavia.cashwin.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import app.resources.ViewIds

class ProductImagePagerAdapter(var context: Context, var images: ArrayList<Products>)
    : PagerAdapter(){
    // on below line we are creating a variable
    // for layout inflater and initializing it.
    lateinit var layoutInflater: LayoutInflater

    init {
        // Fetched once here and reused for every page inflation.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast means the slider layout's root must be a ConstraintLayout, or this throws
        // ClassCastException.
        return view === `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = layoutInflater.inflate(R.layout.layout_slider_image, container, false)
        val imageView = v.findViewById<View>(R.id.imageView2) as ImageView

        Glide.with(context).setDefaultRequestOptions(RequestOptions().placeholder(R.mipmap.ic_launcher)).load(images[position].image).into(imageView.findViewById<ImageView>(ViewIds.imageView2)!!)
        // The page is attached before returning, because the pager expects instantiateItem to add
        // its own view.
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
