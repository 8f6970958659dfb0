/*
 * Shows the stored user's reward points and wallet balance, and runs a gated withdrawal flow from
 * that screen. On create it requests user details behind a loading dialog, fills two text views
 * and reveals the withdraw button, and it also requests the wallet history, handing the result to
 * WalletHistoryCallback. Tapping withdraw runs a chain: a balance under 500 shows a low-balance
 * dialog; otherwise a block check, then a KYC check, then a transaction PIN sheet, then an amount
 * sheet whose choice goes to startWithdraw. Each network step starts only inside the previous
 * step's success callback, and loadingDialog is shared by showLoading, hideLoading and the
 * companion hideProgress.
 */
package com.alvavia.cashwin.Activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.callbacks.RazorPayoutCallback
import app.callbacks.WalletDialogCancelListener
import app.callbacks.WalletHistoryCallback
import app.cart.TransactionPinFragment
import app.cart.WithdrawDialog
import app.network.api.ApiCallback
import app.resources.ViewIds
import app.ui.progress.LoadingDialog

import com.alvavia.cashwin.Models.CheckKYCResponse
import com.alvavia.cashwin.Models.CheckKYCResponseKt
import com.alvavia.cashwin.Models.CheckUserBlockResponse
import com.alvavia.cashwin.Models.CheckUserBlockResponseKt
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.PointsHistoryRes
import com.alvavia.cashwin.Models.PointsHistoryResKt
import com.alvavia.cashwin.Models.RazorPayoutModel
import com.alvavia.cashwin.Models.UserCrediential
import com.alvavia.cashwin.Models.UserRegister
import com.alvavia.cashwin.Models.UserResponse
import com.alvavia.cashwin.R

import com.google.gson.Gson

import java.util.Objects
import java.util.Random

import kotlin.jvm.internal.Ref

/**
 * Several dialogs are kept in fields rather than locals so that callbacks and helper classes given
 * this activity can still reach them after the method that created them returns.
 */
class WalletActivity : AppCompatActivity() {

    /**
     * Holds the most recently created loading dialog; hideLoading and hideProgress dismiss
     * whichever instance this field holds at that moment, and a null field makes the dismiss a
     * no-op.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Rebuilt each time a PIN is validated, so it always carries the balance captured when the
     * screen loaded.
     */
    var withdrawDialog: WithdrawDialog? = null
    /**
     * Created only when the KYC check returns status 2.
     */
    var transactionPinFragment: TransactionPinFragment? = null
    /**
     * Set to a new low-balance dialog on every tap with a balance under 500, replacing any earlier
     * instance.
     */
    var dialog: Dialog? = null
    /**
     * hideLoading is private, so this is the only way code holding a WalletActivity reference can
     * close the loading dialog, for example the payout callback that is given this activity in
     * startWithdraw.
     */
    companion object { fun hideProgress(activity: WalletActivity) = activity.hideLoading() }
    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Builds a fresh LoadingDialog on every call and shows its inner dialog; an exception from
     * show is caught and ignored, so callers continue and the field still points at the new
     * instance.
     */
    private fun showLoading() {
        loadingDialog = LoadingDialog(this)
     try {
         loadingDialog?.dialog?.show()
     }
     catch (e:Exception){

     }
    }

    /**
     * Does nothing when no user is stored; otherwise it sends a payout for amount, given in whole
     * currency units, with a random reference id, and the response is handled by
     * RazorPayoutCallback.
     */
    private fun startWithdraw(amount: Int, selectedIndex: Int) {
        val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        if (currentUser != null) {
            // This method never hides the loading dialog itself; closing it is left to code that
            // receives the activity.
            showLoading()
            // random 10-digit suffix for the payout reference id
            val random = Random()
            // Each digit is drawn independently from 0 to 9 and kept as a string, so leading zeros
            // survive and the suffix is always exactly ten characters.
            var digits = arrayOfNulls<String>(10)
            for (i in 0..9) {
                digits[i] = random.nextInt(10).toString()
            }
            val suffix = digits[0] + digits[1] + digits[2] + digits[3] + digits[4] + digits[5] + digits[6] + digits[7] + digits[8] + digits[9]
            // The !! on name, mobile and email throws NullPointerException if any is missing,
            // after the loading dialog is already showing.
            val contact = RazorPayoutModel.RazorPayoutContact(
                name = currentUser.name!!,
                contact = currentUser.mobile!!,
                email = currentUser.email!!,
                type = "customer"
            )

            // Example: mobile <mobile> and suffix 0482913375 give "ACW_<mobile>_0482913375".
            val referenceId = "ACW_" + currentUser.mobile + "_" + suffix
            val notes =
                RazorPayoutModel.RazorPayoutNotes(
                    "payout_1",
                    "payout_2"
                )
            // The amount is multiplied by 100 to express it in the smallest unit of INR: 750
            // becomes "75000". Int arithmetic overflows for amounts above 21,474,836.
            val razorPayoutRequest =
                RazorPayoutModel.RazorPayoutRequest(
                    "YOUR_ACCOUNT_NUMBER",
                    contact,
                    (amount * 100).toString(),
                    "INR",
                    "payout",
                    "withdraw_payout",
                    receipt = referenceId,
                    true,
                    false,
                    notes
                )
            // Logs the full request as JSON under the RazorPayRequest tag.
            Log.d("RazorPayRequest", "-------------------->" + Gson().toJson(razorPayoutRequest))
            // The user is wrapped in a Ref.ObjectRef through its element field, and the callback
            // also receives this activity and the amount.
            RazorPayoutModel().getWalletWithdraw(razorPayoutRequest, RazorPayoutCallback(this, Ref.ObjectRef<UserCrediential>().apply { element = currentUser }, amount))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // The toolbar's navigation icon goes through the back dispatcher, so it behaves like the
        // system back action.
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val currentUser: UserCrediential? = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // Without a stored user, no details request is made and the withdraw button keeps whatever
        // visibility the layout gives it.
        if (currentUser != null) {
            showLoading()
            // A fresh credential carries only the API key and the stored user_id; it is reused
            // later by the block check.
            val userCrediential = UserCrediential()
            userCrediential.apikey = "YOUR_API_KEY"
            userCrediential.user_id = currentUser.user_id
            UserRegister.userDetails(userCrediential, object : ApiCallback {
                override fun onSuccess(responseToken: Int, data: Any?) {
                    // The loading dialog is closed before the response is cast, so it goes away
                    // even if the cast or the status check throws.
                    hideLoading()
                    // A data value of another type throws ClassCastException, and a null status
                    // throws at the !! below; a false status leaves the screen unfilled and the
                    // button hidden.
                    val userResponse = data as UserResponse
                    if (userResponse.status!!) {
                        // Balance strings from the response are shown as they arrive, with no
                        // formatting.
                        findViewById<TextView>(ViewIds.tv_acw_points).text = userResponse.response!!.reward_balance

                        findViewById<TextView>(ViewIds.tv_wallet_balance).text = userResponse.response!!.wallet_balance

                        val withdraw = findViewById<Button>(ViewIds.withdraw)
                        // The withdraw button becomes visible only after a successful details
                        // response with status true.
                        withdraw.visibility = View.VISIBLE

                        // The listener captures this response, so every tap checks the balance
                        // fetched at load time, not a fresh one.
                        findViewById<Button>(ViewIds.withdraw).setOnClickListener {
                            // wallet_balance must parse as a whole number; "750.50" throws
                            // NumberFormatException. Example: "499" shows the low-balance dialog,
                            // "500" goes on to the block check.
                            if (userResponse.response!!.wallet_balance!!.toInt() < 500) {

                                val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

                                dialog = Dialog(this@WalletActivity, R.style.AnimateDialog)
                                dialog!!.setContentView(R.layout.alert_low_wallet_balance)

                                val tvSubmitRequest: TextView = dialog!!.findViewById(R.id.tv_ok)

                                tvSubmitRequest.setOnClickListener(WalletDialogCancelListener(this@WalletActivity))

                                // A transparent window background leaves only the layout's own
                                // drawing visible around the dialog content.
                                Objects.requireNonNull(dialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                dialog!!.show()
                            } else {
                                val checkUserBlockResponse = CheckUserBlockResponse()
                                checkUserBlockResponse.apikey = "YOUR_API_KEY"
                                // Uses the user_id copied into the credential when the screen
                                // loaded.
                                checkUserBlockResponse.user_id = userCrediential!!.user_id

                                CheckUserBlockResponseKt.checkuser(checkUserBlockResponse, object : ApiCallback {
                                    override fun onSuccess(responseToken: Int, data: Any?) {
                                        val checkUserBlockResponse = data as CheckUserBlockResponse
                                        // A true status lets the flow continue to KYC; false shows
                                        // the block dialog with the server's message.
                                        if (checkUserBlockResponse.status!!) {
                                            val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

                                            val checkKYC = CheckKYCResponse()
                                            checkKYC.apikey = "YOUR_API_KEY"
                                            // The user is read again from storage; !! throws if it
                                            // has been cleared since the screen loaded.
                                            checkKYC.user_id = currentUser!!.user_id

                                            CheckKYCResponseKt.checkKYC(
                                                checkKYC,
                                                object : ApiCallback {
                                                    override fun onSuccess(responseToken: Int, data: Any?) {
                                                        val checkKYCResponse = data as CheckKYCResponse
                                                        if (checkKYCResponse.status!!) {
                                                            // kyc_status 0 prompts an update, 1 says approval is
                                                            // pending, and 2 opens the PIN sheet; any other
                                                            // value, or a false status, shows nothing.
                                                            if (checkKYCResponse.kyc_status!!.toInt() == 0) {
                                                                val alertDialog = AlertDialog.Builder(this@WalletActivity)
                                                                val inflater = LayoutInflater.from(this@WalletActivity)
                                                                val dialogView = inflater.inflate(
                                                                    R.layout.alert_verify_kyc, null
                                                                )


                                                                val tvSubmitRequest: TextView = dialogView.findViewById(R.id.tv_ok)
                                                                val tvCancel: TextView = dialogView.findViewById(R.id.tv_cancel)

                                                                val tv_kyc_message = dialogView.findViewById<TextView>(R.id.tv_kyc_message)
                                                                alertDialog.setView(dialogView)
                                                                val dialog = alertDialog.create()
                                                                tvSubmitRequest.text = "Update KYC"
                                                                // Opening KYCActivity does not cancel this dialog,
                                                                // so it is still shown when the user comes back.
                                                                tvSubmitRequest.setOnClickListener(object : View.OnClickListener {

                                                                    override fun onClick(v: View) {
                                                                        val intent = Intent(applicationContext, KYCActivity::class.java)
                                                                        startActivity(intent)
                                                                    }

                                                                })
                                                                tvCancel.setOnClickListener(object : View.OnClickListener {

                                                                    override fun onClick(v: View) {
                                                                        dialog.cancel()
                                                                    }

                                                                })

                                                                tv_kyc_message.text = "Please update your KYC to proceed withdrawal"
                                                                dialog.show()
                                                            } else if (checkKYCResponse.kyc_status!!.toInt() == 1) {
                                                                val alertDialog = AlertDialog.Builder(this@WalletActivity)
                                                                val inflater = LayoutInflater.from(this@WalletActivity)
                                                                val dialogView = inflater.inflate(
                                                                    R.layout.alert_verify_kyc, null
                                                                )


                                                                val tvSubmitRequest: TextView = dialogView.findViewById(R.id.tv_ok)
                                                                val tv_kyc_message = dialogView.findViewById<TextView>(R.id.tv_kyc_message)
                                                                val tvCancel: TextView = dialogView.findViewById(R.id.tv_cancel)
                                                                // With cancel hidden, the OK button is the only
                                                                // button in the dialog, and it just closes it.
                                                                tvCancel.visibility = View.GONE
                                                                alertDialog.setView(dialogView)
                                                                val dialog = alertDialog.create()
                                                                tvSubmitRequest.setOnClickListener(object : View.OnClickListener {

                                                                    override fun onClick(v: View) {
                                                                        dialog.cancel()
                                                                    }

                                                                })
                                                                tv_kyc_message.text = "You can proceed withdrawal after KYC approval"
                                                                dialog.show()
                                                            } else if (checkKYCResponse.kyc_status!!.toInt() == 2) {
                                                                transactionPinFragment = TransactionPinFragment()
                                                                // The listener is attached before show, so a
                                                                // validated PIN always leads to the amount sheet.
                                                                transactionPinFragment!!.validateOtpListener = object : TransactionPinFragment.PinValidatedListener {
                                                                    override fun onPinValidated() {

                                                                        withdrawDialog = WithdrawDialog().apply {

                                                                            // The sheet is limited by the load-time balance
                                                                            // captured in userResponse.
                                                                            walletBalance = userResponse!!.response!!.wallet_balance!!.toInt()
                                                                            listener = object : WithdrawDialog.AmountListener {
                                                                                override fun onAmountSelected(amount: Int, selectedIndex: Int) {

                                                                                    // The selected amount goes straight to
                                                                                    // startWithdraw, which repeats the stored-user check
                                                                                    // and sends the payout.
                                                                                    startWithdraw(amount, selectedIndex)
                                                                                }
                                                                            }
                                                                        }

                                                                        withdrawDialog?.show(supportFragmentManager, "Custom Bottom Sheet")
                                                                    }


                                                                }
                                                                transactionPinFragment?.show(supportFragmentManager, "Bank WithdrawRequest")
                                                            }
                                                        }
                                                    }

                                                    // A failed KYC request is only logged with its
                                                    // response token; the user sees no message.
                                                    override fun onError(responseToken: Int, data: Any?) {
                                                        Log.d("kyccheckfailed", "-------------------------->" + responseToken)
                                                    }
                                                }
                                            )
                                        } else {
                                            var alertDialog = AlertDialog.Builder(this@WalletActivity)
                                            val inflater = LayoutInflater.from(this@WalletActivity)
                                            var dialogView = inflater.inflate(
                                                R.layout.alert_block_user, null
                                            )

                                            var tvSubmitRequest: TextView = dialogView.findViewById(R.id.tv_ok)
                                            var tv_block_message: TextView = dialogView.findViewById(R.id.tv_block_message)

                                            alertDialog.setView(dialogView)
                                            val dialog = alertDialog.create()

                                            tvSubmitRequest.setOnClickListener(object : View.OnClickListener {

                                                override fun onClick(v: View) {
                                                    dialog.cancel()
                                                }

                                            })

                                            // Concatenating with "" turns a null message into the
                                            // text "null".
                                            tv_block_message.setText( "" + checkUserBlockResponse.message)
                                            dialog.show()
                                        }
                                    }

                                    override fun onError(responseToken: Int, data: Any?) {
                                        // A failed block check shows a short toast and stops the
                                        // flow.
                                        Toast.makeText(applicationContext, "failed", Toast.LENGTH_SHORT).show()
                                    }
                                })
                            }
                        }
                    }
                }

                override fun onError(responseToken: Int, data: Any?) {
                    // On failure the withdraw button stays hidden, so no withdrawal can start from
                    // this screen load.
                    hideLoading()
                    Toast.makeText(applicationContext, "Failed", Toast.LENGTH_SHORT).show()
                }
            })
        }

        // This history request is sent right after the details request, without waiting for its
        // result, so the two responses can arrive in either order; with no stored user it goes out
        // with a null user_id.
        val currentUser2: UserCrediential? = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        val pointsHistoryRes = PointsHistoryRes()
        pointsHistoryRes.apikey = "YOUR_API_KEY"
        pointsHistoryRes.user_id = currentUser2?.user_id

        // The callback is given this activity.
        PointsHistoryResKt.wallet(pointsHistoryRes, WalletHistoryCallback(this))
    }
}
