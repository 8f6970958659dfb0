/*
 * Shows the signed-in user's saved addresses and a form for adding one, sending requests through
 * the getaddr, delete, getaddAddress and getstate objects. onCreate reads the address_code and
 * Total_Amount extras, attaches AddressClickListener with codes 0, 1 and 2, requests the state
 * list and then calls loadAddresses. loadAddresses switches between the RecyclerView and the add
 * form based on the reply status. A row click returns the chosen address to the caller only when
 * address_code is "0". The companion's saveAddress checks the form and the stateId and districtId
 * fields, then submits. showProgress and dismissProgress share the progressDialog field around
 * each request.
 */
package com.alvavia.cashwin.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.AddressAdapter
import app.callbacks.AddAddressCallback
import app.callbacks.AllAddressCallback
import app.callbacks.StateListCallback
import app.network.api.ApiCallback
import app.ui.progress.LoadingDialog

import com.alvavia.cashwin.Models.AddAddressResponse
import com.alvavia.cashwin.Models.AllAddressModel
import com.alvavia.cashwin.Models.AllAddressResponse
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.StateDistrictResponse
import com.alvavia.cashwin.Models.delete
import com.alvavia.cashwin.Models.getaddAddress
import com.alvavia.cashwin.Models.getaddr
import com.alvavia.cashwin.Models.getstate
import com.alvavia.cashwin.R

class AddressActivity: AppCompatActivity() {

    /**
     * Holds only the latest dialog, because showProgress overwrites it. A dialog still open when
     * showProgress runs again can no longer be reached through this field.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * stateId and districtId must both be non-null before saveAddress submits. They go into the
     * request and, as raw ids, into fullAddress.
     */
    var districtId: String? = null
    var stateId: String? = null
    /**
     * Built by saveAddress just before the add request and sent as its address.
     */
    var fullAddress: String? = null
    /**
     * Set from the row being deleted, just before the delete request is built.
     */
    var addressId: String? = null
    /**
     * Read from the address_code extra and compared with "0" when a row is clicked.
     */
    var addressCode: String? = null
    /**
     * Never read here except to be passed back unchanged as the Total_Amount extra of the result
     * intent.
     */
    var totalAmount: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)

        addressCode = intent.getStringExtra("address_code")
        totalAmount = intent.getStringExtra("Total_Amount")

        // Click listeners
        findViewById<ImageView>(R.id.img_add_address).setOnClickListener(
            AddressClickListener(0, this)
        )

        // Code 1 routes the toolbar's navigation icon through the back dispatcher. Code 0 on the
        // add icon above hides the list and shows the form.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            AddressClickListener(1, this)
        )

        // Fetch list of states
        val stateDistrictResponse = StateDistrictResponse().apply {
            apikey = "YOUR_API_KEY"
        }
        // The state list reply goes to StateListCallback with this activity. Nothing here waits
        // for it before loadAddresses runs.
        getstate().getState(stateDistrictResponse, StateListCallback(this))

        findViewById<Button>(R.id.btn_save).setOnClickListener(
            AddressClickListener(2, this)
        )

        // Code 2 on the save button runs the companion's saveAddress.
        loadAddresses()
    }

    /**
     * user_id is null when getCurrentUser yields no user, and the request is still sent.
     */
    fun loadAddresses() {
        showProgress()
        val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        val allAddressResponse = AllAddressResponse().apply {
            apikey = "YOUR_API_KEY"
            user_id = currentUser?.user_id
        }

        // onSuccess carries the fetched list and onError the failure. Both dismiss the
        // progress dialog before anything else.
        getaddr().getalladdress(allAddressResponse, object : ApiCallback {
            override fun onSuccess(position: Int, item: Any?) {
                dismissProgress(this@AddressActivity)
                val allAddress = item as AllAddressResponse

                // A true status shows the list and hides the form. Any other status shows the form
                // instead, so the user lands on the add screen.
                if (allAddress.status!!) {

                    findViewById<RecyclerView>(R.id.rcv_all_address).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.lay_add_address).visibility =
                        View.GONE
                    val res = allAddress.response!!
                    if (findViewById<RecyclerView>(R.id.rcv_all_address) != null) {

                        findViewById<RecyclerView>(R.id.rcv_all_address).layoutManager =
                            LinearLayoutManager(this@AddressActivity)
                        // A new layout manager and adapter are built on each successful load, so
                        // every reload replaces the whole list.
                        val adapter =
                            AddressAdapter(this@AddressActivity, res, object : AddressAdapter.AddressListener {
                                override fun onAddressDelete(model: AllAddressModel) {
                                    addressId = model.address_id
                                    showProgress()
                                    val allAddressResponse = AllAddressResponse().apply {
                                        apikey = "YOUR_API_KEY"
                                        this.address_id = addressId
                                    }
                                    // The reply goes to AllAddressCallback. This listener does not
                                    // reload the list itself.
                                    delete().deleteAddress(
                                        allAddressResponse,
                                        AllAddressCallback(this@AddressActivity)
                                    )
                                }

                                override fun onAddressClick(model: AllAddressModel) {

                                    // equals on a nullable String gives false for null, so a
                                    // missing address_code extra makes row clicks do nothing.
                                    if (addressCode.equals("0")) {
                                        val intent =
                                            Intent(
                                                this@AddressActivity,
                                                PaymentOptionsActivity::class.java
                                            )
                                        intent.putExtra("user_address", model.address)
                                        intent.putExtra("bill_address_id", model.address_id)
                                        intent.putExtra("Total_Amount", totalAmount)
                                        // Result code 15 carries the address text, its id and the
                                        // passed-through Total_Amount. The caller must match code
                                        // 15 to read them.
                                        setResult(15, intent)
                                        finish()
                                    }
                                }
                            })
                        findViewById<RecyclerView>(R.id.rcv_all_address).adapter = adapter
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.lay_add_address).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rcv_all_address).visibility = View.GONE
                }
            }

            override fun onError(position: Int, item: Any?) {
                // Failures only dismiss the dialog and toast. The current list or form stays as it
                // was.
                dismissProgress(this@AddressActivity)
                Toast.makeText(this@AddressActivity, "failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Exceptions thrown while showing the dialog are swallowed. Even then the new dialog still
     * replaces progressDialog.
     */
    fun showProgress() {
        progressDialog = LoadingDialog(this).also {
            try {
                it.dialog.show()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Static, so code that holds only the activity can close its current dialog. A null
         * progressDialog is skipped.
         */
        fun dismissProgress(activity: AddressActivity) {
            activity.progressDialog?.dismiss()
        }

        // Validates the form fields and submits the new address
        fun saveAddress(activity: AddressActivity) {

            // Checks run in this order and the first failure wins: door, village, city, state,
            // district, pincode. A failing text field yields its view id for focusing, while a
            // missing state or district shows a toast and returns at once. Example: door filled
            // and village empty gives R.id.edt_village, and city is not checked.
            val fieldFocus = when {
                activity.findViewById<EditText>(R.id.edt_door_no).text.toString().isEmpty() -> {
                    activity.findViewById<EditText>(R.id.edt_door_no).error =
                        "Enter Door Number"
                    R.id.edt_door_no
                }

                activity.findViewById<EditText>(R.id.edt_village).text.toString().isEmpty() -> {
                    activity.findViewById<EditText>(R.id.edt_village).error =
                        "Enter Village Name"
                    R.id.edt_village
                }

                activity.findViewById<EditText>(R.id.edt_city).text.toString().isEmpty() -> {
                    activity.findViewById<EditText>(R.id.edt_city).error = "Enter Your City"
                    R.id.edt_city
                }

                activity.stateId == null -> {
                    Toast.makeText(
                        activity.applicationContext,
                        "Select state",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }

                activity.districtId == null -> {
                    Toast.makeText(
                        activity.applicationContext,
                        "Select district",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }

                activity.findViewById<EditText>(R.id.edt_pincode).text.toString().isEmpty() -> {
                    activity.findViewById<EditText>(R.id.edt_pincode).error =
                        "Enter Your Pincode"
                    R.id.edt_pincode
                }

                else -> -1
            }

            // -1 means every check passed. Otherwise the first failing field gets focus and
            // nothing is sent.
            if (fieldFocus != -1) {

                activity.findViewById<EditText>(fieldFocus).requestFocus()
                return
            }
            // Text is taken as typed and is not trimmed, so a field holding only spaces passes the
            // isEmpty check.
            val street = activity.findViewById<EditText>(R.id.edt_door_no).text.toString()
            val village = activity.findViewById<EditText>(R.id.edt_village).text.toString()
            val city = activity.findViewById<EditText>(R.id.edt_city).text.toString()
            val pincode = activity.findViewById<EditText>(R.id.edt_pincode).text.toString()


            // Example: 12, North Street, Town, district id 4, state id 7 and pincode 600001 give
            // "12, North Street, Town, 4, 7, 600001". Ids, not names, are embedded.
            activity.fullAddress =
                "$street, $village, $city, ${activity.districtId}, ${activity.stateId}, $pincode"


            activity.showProgress()
            val currentUser = with(CurrentUser.Companion) { getCurrentUser(activity.applicationContext) }

            val addAddressResponse = AddAddressResponse().apply {
                apikey = "YOUR_API_KEY"
                user_id = currentUser?.user_id
                address = activity.fullAddress
                state_id = activity.stateId
                distict_id = activity.districtId
            }

            // The reply is handled by AddAddressCallback, which receives the activity.
            getaddAddress().addAddress(addAddressResponse, AddAddressCallback(activity))
        }
    }

}
