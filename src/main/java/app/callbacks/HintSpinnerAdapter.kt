/*
 * An ArrayAdapter for spinners that treats position 0 as a hint: that row cannot be picked in the
 * drop-down and is drawn grey there, while every other row is drawn black.
 */
package app.callbacks

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.alvavia.cashwin.Activity.RegisterActivity

/**
 * objects must not be null; the !! throws while the adapter is being built.
 */
class HintSpinnerAdapter(
    activity: RegisterActivity,
    ss: Array<String?>,
    context: Context,
    resource: Int,
    objects: Array<out String?>?
) : ArrayAdapter<String?>(context, resource, objects!!) {
    // The first entry is a hint and cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        // Both colours are set on every call because drop-down rows are recycled; setting only the
        // grey case would leave reused rows grey.
        tv.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var v = convertView
        // Black text is applied only when a new view is inflated; a non-null convertView is
        // returned unchanged without calling the superclass.
        if (v == null) {
            v = super.getView(position, convertView, parent)
            val textView = v.findViewById<View>(android.R.id.text1) as TextView
            textView.setTextColor(Color.BLACK)
        }
        return v!!
    }
}
