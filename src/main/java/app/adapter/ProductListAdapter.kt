/*
 * Lists products with prices, saved amount and image, and lets the user change cart quantities,
 * with the cart stored as a JSON list under the preference key "cart_added_items". Binding asks
 * CartUtils whether each product is in that cart to choose between the add button and the quantity
 * stepper. The stepper reports changes back through onQuantityChanged, which rewrites the stored
 * JSON and tells the CartListener. The filter narrows displayedProducts by name, while allProducts
 * stays the full source.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartListType
import app.cart2.CartUtils
import app.resources.ViewIds
import app.ui.callback.OnQuantityChangeListener
import com.alvavia.cashwin.CartStorage.Stepper
import com.alvavia.cashwin.Models.Products
import com.alvavia.cashwin.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import common.util.Extensions
import java.util.ArrayList
import java.util.Locale

class ProductListAdapter(
    var context: Context,
    var allProducts: ArrayList<Products>,
    var cartListener: CartListener
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>(), OnQuantityChangeListener, Filterable {


    /**
     * Starts as the same list object as allProducts; the filter later swaps in a new list. Every
     * position used here indexes this list.
     */
    var displayedProducts = allProducts
    /**
     * Holds no view references, so every bind looks each view up by id again.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) { @JvmField val adapter = this@ProductListAdapter }

    interface CartListener {
        fun onProductClick(product: Products)
        fun onCartUpdated()
    }

    /**
     * position is the one the stepper was given in onBindViewHolder. For example, with a stored
     * cart [A qty 2, B qty 1] and position showing B, quantity 0 removes B and saves [A]. Quantity
     * 3 saves B with qty 3.
     */
    override fun onQuantityChanged(position: Int, quantity: Int) {
        val gson = Gson()
        var list: ArrayList<Products?>? = null
        val json = Extensions.readPref(context, "cart_added_items")
        if (!TextUtils.isEmpty(json)) {
            list = gson.fromJson(json, CartListType().type)
        }

        if (list != null && list.size >0) {
            for (m in list) {
                if (displayedProducts[position].product_id == m!!.product_id) {
                    m.qty = quantity
                    // The loop breaks right after the removal, so iteration never continues over
                    // the changed list.
                    if (quantity == 0) list.remove(m)
                    break
                }
            }
        }

        val newJSON = gson.toJson(list)
        Extensions.savePref(context, "cart_added_items", newJSON)

        // Rebinding the row lets updateCartControls find no cart entry and show the add button
        // again.
        if (quantity == 0) {
            notifyItemChanged(position)
        }
        cartListener.onCartUpdated()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = displayedProducts[position]
        holder.itemView.findViewById<TextView>(ViewIds.tv_product_name)!!.apply {
            text = product.name
        }

        holder.itemView.findViewById<TextView>(ViewIds.tv_stock)!!.apply {
            text = product.unit
        }

        holder.itemView.findViewById<TextView>(ViewIds.tv_original_price)!!.apply {
            text = "₹ ${product.mrp_price}"
        }

        holder.itemView.findViewById<TextView>(ViewIds.tv_offer_price)!!.apply {
            text = "₹ ${product.discount_price}"
        }

        // Prices are strings parsed with toInt, so a null or non-integer value such as "99.5"
        // throws here.
        val mrpPrice = product.mrp_price!!.toInt()
        val discountPoint = product.discount_point!!.toInt()
        val discountPrice = product.discount_price!!.toInt()
        // For example, mrp_price "120" and discount_price "100" give a saved amount of 20, shown
        // as "₹ 20".
        val savedAmount = (mrpPrice - discountPrice)

        holder.itemView.findViewById<TextView>(ViewIds.tv_saved_amount)!!.apply {
            text = "₹ ${savedAmount.toString()}"
        }

        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_launcher_foreground))
            .load(product.image)
            .into(holder.itemView.findViewById<ImageView>(ViewIds.img_product)!!)

        holder.itemView.findViewById<Button>(ViewIds.pro_btn_add)!!.setOnClickListener(ProductAddClickListener(holder, product))
        updateCartControls(product, holder.itemView)

        // The stepper gets this adapter and the bind-time position, which onQuantityChanged uses
        // to find the product.
        holder.itemView.findViewById<Stepper>(ViewIds.stepper)!!.setStepperInterFace(this)//set interface
        holder.itemView.findViewById<Stepper>(ViewIds.stepper)!!.setPosition(position)//set position


    }

    /**
     * Stock is compared as the string "0". In stock and in the cart: show the stepper with the
     * cart quantity and the stock count. In stock and not in the cart: show the add button. Stock
     * "0": show the add button whatever the cart holds. INVISIBLE keeps each control's layout
     * space, so the row does not shift when they swap.
     */
    fun updateCartControls(product: Products, v: View) {
        val cartProduct = CartUtils.findProduct(context, product.product_id)
        if (cartProduct != null && product.stock != "0") {
            v.findViewById<Stepper>(ViewIds.stepper)!!
                .setQuantity(cartProduct.qty!!, product.stock!!.toInt())
            v.findViewById<Button>(ViewIds.pro_btn_add)!!.visibility = View.INVISIBLE
            v.findViewById<Stepper>(ViewIds.stepper)!!.visibility = View.VISIBLE
        } else if (cartProduct == null && product.stock != "0") {
            v.findViewById<Button>(ViewIds.pro_btn_add)!!.visibility = View.VISIBLE
            v.findViewById<Stepper>(ViewIds.stepper)!!.visibility = View.INVISIBLE
        } else {
            v.findViewById<Stepper>(ViewIds.stepper)!!.visibility = View.INVISIBLE
            v.findViewById<Button>(ViewIds.pro_btn_add)!!.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            Extensions.inflate(parent, R.layout.adapter_product, false, 2)
        )
    }

    override fun getItemCount() = displayedProducts.size

    override fun getFilter(): Filter {
        return  ProductFilter()
    }

    inner  class ProductFilter: Filter(){
        /**
         * Android runs this step off the main thread. An empty or null pattern returns
         * allProducts. Otherwise it does a case-insensitive substring match on name: "ric" matches
         * "Brown Rice". A product with a null name throws.
         */
        override fun performFiltering(pattern: CharSequence?): FilterResults {
            val results = FilterResults()

            if (pattern == null || pattern.length == 0){
                results.count = allProducts.size
                results.values = allProducts
            }else{
                val query = pattern.toString().lowercase(Locale.getDefault())
                val matches = ArrayList<Products>()

                for (p in allProducts){
                    val productName = p.name!!.lowercase(Locale.getDefault())
                    if (productName.contains(query)){
                        matches.add(p)
                    }
                }
                results.count= matches.size
                results.values = matches
            }
            return results
        }

        override fun publishResults(pattern: CharSequence?, results: FilterResults?) {
            // This step runs on the main thread; replacing the list redraws every row, and
            // positions now refer to the filtered list.
            displayedProducts = results!!.values as ArrayList<Products>
            notifyDataSetChanged()
        }
    }
}
