/*
 * Cart summary bar that inflates its own layout, shows an item count and a rupee amount, and
 * passes taps on its view-cart text to a listener from the caller. Child views are looked up
 * through a lazily created id-to-view map, so later calls reuse views found earlier.
 */
package com.alvavia.cashwin.CartStorage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvavia.cashwin.R

class CartInfo(context: Context,attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet)
{
    init {
        val inflater =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this layout makes the inflated children its own, so findViewById on this
        // view can reach them.
        inflater.inflate(R.layout.layout_cart_info, this, true)
    }
    fun setPriceAndSize(size: Int, amount: String){
        val cartPrice=findCachedViewById(R.id.cart_price) as TextView
        val cartSize=findCachedViewById(R.id.cart_size) as TextView
        // Prefixes the rupee sign, so an amount of "250" shows as ₹250.
        cartPrice.text="\u20B9"+amount
        cartSize.text="$size items"
    }
    // Caches view lookups by id, including ids that were not found
    var viewCache:HashMap<Int,View?>?=null
    fun findCachedViewById(id:Int): View? {
        if(viewCache==null)
            viewCache= hashMapOf()
        var view=viewCache?.get(id)
        if(view==null)
        {
            view=findViewById(id)
            viewCache?.put(id,view)
        }
        return view
    }

    fun setViewCartClickListener(listener:OnClickListener){
        val view_cart=findCachedViewById(R.id.view_cart) as TextView
        view_cart.setOnClickListener(ClickDelegate(listener))
    }

    class ClickDelegate(private val listener: OnClickListener):OnClickListener
    {
        override fun onClick(v: View?) {
            listener.onClick(v)
        }
    }
}
