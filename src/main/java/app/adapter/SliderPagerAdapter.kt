/*
 * Supplies ViewPager pages for image slides, one SliderModel per page, and reports taps to a
 * SliderClickListener. instantiateItem inflates the slider layout, loads the slide image with
 * Glide, attaches the page and returns the page view as its key. destroyItem removes that view
 * when the pager drops the page.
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
import com.alvavia.cashwin.Models.SliderModel
import com.alvavia.cashwin.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import app.resources.ViewIds

class SliderPagerAdapter(var context: Context, var slides: java.util.ArrayList<SliderModel>, val listener: SliderClickListener)
  : PagerAdapter(){
    // on below line we are creating a variable
    // for layout inflater and initializing it.
    lateinit var layoutInflater: LayoutInflater

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key is the page view itself, so a page matches only its own view. The cast requires
        // a ConstraintLayout root.
        return view == `object` as ConstraintLayout
    }

    override fun getCount(): Int {
        return slides.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = layoutInflater.inflate(R.layout.layout_slider_image, container, false)
        val imageView = v.findViewById<View>(R.id.imageView2) as ImageView

        Glide.with(context).setDefaultRequestOptions(RequestOptions().placeholder(R.mipmap.ic_launcher)).load(slides[position].image).into(imageView.findViewById<ImageView>(ViewIds.imageView2)!!)
        container.addView(v)
        // The listener captures this page's position and passes slides[position] as read at tap
        // time.
        imageView.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
               listener.onSliderClick(slides[position])
            }
        })
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }


    /**
     * The host implements this to react when a slide image is tapped.
     */
    interface SliderClickListener{
        fun onSliderClick(slide: SliderModel)
    }
}
