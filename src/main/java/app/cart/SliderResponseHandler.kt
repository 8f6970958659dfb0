/*
 * Fills the home banner pager from a slider reply and starts its automatic paging. On a true
 * status the slide list goes into the shared holder. If the pager view still exists, the list also
 * goes into a pager adapter whose taps open the vendor list for the slide's category. The handler
 * then replaces the fragment's Handler, cancels any earlier timer, and schedules a new repeating
 * task, using a runnable that is given the last page index. A false status or a failed request
 * changes nothing.
 */
package app.cart

import android.content.Intent
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import app.adapter.SliderPagerAdapter
import app.network.api.ApiCallback
import app.resources.ViewIds
import com.alvavia.cashwin.Activity.ProductActivity
import com.alvavia.cashwin.Activity.VendorActivity
import com.alvavia.cashwin.Models.SliderModel
import com.alvavia.cashwin.Models.SliderResponse
import java.util.Timer
import kotlin.jvm.internal.Ref

class SliderResponseHandler(
    private val fragment: HomeFragment,
    private val holder: Ref.ObjectRef<ArrayList<SliderModel>>
) : ApiCallback {

    override fun onSuccess(code: Int, body: Any?) {
        val sliderResponse = body as SliderResponse
        // status!! and the response!! below throw when the reply lacks either of them while its
        // status is true.
        if (sliderResponse.status!!) {

            holder.element = sliderResponse.response!!

            if (fragment.findCachedViewById(ViewIds.view_pager) != null) {

                val sliderPagerAdapter = SliderPagerAdapter(fragment.context!!,
                    holder.element, object : SliderPagerAdapter.SliderClickListener {
                        override fun onSliderClick(sliderModel: SliderModel) {
                            // A slide names a category only, so its vendors are listed first, as
                            // for a category tap.
                            val intent = Intent(fragment.context, VendorActivity::class.java)
                            intent.putExtra("Category_Id", sliderModel.category_id.toString() + "")
                            fragment.startActivity(intent)
                        }
                    })

                (fragment.findCachedViewById(ViewIds.view_pager) as ViewPager)
                    .setAdapter(sliderPagerAdapter)

                // With an empty list no page is selected, and totalCount - 1 below becomes -1.
                if ((holder.element.size) > 0) {
                    (fragment.findCachedViewById(ViewIds.view_pager) as ViewPager).setCurrentItem(0)
                }

                // Handler() binds to the calling thread's Looper and throws on a thread without
                // one, so this callback needs a looper thread such as the main thread.
                fragment.handler = Handler()
                val totalCount = holder.element.size

                // Auto start of viewpager
                fragment.timer?.cancel()
                // The runnable gets the last page index; for example, five slides give 4.
                fragment.runnable = SliderRunnable(fragment, totalCount - 1)
                try {
                    // A new Timer runs on its own thread, and cancelling the previous timer first
                    // keeps only one timer ticking. If schedule throws IllegalArgumentException
                    // for a negative delay or a non-positive period, the catch swallows it and no
                    // paging starts.
                    fragment.timer = Timer()
                    // The first tick waits slideStartDelay, and later ticks repeat every slidePeriod.
                    fragment.timer?.schedule(
                        SliderTimerTask(fragment),
                        fragment.slideStartDelay,
                        fragment.slidePeriod
                    )
                } catch (e: RuntimeException) {

                }
            }
        }
    }

    /**
     * A failed request is ignored.
     */
    override fun onError(code: Int, body: Any?) {}

}
