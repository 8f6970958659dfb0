package com.alvavia.cashwin.CartStorage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ViewIds
import app.ui.callback.OnQuantityChangeListener
import unnamed.StepperLongClickListener

/**
 * The quantity -/+ view of the product and cart rows. A tap changes the count by one and a long
 * press by three, kept between 0 and the maximum; each change is reported as (position, quantity).
 */
class Stepper(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    private var listener: OnQuantityChangeListener? = null
    private var position = 0
    private var count = 0
    private var max = 0
    private val countView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val minus = Button(context).apply { id = ViewIds.img_minus; text = "-" }
        val plus = Button(context).apply { id = ViewIds.img_plus; text = "+" }
        minus.setOnClickListener { changeBy(this, -1) }
        plus.setOnClickListener { changeBy(this, 1) }
        minus.setOnLongClickListener(StepperLongClickListener(1, this))
        plus.setOnLongClickListener(StepperLongClickListener(0, this))
        addView(minus)
        addView(countView)
        addView(plus)
    }

    fun setStepperInterFace(listener: OnQuantityChangeListener) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /** Shows count without reporting it; max caps the + button. */
    fun setQuantity(count: Int, max: Int) {
        this.count = count
        this.max = max
        countView.text = count.toString()
    }

    companion object {
        @JvmStatic
        fun changeBy(stepper: Stepper, delta: Int) {
            val quantity = (stepper.count + delta).coerceAtMost(stepper.max).coerceAtLeast(0)
            if (quantity == stepper.count) return
            stepper.setQuantity(quantity, stepper.max)
            stepper.listener?.onQuantityChanged(stepper.position, quantity)
        }
    }
}
