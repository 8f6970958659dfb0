/*
 * Lets the user pick how to pay an order total taken from the launching intent, then hands the
 * outcome back to the caller through setResult. onCreate fills the address and total fields and
 * shows a loading dialog while a user-details request with a wallet-balance callback runs. It also
 * attaches listener objects, each given this activity, to the payment radio buttons and the UPI
 * layout. Razorpay results arrive through onPaymentSuccess and onPaymentError, and a UPI app's
 * reply arrives in onActivityResult, which passes it to handleUpiResponse. Both success paths here
 * end in finishWithResult, which packs the payment type, status and addresses into the result
 * intent.
 */
package com.alvavia.cashwin.Activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.resources.ViewIds
import app.callbacks.PaymentMethodCheckedListener
import app.callbacks.UpiPayClickListener
import app.callbacks.WalletBalanceCallback
import app.cart.AddressDialog
import app.ui.progress.LoadingDialog

import com.alvavia.cashwin.Models.AllAddressModel
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserAddress
import com.alvavia.cashwin.Models.UserCrediential
import com.alvavia.cashwin.Models.UserRegister
import com.alvavia.cashwin.R
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener

import androidx.appcompat.app.AppCompatActivity

import org.json.JSONObject

import unnamed.RadioCheckedListener

class PaymentOptionsActivity : AppCompatActivity(), PaymentResultListener {

    /**
     * Order total from the "Total_Amount" extra, kept as text; if the extra is absent it is null
     * and the price field reads the currency symbol followed by "null".
     */
    var totalAmount:String?=null
    /**
     * Address text from the "user_address" extra, shown in both address fields; onResume later
     * overwrites this field from the stored current address.
     */
    private var userAddress:String?=null

    var selectedOption = 0
    /**
     * Created in onCreate before its dialog is shown; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var progressDialog: LoadingDialog
    /**
     * Built anew on every tap of the change-address text, so each tap shows a fresh sheet with its
     * own listener.
     */
    private var addressBottomSheet: AddressDialog? = null
    val currencySymbol = "₹"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_options)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }


        totalAmount=intent.getStringExtra("Total_Amount")
        userAddress=intent.getStringExtra("user_address")
        // Both fields start with the same text, but only the delivery field changes when another
        // address is picked, so the billing address returned later stays the one passed in.
        findViewById<TextView>(ViewIds.address_delivery).text="$userAddress"
        findViewById<TextView>(ViewIds.billing_address_delivery).text="$userAddress"

        findViewById<TextView>(ViewIds.total_price).text="$currencySymbol "+totalAmount

        progressDialog= LoadingDialog(this)
        // An exception from show() is swallowed so that onCreate goes on; nothing in this class
        // dismisses the dialog.
        try {
            progressDialog.dialog.show()
        }catch (e:Exception){}
        val user = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // With no stored user, no request is sent.
        if (user != null) {
            val apiKey =
                    "YOUR_API_KEY"
            val obj = UserCrediential()
            obj.apikey = apiKey
            obj.user_id = user.user_id
            // Sends the credential object with a WalletBalanceCallback bound to this activity,
            // which receives the response.
            UserRegister.userDetails(obj, WalletBalanceCallback(this))
        }

        /**Payment options selections*/
        findViewById<RadioButton>(ViewIds.radio_wallet).setOnCheckedChangeListener(PaymentMethodCheckedListener(this))
        // The shared RadioCheckedListener class tells the buttons apart by this integer: card 0,
        // UPI 1, net banking 2.
        findViewById<RadioButton>(ViewIds.radio_card).setOnCheckedChangeListener(RadioCheckedListener(0, this))
        findViewById<RadioButton>(ViewIds.radio_upi).setOnCheckedChangeListener(RadioCheckedListener(1, this))
        findViewById<RadioButton>(ViewIds.radio_net_banking).setOnCheckedChangeListener(RadioCheckedListener(2, this))
        findViewById<LinearLayout>(ViewIds.lay_upi_payment).setOnClickListener(UpiPayClickListener(this))

        // Set payment address
        findViewById<TextView>(ViewIds.change_address).setOnClickListener(View.OnClickListener {
            addressBottomSheet = AddressDialog()
            addressBottomSheet!!.listener = object : AddressDialog.AddressListener {
                override fun onAddressSelected(selectedAddress: AllAddressModel) {
                    findViewById<TextView>(ViewIds.address_delivery).text = "${selectedAddress.address}"
                    // The id is what finishWithResult returns as delivery_address_id; a null id
                    // throws at the !!, and non-numeric text throws NumberFormatException.
                    selectedAddressId = selectedAddress.address_id!!.toInt()
                }
            }
            addressBottomSheet?.show(supportFragmentManager, "Address Bottom Sheet")
        })
    }

    /**
     * Stays -1 until an address is picked from the sheet, so the result carries "-1" when the user
     * keeps the address passed in.
     */
    private var selectedAddressId=-1

    /**
     * Plain findViewById wrapper that lets the outside listener objects look up views in this
     * layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Reads both address fields at finish time, so the result holds whatever the text views show.
     * RESULT_OK is set on every call, and only payment_type and payment_status tell the outcomes
     * apart.
     */
    fun finishWithResult(payType:String,paymentStatus:String){
        val intent = Intent()
        intent.putExtra("payment_type",payType)
        intent.putExtra("payment_status", paymentStatus)
        intent.putExtra("bill_address", findViewById<TextView>(ViewIds.billing_address_delivery).text.toString())
        intent.putExtra("delivery_address", findViewById<TextView>(ViewIds.address_delivery).text.toString())
        intent.putExtra("delivery_address_id", selectedAddressId.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**OPEN RAZORPAY GATEWAY**/
    fun openRazorpayCheckout(amountInRupees: Int, upi: Boolean, netBanking: Boolean, card: Boolean) {
        //Set Razorpay Image if any

        val user = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // Checkout opens only when a user is stored, since that user's email, mobile and account
        // code fill prefill and notes; otherwise the call does nothing.
        if (user!=null){

        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        val activity: Activity = this
        try {
            val options = JSONObject()
            options.put("name", "NR")
            options.put("description", "Order Payment")
            options.put("currency", "INR")
            // Razorpay takes the amount in paise, so 250 rupees is sent as "25000". An amount
            // above Int.MAX_VALUE / 100 wraps around when multiplied.
            options.put("amount", "" + (amountInRupees * 100).toString())
            val prefill = JSONObject()
            prefill.put("email", user.email)
            prefill.put("contact", user.mobile)
            prefill.put("method", "netbanking")


            val notes = JSONObject()
            notes.put("Pur_", "" + user.account_code)
            // The three flags choose which methods the checkout offers; wallet is always sent as
            // the string "false".
            options.put("method", JSONObject().apply {
                put("netbanking", netBanking)
                put("card", card)
                put("wallet", "false")
                put("upi", upi)
            })
            options.put("prefill", prefill)
            options.put("notes",notes)
            // Any exception while building the options or opening checkout is only logged, so the
            // user sees no message and stays on this screen.
            checkout.open(activity, options)
        } catch (e: Exception) {
            Log.e("Payment", "Error in starting Razorpay Checkout", e)
        }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API level M and below, the override is dropped when this activity's uiMode already
        // equals the application's; on newer levels it is always passed on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
             if (resources.configuration.uiMode == application.resources.configuration.uiMode) {
                return
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UPI payment request
        if (requestCode == 1005) {
            // RESULT_OK or result code 11 with data forwards the "response" extra, and a null
            // extra becomes "nothing".
            if (Activity.RESULT_OK == resultCode || resultCode == 11) {
                if (data != null) {
                    val trxt = data.getStringExtra("response")
                    Log.e("UPI", "onActivityResult: $trxt")
                    val dataList = java.util.ArrayList<String>()
                    dataList.add(trxt ?: "nothing")
                    handleUpiResponse(dataList)
                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null")
                    val dataList = java.util.ArrayList<String>()
                    dataList.add("nothing")
                    handleUpiResponse(dataList)
                }
            } else {
                // Any other result code is treated like missing data and forwarded as "nothing",
                // which parses as a cancellation.
                Log.e("UPI", "onActivityResult: " + "Return data is null") //when user simply back without payment

                val dataList = java.util.ArrayList<String>()
                dataList.add("nothing")
                handleUpiResponse(dataList)
            }
        }
    }


    /**
     * Expects the UPI reply string as the first element; once the connectivity check passes, an
     * empty list throws at data[0].
     */
    fun handleUpiResponse( data: java.util.ArrayList<String>) {

        val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // All four conditions must hold; otherwise only a toast is shown and the reply is dropped.
        val isConnected = (activeNetwork != null && activeNetwork.isConnected
                && activeNetwork.isConnectedOrConnecting
                && activeNetwork.isAvailable)
        if (isConnected) {
            val response = data[0]
            Log.e("UPIPAY", "upiPaymentDataOperation: " + response)
            // Splits on '&', then on '=', comparing keys case-insensitively. Example:
            // "Status=SUCCESS&txnRef=ab12" gives status "success" and approvalRefNo "ab12", while
            // "nothing" has no '=' and sets the cancel message.
            val payStatus = response.split("&").toTypedArray()
            var paymentCancel = ""
            var status = ""
            var approvalRefNo = ""
            for (keyValue in payStatus) {
                val equalStr = keyValue.split("=").toTypedArray()
                Log.d("PayMent", "---------------->Response" + payStatus.size)
                // A piece without '=' marks the reply as cancelled, but a success status still
                // wins because it is checked first.
                if (equalStr.size >= 2) {
                    if (equalStr[0].lowercase() == "Status".lowercase()) {
                        status = equalStr[1].lowercase()
                    } else if (equalStr[0].lowercase() == "ApprovalRefNo".lowercase() ||
                            equalStr[0].lowercase() == "txnRef".lowercase()) {
                        // Whichever of ApprovalRefNo or txnRef comes last is kept; it is only
                        // logged.
                        approvalRefNo = equalStr[1]
                    }
                } else {
                    paymentCancel = "Payment cancelled by user."
                }
            }

            if (status == "success") {
                // UPI success returns an empty payment_status, while the card path returns the
                // Razorpay payment id.
                finishWithResult("upi","")
                Log.e("UPI", "payment successfull: $approvalRefNo")
            } else if ("Payment cancelled by user." == paymentCancel) {
                Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show()
                Log.e("UPI", "Cancelled by user: $approvalRefNo")
            } else {
                Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show()
                Log.e("UPI", "failed payment: $approvalRefNo")
            }
        } else {


            Log.e("UPI", "Internet issue: ")
            Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Razorpay passes the payment id here; a null id throws at the !! before any result is set.
     */
    override fun onPaymentSuccess(s: String?) {
        Toast.makeText(this, "Payment Success", Toast.LENGTH_SHORT).show()
        finishWithResult("card",s!!)
    }
    /**
     * Unchecks the three Razorpay radio buttons so the user can choose again, leaving the wallet
     * button as it is. The error code only picks a log line; codes 3 and 6 log nothing.
     */
    override fun onPaymentError(error: Int, message: String?) {
        findViewById<RadioButton>(ViewIds.radio_card).isChecked = false
        findViewById<RadioButton>(ViewIds.radio_upi).isChecked = false
        findViewById<RadioButton>(ViewIds.radio_net_banking).isChecked = false
        // Razorpay error codes
        when (error) {
            2 -> Log.d("PaymentCancel", "---------------------->Network Error")
            3 -> {
            }
            0 -> Log.d("PaymentCancel", "---------------------->Payment Cancelled")
            6 -> {
            }
            else -> Log.d("PaymentCancel", "---------------------->Unknown Error")
        }

    }

    override fun onResume() {
        super.onResume()
        // Only the userAddress field is refreshed here; the address text views keep their current
        // text.
        val addressObj = UserAddress.getCurrentAddress(this)
        userAddress = addressObj?.get_address

    }
}
