/*
 * Runs the membership activation screen. On start it asks for the stored user's wallet details and
 * the activation list, then hands each toolbar and button click to ActivationClickListener by
 * action code. A paid activation goes through openRazorpayCheckout, whose success callback calls
 * activateMember; that method posts an ActivateMember request and, on success, saves the user and
 * shows a wallet alert. activateMemberFromActivity offers the same call to other classes. UPI
 * results come back through onActivityResult and are parsed by handleUpiResponse, which only shows
 * toasts and logs. Throughout, activeString decides whether the current user activates their own
 * account or, as leader, another account.
 */
package com.alvavia.cashwin.Activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.callbacks.ActivationCallback
import app.callbacks.ActivationHomeClickListener
import app.callbacks.ActivationWalletCallback
import app.cart.TransactionPinFragment
import app.ui.progress.LoadingDialog
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.ActivateMember
import com.alvavia.cashwin.Models.ActivateMemberResponse
import com.alvavia.cashwin.Models.Activation
import com.alvavia.cashwin.Models.ActivationMember
import com.alvavia.cashwin.Models.ActivationResponse
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserCrediential
import com.alvavia.cashwin.Models.UserRegister
import com.alvavia.cashwin.R
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

class ActivationActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * activateMember reads this, so it has to be set from outside this class's own code before
     * that runs, because reading an unset lateinit throws.
     */
    lateinit var productId : String
    /**
     * Intent extra. When it contains the character 1, activation and checkout act on another
     * account with the current user as leader; otherwise they act on the current user.
     */
    var activeString : String? = null
    var retryCount : Int = 0
    /**
     * Account activated in the leader case. It comes from the account_code extra in onCreate, or
     * click action 1 copies it from pendingAccountCode.
     */
    var accountCode : String? = null
    var pendingAccountCode : String? = null
    var helper : TransactionPinFragment? = null
    /**
     * Holds only the most recently created loading dialog, so both dismiss methods close just that
     * one.
     */
    var progressDialog : LoadingDialog? = null
    var dialog : Dialog? = null
    /**
     * act_value extra. Its presence alone, not its content, switches onCreate to the layout for
     * checking by user id.
     */
    var actValue : String? = null
    override fun onBackPressed() {
       onBackPressedDispatcher.onBackPressed()
    }
    /**
     * Creates a fresh LoadingDialog on every call. Any exception from show is swallowed, so a
     * failed show does not stop the caller.
     */
    fun showProgressDialog() {
        progressDialog =  LoadingDialog(this)
        try {
            progressDialog!!.dialog.show()
        } catch (e : Exception) {

        }
    }
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }
    /**
     * Used from the anonymous callback in activateMember to dismiss the given activity's current
     * dialog.
     */
    fun dismissProgressDialog(activity: ActivationActivity) {
        activity.progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation)
        var current = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // Without a stored user no wallet details request is sent, but the activation list is
        // still requested below.
        var currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        if (currentUser  != null){
            val response =UserCrediential()
            response.apikey = "YOUR_API_KEY";
            response.user_id = currentUser.user_id
            UserRegister.userDetails(response,ActivationWalletCallback(this));
        }
        showProgressDialog();
        var activation = ActivationResponse()
        activation.apikey = "YOUR_API_KEY"
        with(Activation.Companion) { activation(activation,ActivationCallback(this@ActivationActivity)) };
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ActivationClickListener(0,this))
        // The extras are read after both requests have started, so they only shape the layout and
        // later clicks.
        activeString = intent.getStringExtra("active_string")
        actValue = intent.getStringExtra("act_value")
        // With act_value present, the check panel is shown and the list and activate button are
        // hidden. accountCode then stays null until action 1 copies pendingAccountCode.
        if (actValue != null) {
            findViewById<ConstraintLayout>(ViewIds.lay_check).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_title_activation).visibility = View.GONE
            findViewById<RecyclerView>(ViewIds.rcv_activation).visibility = View.GONE
            findViewById<Button>(ViewIds.btn_activate).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(ViewIds.lay_check).visibility = View.GONE
            accountCode = intent.getStringExtra("account_code")
        }


        // Codes 1 to 4 select branches in ActivationClickListener: show the list, skip to home,
        // check the typed user id, and reopen the id for editing.
        findViewById<Button>(ViewIds.btn_activate).setOnClickListener(ActivationClickListener(1,this))
        findViewById<TextView>(ViewIds.tv_skip).setOnClickListener(ActivationClickListener(2,this))
        findViewById<Button>(ViewIds.btn_check).setOnClickListener(ActivationClickListener(3,this))
        findViewById<Button>(ViewIds.btn_edit).setOnClickListener(ActivationClickListener(4,this))

    }
    /**
     * Public entry point for other classes, because activateMember itself is private.
     */
    fun activateMemberFromActivity(paymentMode: String, paymentStatus: String) = activateMember(paymentMode, paymentStatus)
    /**
     * Does nothing without a stored user. It builds the request from productId and the two payment
     * arguments. A true status saves the user and shows the wallet alert, whose OK button uses
     * ActivationHomeClickListener. A false status shows the server message as a toast.
     */
    private fun activateMember(paymentMode: String, paymentStatus: String) {
        val current = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        if (current  != null){
            showProgressDialog();
            var activate = ActivateMember()
            activate.apikey = "YOUR_API_KEY"
            // In the leader case accountCode is activated and the current user is sent as leader.
            // Otherwise the current user activates themselves with an empty leader id.
            if (activeString?.contains("1") == true) {
                activate.user_id = accountCode
                activate.leader_user_id = current.user_id
            } else {
                activate.user_id = current.user_id
                activate.leader_user_id = ""
            }
            activate.product_id =  productId
            activate.payment_mode = paymentMode
            activate.payment_status = paymentStatus
            // The API key is left out of the logged request
            val loggable = Gson().toJsonTree(activate).asJsonObject
            loggable.remove("apikey")
            Log.d("ActiveMember","----------------------->"+ loggable)
            with(ActivationMember.Companion) { activationmember(activate, object : ApiCallback {
                override fun onSuccess(position: Int, item: Any?) {
                    dismissProgressDialog(this@ActivationActivity)
                    var activations = item as ActivateMemberResponse
                    if (activations.status!!){
                        // Only the member's own activation marks the stored user active.
                        if (activeString?.contains("1") != true) current.status = "1"
                        // The user is saved in both cases, so in the leader case the stored user
                        // is rewritten unchanged.
                        with(CurrentUser.Companion) { save(current,applicationContext) }
                        var current = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
                        dialog = Dialog(this@ActivationActivity, R.style.AnimateDialog)
                        dialog!!.setContentView(R.layout.alert_wallet);
                        dialog!!.findViewById<TextView>(R.id.btn_ok).setOnClickListener(ActivationHomeClickListener(this@ActivationActivity))
                        dialog!!.getWindow()!!.setBackgroundDrawable( ColorDrawable(  Color.TRANSPARENT));
                        dialog!!.show();
                    }else{
                        Toast.makeText(applicationContext, activations.message.toString(), Toast.LENGTH_SHORT).show()
                        // After a failure, wallet payments stay on this screen. Every other mode,
                        // including card from Razorpay, goes to HomeActivity.
                        if(paymentMode !="wallet"){
                            var intent = Intent(applicationContext, HomeActivity::class.java)
                            startActivity(intent)
                        }
                    }                }

                // An error closes the dialog without a toast and then navigates the same way as a
                // false status.
                override fun onError(position: Int, item: Any?) {
                    dismissProgressDialog(this@ActivationActivity)
                    if(paymentMode !="wallet"){
                        var intent = Intent(applicationContext, HomeActivity::class.java)
                        startActivity(intent)
                    }
                }
            }) }

        }
    }
    /**
     * Does nothing without a stored user. The three flags choose which Razorpay methods are
     * offered, and wallet is always turned off.
     */
    fun openRazorpayCheckout(amount : Int,upi : Boolean,netBanking : Boolean,card : Boolean) {
       // Adds 18 percent using integer arithmetic. Amount 500 gives 500*18/100 = 90, so 590.
       // Amount 5 gives 90/100 = 0, so 5.
       var amounts = amount* 18/100+amount
        var currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        if (currentUser  != null) {
            val checkout = com.razorpay.Checkout()
            checkout.setImage(R.mipmap.ic_launcher)
            try {
                val options = JSONObject()
                options.put("name", "ACW")
                options.put("description", "Privilege membership")
                options.put("currency", "INR")

                // Multiplied by 100 because Checkout takes the amount in the currency's smallest
                // unit, so 590 is sent as the string 59000.
                options.put("amount", """${(amounts) * 100}""")
                val preFill = JSONObject()
                preFill.put("email", currentUser.email)
                preFill.put("contact", currentUser.mobile)
                preFill.put("method", "netbanking");
                val method = JSONObject();
                method.put("netbanking", netBanking)
                method.put("card", card)
                method.put("wallet", "false")
                method.put("upi", upi)
                options.put("method",method)
                options.put("prefill", preFill)
                val notes = JSONObject()
                var userid = ""
                // The Act_ID note names the account being paid for: the typed user id field in the
                // leader case, otherwise the current user's account_code.
                if (activeString?.contains("1") == true) {
                    userid = "" + findViewById<EditText>(ViewIds.edt_user_id).text.toString()
                } else {
                    userid = "" + currentUser.account_code
                }
                notes.put("Act_ID", userid)
                options.put("notes", notes)
                // Because this activity implements PaymentResultListener, Checkout reports back to
                // onPaymentSuccess or onPaymentError here. Exceptions while building the options
                // or opening Checkout are only logged.
                checkout.open(this, options)
            } catch (e: Exception) {
                Log.e("Payment", "Error in starting Razorpay Checkout", e)
            }
        }
    }
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        // Card mode is passed, so a failed activation returns to HomeActivity. The Razorpay
        // payment id is sent as the payment_status value.
        activateMember("card",razorpayPaymentId!!)

    }
    override fun onPaymentError(errorCode: Int, errorMessage: String?) {

    }
    /**
     * Request code matched in onActivityResult; results with any other code are ignored there.
     */
    private val UPI_PAYMENT = 1005
    /**
     * Reads only the first list element, as an ampersand-separated key=value string. It reports
     * the outcome only by toast and log and never calls activateMember.
     */
    fun handleUpiResponse(response: ArrayList<String?>) {
        val isConnectionAvailable: Boolean
        var status = ""
        var message = ""
        var approvalRefNo = ""
        var connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var activeNetworkInfo = connectivityManager.activeNetworkInfo
        // All four network checks must pass. Otherwise parsing is skipped and only the connection
        // toast is shown.
        isConnectionAvailable = activeNetworkInfo != null
                && activeNetworkInfo.isConnected
                && activeNetworkInfo.isConnectedOrConnecting
                && activeNetworkInfo.isAvailable

        if (isConnectionAvailable) {
            val upiPaymentStatus = response[0].toString()
            Log.e("UPIPAY", "upiPaymentDataOperation: $upiPaymentStatus")
            // Example: "Status=SUCCESS&txnRef=T1" gives status success and approvalRefNo T1. Keys
            // compare case-insensitively, and a later matching key overwrites an earlier one.
            val paymentResponseArr = upiPaymentStatus.split("&")
            for (singlePaymentProp in paymentResponseArr) {
                val singleParamArr = singlePaymentProp.split("=")
                Log.d("PayMent", "---------------->Response${paymentResponseArr.size}")
                // Any piece without '=' sets the cancelled message, which wins over failure but
                // not over a success status. "nothing", and the "null" text of a null element,
                // always take this path.
                if (singleParamArr.size >= 2) {
                    if (singleParamArr[0].lowercase() == "Status".lowercase()) {
                        status = singleParamArr[1].lowercase()
                    } else if (singleParamArr[0].lowercase() == "ApprovalRefNo".lowercase()
                        || singleParamArr[0].lowercase() == "txnRef".lowercase()
                    ) {
                        approvalRefNo = singleParamArr[1]
                    }
                } else {
                    message = "Payment cancelled by user."
                }
            }
            if (status == "success") {
                Toast.makeText(
                    this@ActivationActivity,
                    "Transaction successful.",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(
                    "UPI",
                    "payment successfull: $approvalRefNo"
                )
            } else if ("Payment cancelled by user." == message) {
                Toast.makeText(
                    this@ActivationActivity,
                    "Payment cancelled by user.",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(
                    "UPI",
                    "Cancelled by user: $approvalRefNo"
                )
            } else {
                Toast.makeText(
                    this@ActivationActivity,
                    "Transaction failed.Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(
                    "UPI",
                    "failed payment: $approvalRefNo"
                )
            }
        } else {
            Log.e("UPI", "Internet issue: ")
            Toast.makeText(
                this@ActivationActivity,
                "Internet connection is not available. Please check and try again",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only UPI_PAYMENT is handled. RESULT_OK or 11 with data passes the response extra on.
        // Every other case passes "nothing", which handleUpiResponse reports as cancelled when
        // connected.
        when (requestCode) {
            UPI_PAYMENT
            -> if (RESULT_OK == resultCode || resultCode == 11) {
                if (data != null) {
                    val trxt = data.getStringExtra("response")
                    Log.e("UPI", "onActivityResult: $trxt")
                    val dataList =
                        ArrayList<String?>()
                    dataList.add(trxt)
                    handleUpiResponse(dataList)

                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null")
                    val dataList =
                        ArrayList<String?>()
                    dataList.add("nothing")
                    handleUpiResponse(dataList)
                }
            } else {
                Log.e("UPI", "onActivityResult: " + "Return data is null")
                val dataList =
                    ArrayList<String?>()
                dataList.add("nothing")
                handleUpiResponse(dataList)
            }
        }

    }

}
