/*
 * A bottom sheet that collects a transaction PIN in four boxes and checks it with the server, or
 * asks the server to reset it. Each box's text watcher moves focus forward as text appears. The
 * submit button joins the boxes into one PIN and sends it through TransactionPinModel; on a true
 * status the sheet closes before validateOtpListener is told. The reset link sends only the user
 * id and, on success, closes the sheet and opens UpdatePinActivity. Both requests share the
 * loadingDialog field, which each reply closes through dismissLoading.
 */
package app.cart

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.network.api.ApiCallback
import app.ui.progress.LoadingDialog
import com.alvavia.cashwin.Activity.UpdatePinActivity
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.TransactionPinModel
import com.alvavia.cashwin.Models.TransactionPinRequest
import com.alvavia.cashwin.Models.TransactionPinResponse
import com.alvavia.cashwin.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TransactionPinFragment : BottomSheetDialogFragment() {
    /**
     * Whoever shows the sheet must assign this before a PIN check can succeed. It is lateinit, so
     * a successful reply throws if it is still unset.
     */
    lateinit var validateOtpListener: PinValidatedListener
    /**
     * Holds the dialog of the latest request. It stays null until the first submit or reset.
     */
    var loadingDialog: LoadingDialog? = null

    interface PinValidatedListener{
        fun onPinValidated()
    }
    /**
     * Does nothing when no request has been started, since the field is still null.
     */
    private fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_withdraw_request,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<EditText>(R.id.ed_1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any non-empty text in the first box moves focus to the second, so the PIN can be
            // typed box by box without tapping each one.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val otp = requireView().findViewById<EditText>(R.id.ed_1).text.toString()
                if (otp.isNotEmpty()){
                    requireView().findViewById<EditText>(R.id.ed_2).requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        requireView().findViewById<EditText>(R.id.ed_2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The same step, from the second box to the third.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val otp = requireView().findViewById<EditText>(R.id.ed_2).text.toString()
                if (otp.isNotEmpty()){
                    requireView().findViewById<EditText>(R.id.ed_3).requestFocus()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        requireView().findViewById<EditText>(R.id.ed_3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The same step, from the third box to the fourth.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val otp = requireView().findViewById<EditText>(R.id.ed_3).text.toString()
                if (otp.isNotEmpty()){
                    requireView().findViewById<EditText>(R.id.ed_4).requestFocus()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        requireView().findViewById<EditText>(R.id.ed_4).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val otp = requireView().findViewById<EditText>(R.id.ed_4).text.toString()
                if (otp.isNotEmpty()){
                    requireView().findViewById<EditText>(R.id.ed_4).requestFocus()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // All four boxes must hold text. If any box is empty, the toast is shown and no
            // request is sent.
            if(requireView().findViewById<EditText>(R.id.ed_1)!!.text.isNullOrEmpty() ||
                    requireView().findViewById<EditText>(R.id.ed_2)!!.text.isNullOrEmpty() ||
                    requireView().findViewById<EditText>(R.id.ed_3)!!.text.isNullOrEmpty() ||
                    requireView().findViewById<EditText>(R.id.ed_4)!!.text.isNullOrEmpty()){
                Toast.makeText(context,"Enter all the fields",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Without a stored user nothing happens: no request is sent and no message is shown.
            val userData = with(CurrentUser.Companion) { getCurrentUser(context) }
            if(userData!=null){
                loadingDialog = LoadingDialog(activity)
                // The request below is sent whether or not showing the dialog throws.
                try {
                    loadingDialog!!.dialog.show()
                } catch (e: Exception) {
                }
                val pinRequest = TransactionPinRequest().apply {
                    this.apikey = "YOUR_API_KEY"
                    this.user_id = userData.user_id
                    // The PIN is the boxes' text joined in order, so boxes holding 1, 2, 3 and 4
                    // give 1234.
                    this.pin = requireView().findViewById<EditText>(R.id.ed_1)!!.text.toString()+requireView().findViewById<EditText>(R.id.ed_2)!!.text.toString()+requireView().findViewById<EditText>(R.id.ed_3)!!.text.toString()+requireView().findViewById<EditText>(R.id.ed_4)!!.text.toString()
                }
                TransactionPinModel().getTransaction(pinRequest,object : ApiCallback{
                    override fun onSuccess(position: Int, item: Any?) {
                        val transactionPinResponse : TransactionPinResponse = item as TransactionPinResponse
                        dismissLoading()
                        // The sheet is dismissed before the listener runs, so the listener acts
                        // after the PIN sheet is gone. A false status keeps the sheet open and
                        // shows the server's message.
                        if(transactionPinResponse.status!!){
                            dismiss()
                            validateOtpListener.onPinValidated()
                        }else{
                            Toast.makeText(context,transactionPinResponse.message.toString(),Toast.LENGTH_SHORT).show()
                        }
                    }

                    // A failed call only closes the loading dialog. The boxes keep their text, so
                    // the user can submit again.
                    override fun onError(position: Int, item: Any?) {
                        dismissLoading()
                    }

                })
            }
        }
        // A reset needs no typed PIN; the request carries only the api key and the user id.
        requireView().findViewById<TextView>(R.id.resetPin).setOnClickListener {
            val userData = with(CurrentUser.Companion) { getCurrentUser(context) }
            if(userData!=null){
                loadingDialog = LoadingDialog(activity)
                try {
                    loadingDialog!!.dialog.show()
                } catch (e: Exception) {
                }
                val pinRequest = TransactionPinRequest().apply {
                    this.apikey = "YOUR_API_KEY"
                    this.user_id = userData.user_id

                }
                TransactionPinModel().resetTransaction(pinRequest,object : ApiCallback{
                    override fun onSuccess(position: Int, item: Any?) {
                        val transactionPinResponse : TransactionPinResponse = item as TransactionPinResponse
                        dismissLoading()
                        // On success the sheet closes and UpdatePinActivity starts. On a false
                        // status the sheet stays open and shows the server's message.
                        if(transactionPinResponse.status!!){
                            dismiss()
                            startActivity(Intent(context, UpdatePinActivity::class.java))
                        }else{
                            Toast.makeText(context,transactionPinResponse.message.toString(),Toast.LENGTH_SHORT).show()
                        }
                    }

                    // As with submit, a failure only closes the loading dialog.
                    override fun onError(position: Int, item: Any?) {
                        dismissLoading()
                    }

                })
            }
        }
    }
}
