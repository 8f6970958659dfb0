/*
 * Handles the reply to the activation product list request for ActivationActivity. On success it
 * fills the rcv_activation list with an ActivationAdapter whose click handler opens a
 * payment-choice dialog. The wallet option checks the balance held in activity.retryCount, which
 * ActivationWalletCallback sets, and asks for a transaction PIN before calling
 * activity.activateMemberFromActivity. The three Razorpay options pass the price to
 * activity.openRazorpayCheckout. The chosen product is kept in activity.productId, and an error
 * only dismisses the progress dialog and shows a toast.
 */
package app.callbacks

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActivationAdapter
import app.cart.TransactionPinFragment
import app.network.api.ApiCallback
import com.alvavia.cashwin.Activity.ActivationActivity
import com.alvavia.cashwin.Models.ActivationModel
import com.alvavia.cashwin.Models.ActivationResponse
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.R
import com.google.android.material.card.MaterialCardView

class ActivationCallback(val activity: ActivationActivity) : ApiCallback {
    override fun onSuccess(position: Int, obj: Any?) {
        val activationResponse = obj as ActivationResponse
        activity.dismissProgressDialog()
        // The cast and the !! on status and response throw if the reply has another type or lacks
        // these fields.
        if (activationResponse.status!!) {
            // An empty product list leaves the RecyclerView untouched and shows no message.
            if (activationResponse.response!!.size > 0) {
                val arrActivationModel = activationResponse.response
                val rcvActivation = activity.findViewById<RecyclerView>(app.resources.ViewIds.rcv_activation)
                rcvActivation.setLayoutManager(LinearLayoutManager(activity.applicationContext))
                val activationAdapter = ActivationAdapter(activity.applicationContext, arrActivationModel!!, object : ActivationAdapter.ActivationListener {
                    override fun onActivationClick(activationModel: ActivationModel) {
                        // A click does nothing when no user is saved locally.
                        if (with(CurrentUser.Companion) { getCurrentUser(activity.applicationContext) } != null) {
                            // Stored on the activity before any payment starts, so the wallet and
                            // Razorpay paths act on this product.
                            activity.productId = activationModel.product_id!!
                            val builder = AlertDialog.Builder(activity)
                            val layout = LayoutInflater.from(activity).inflate(R.layout.activation_alert_layout, null)
                            val layArise = layout.findViewById<MaterialCardView>(R.id.lay_arise_wallet)
                            val layRazorpayUPI = layout.findViewById<MaterialCardView>(R.id.lay_razor_pay_upi)
                            val layRazorpayNetbanking = layout.findViewById<MaterialCardView>(R.id.lay_razor_pay_netbanking)
                            val layRazorpayCard = layout.findViewById<MaterialCardView>(R.id.lay_razor_pay_card)
                            val tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)
                            builder.setView(layout)
                            val alert = builder.create()
                            layArise.setOnClickListener {
                                // GST is 18% of the MRP with integer division, so an MRP of 999
                                // gives 17982 / 100 = 179 and a required balance of 1178.
                                val gst = activationModel.mrp_price!!.toInt() * 18 / 100
                                // The balance must cover MRP plus GST. With an MRP of 1000, a
                                // value of 1180 passes and 1179 shows the low-balance toast.
                                if (activity.retryCount >= activationModel.mrp_price!!.toInt() + gst) {
                                    TransactionPinFragment()
                                    activity.helper = TransactionPinFragment()
                                    // Set before show so the listener is in place when the
                                    // fragment reports a validated PIN; activation then goes
                                    // through the wallet with an empty second argument.
                                    activity.helper!!.validateOtpListener = object : TransactionPinFragment.PinValidatedListener {
                                        override fun onPinValidated() {
                                            activity.activateMemberFromActivity("wallet", "")
                                        }
                                    }
                                    activity.helper?.show(activity.supportFragmentManager, "Bank WithdrawRequest")
                                } else {
                                    Toast.makeText(activity.applicationContext, "Your wallet balance is low", Toast.LENGTH_LONG).show()
                                }
                            }
                            layRazorpayUPI.setOnClickListener {
                                // Each Razorpay option passes the MRP alone and sets exactly one
                                // of the three flags, here the first, then closes the dialog.
                                activity.openRazorpayCheckout(activationModel.mrp_price!!.toInt(), true, false, false)
                                alert.cancel()
                            }
                            layRazorpayNetbanking.setOnClickListener {
                                activity.openRazorpayCheckout(activationModel.mrp_price!!.toInt(), false, true, false)
                                alert.cancel()
                            }
                            layRazorpayCard.setOnClickListener {
                                activity.openRazorpayCheckout(activationModel.mrp_price!!.toInt(), false, false, true)
                                alert.cancel()
                            }
                            tvCancel.setOnClickListener { alert.cancel() }
                            alert.show()
                        }
                    }

                })
                val rcvActivationRef = activity.findViewById<RecyclerView>(app.resources.ViewIds.rcv_activation)
                rcvActivationRef.setAdapter(activationAdapter)
            }
        } else {
            Log.d("Status", "---------------------->statusFailed")
        }
    }

    override fun onError(position: Int, obj: Any?) {
        activity.dismissProgressDialog()
        Toast.makeText(activity.applicationContext, "Activation Failed", Toast.LENGTH_SHORT).show()
    }
}
