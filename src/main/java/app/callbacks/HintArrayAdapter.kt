package app.callbacks

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alvavia.cashwin.Activity.AddressActivity

/**
 * Spinner adapter whose row 0 is a hint, grey in the drop-down and not selectable. The items come
 * from objects.
 */
internal class HintArrayAdapter(
    activity: AddressActivity,
    ss:Array<String?>,
    context: Context,
    resource: Int,
    objects: Array<String?>?
) :
    ArrayAdapter<String?>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds only for layouts whose root is a TextView, such as
        // android.R.layout.simple_list_item_1.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        //set the color of first item in the drop down list to gray
        if (position == 0) {
            // The colour is set on every call because a recycled drop-down view may carry another
            // position's colour.
            view.setTextColor(Color.GRAY)
        } else {
            // all other items are shown in black
            view.setTextColor(Color.BLACK)
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Black text is applied only when a view is first created. A recycled convertView is
        // returned as it is.
        var convertView = convertView
        if (convertView == null) {
            var view = super.getView(position, convertView, parent)
            convertView = view
            val textView = view.findViewById<View>(android.R.id.text1) as TextView
            textView.setTextColor(Color.BLACK)
        }
        return convertView!!
    }

    override fun isEnabled(position: Int): Boolean {
        // the first item is only a hint and cannot be selected
        return position != 0
    }
}
