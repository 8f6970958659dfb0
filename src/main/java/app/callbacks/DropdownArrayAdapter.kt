package app.callbacks

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alvavia.cashwin.Activity.SupportActivity

/**
 * ArrayAdapter for a dropdown whose first item is a hint shown in gray.
 */
class DropdownArrayAdapter(activity: SupportActivity, items: Array<String>, context: Context, resource: Int, objects: Array<String>) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * Shows the selected item in black.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row layout must contain android.R.id.text1, or tv is null and setTextColor throws.
        val view = super.getView(position, convertView, parent)
        val tv = view.findViewById<TextView>(android.R.id.text1)
        
        // Set text color for selected item
        tv.setTextColor(Color.BLACK)
        
        return view
    }

    /**
     * Shows the hint item in gray and the other dropdown items in black.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The cast requires the dropdown row to be a bare TextView, as simple_list_item_1 is. Any
        // other layout throws ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        
        // Set text color based on position
        view.setTextColor(
            if (position == 0) Color.GRAY  // Hint item in gray
            else Color.BLACK                 // Regular items in black
        )
        
        return view
    }

    /**
     * Allow all items to be selected, including the hint.
     */
    override fun isEnabled(position: Int): Boolean {
        // Return true to allow all items, including hint, to be selected
        return true
    }
}
