package app.cart

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AddressAdapter
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.AllAddressModel
import com.alvavia.cashwin.Models.AllAddressResponse
import com.alvavia.cashwin.R

/**
 * Fills the address picker dialog from an AllAddressResponse. A false status shows the add-address
 * layout instead.
 */
class AddressListCallback(private val fragment: AddressDialog) : ApiCallback{
    override fun onSuccess(code: Int, body: Any?) {
        val addressResponse: AllAddressResponse = body as AllAddressResponse

        fragment.loadingDialog?.dismiss()

        if(addressResponse.status!!){
            fragment.view?.findViewById<RecyclerView>(R.id.rcv_address)?.visibility = View.VISIBLE
            val addressList = addressResponse.response!!
            if(fragment.view?.findViewById<RecyclerView>(R.id.rcv_address)!=null){
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_address).layoutManager = LinearLayoutManager(fragment.context)
                val addressAdapter = AddressAdapter(fragment.context!!, addressList, object : AddressAdapter.AddressListener{
                    override fun onAddressDelete(model: AllAddressModel) {

                    }

                    // The chosen address reaches the dialog's listener before the dialog is
                    // dismissed.
                    override fun onAddressClick(model: AllAddressModel) {
                        fragment.listener.onAddressSelected(model)
                        fragment.dismiss()
                    }
                })
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_address).adapter = addressAdapter
            }
        }else{
            // A false status is treated as having no saved addresses: the add-address prompt is
            // shown and the list is hidden. A sheet closed before the reply has no view to change.
            fragment.view?.findViewById<ConstraintLayout>(R.id.lay_add_address)?.visibility = View.VISIBLE
            fragment.view?.findViewById<RecyclerView>(R.id.rcv_address)?.visibility = View.GONE
        }
    }

    /**
     * On failure the user sees a toast, unless the sheet was already closed, and the loading dialog
     * is closed, so the picker stays open for another attempt.
     */
    override fun onError(code: Int, body: Any?) {
        fragment.context?.let { Toast.makeText(it, "failed", Toast.LENGTH_SHORT).show() }
        fragment.loadingDialog?.dismiss()
    }
}
