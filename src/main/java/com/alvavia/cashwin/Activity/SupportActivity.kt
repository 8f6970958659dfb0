/*
 * Lets a user file a support ticket by picking a reason, typing a message and optionally attaching
 * one screenshot, and lists the user's earlier tickets. onCreate fills the reason spinner, starts
 * the ticket load and wires the buttons to ClickHandler instances, which branch on an integer
 * kind. The image path goes from a storage permission check to the gallery picker, then to
 * onActivityResult, which stores the picture as Base64 text in imagebase64 for the submit branch
 * to read. showProgress and the companion's dismissProgress share the progressDialog field across
 * the load and submit calls.
 */
package com.alvavia.cashwin.Activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TicketAdapter
import app.callbacks.DropdownArrayAdapter
import app.callbacks.SupportCallback
import app.callbacks.SupportReasonSelectedListener
import app.ui.progress.LoadingDialog
import app.network.api.ApiCallback
import com.alvavia.cashwin.Models.CreatTicketResponse
import com.alvavia.cashwin.Models.CreatTicketResponseKt
import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.R
import java.io.ByteArrayOutputStream

class SupportActivity : AppCompatActivity() {
    @JvmField
    var title: String? = null
    private var image : ImageView ?= null
    private var progressDialog: LoadingDialog? = null
    /**
     * Stays empty until a screenshot is picked. Submit sends whatever it holds, so a ticket
     * without a picture carries an empty string.
     */
    var imagebase64 = ""
    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made by the IMAGE
     * branch.
     */
    val PERMISSION_REQUEST_CODE = 200
    /**
     * Each call builds a new dialog and overwrites the field, so dismissProgress only reaches the
     * most recent one. Any exception from show is swallowed, and the screen carries on without a
     * spinner.
     */
    private fun showProgress() {
        progressDialog = LoadingDialog(this@SupportActivity)

        try {
            progressDialog!!.dialog.show()
        } catch (e: Exception) {

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        // Index 0 is a placeholder. The submit check compares against this exact text, so editing
        // it here means editing it there too.
        var reasons = arrayOf("Select Your Reason","Not able to activate", "Payment successful, ID not active",
            "Wallet balance error", "Point balance error", "Not able to place the order", "Payment successful but Order not placed",
            "Order not received yet", "Not able to withdraw", "Wallet debited, Not credited to Bank A/c", "Referral code not working",
            "App not working properly", "Others")

        //Creating the ArrayAdapter instance having the reason list
        var reasonAdapter = DropdownArrayAdapter(this, reasons, applicationContext, android.R.layout.simple_list_item_1, reasons)
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        //Getting the instance of Spinner and applying OnItemSelectedListener on it
        val reasonSpinner = findViewById<View>(R.id.spinner) as Spinner
        reasonSpinner.adapter = reasonAdapter
        // The listener receives the same array as the adapter, so its positions line up with the
        // spinner's items.
        reasonSpinner.onItemSelectedListener = SupportReasonSelectedListener(this, reasons)
        loadTickets()
        image = findViewById(R.id.image_bg)
        setClickListeners()
    }

    /**
     * Only the first result is checked, which is READ_EXTERNAL_STORAGE because it comes first in
     * the requested array. A grant opens the picker with request code 1, the same as the button
     * path, so onActivityResult handles both.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, "Permission Granted", Toast.LENGTH_SHORT).show()

                //after granting permission you can proceed to your task.
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(pickPhoto, 1)


            } else {

                Toast.makeText(applicationContext, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun loadTickets() {
        showProgress()
        // If there is no current user, user_id becomes null and the request is still sent.
        val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

        val ticketRequest = CreatTicketResponse()
        ticketRequest.apikey = "YOUR_API_KEY"
        ticketRequest.user_id = currentUser?.user_id

        CreatTicketResponseKt.getallTicket(ticketRequest, object : ApiCallback {
            override fun onSuccess(position: Int, item: Any?) {
                dismissProgress(this@SupportActivity)
                val ticketsResponse = item as CreatTicketResponse
                // The non-null assertion throws if the response has no status. The same happens
                // with tickets below when the response list is missing.
                if (ticketsResponse.status!!) {
                    val tickets = ticketsResponse.response

                    val ticketAdapter = TicketAdapter(applicationContext, tickets!!)
                    findViewById<RecyclerView>(R.id.rv_ticket_history).adapter = ticketAdapter
                    // Both the adapter and the layout manager are replaced on every successful
                    // load.
                    findViewById<RecyclerView>(R.id.rv_ticket_history).layoutManager = LinearLayoutManager(this@SupportActivity)
                } else {
                    Toast.makeText(applicationContext, "" + ticketsResponse.message, Toast.LENGTH_SHORT).show()
                }

            }

            override fun onError(position: Int, item: Any?) {
                dismissProgress(this@SupportActivity)
                Toast.makeText(applicationContext, "failed", Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * A public no-argument form that delegates to the companion's private dismissProgress.
     */
    fun dismissProgress() { dismissProgress(this) }

    fun setClickListeners() {
        // Each control gets its own ClickHandler, and the kind constant picks which branch of
        // onClick runs.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(SupportActivity.Companion.BACK, this))
        findViewById<Button>(R.id.btn_submit).setOnClickListener(
            ClickHandler(
                SupportActivity.Companion.SUBMIT,
                this
            )
        )
        findViewById<Button>(R.id.btn_img).setOnClickListener(
            ClickHandler(
                SupportActivity.Companion.IMAGE,
                this
            )
        )
    }

    /**
     * Holds the activity so it can reach its views and fields. kind must be one of BACK, SUBMIT or
     * IMAGE, and any other value makes a click do nothing.
     */
    internal class ClickHandler(private val kind: Int, private val activity: SupportActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            when (kind) {
                SupportActivity.Companion.BACK -> activity.onBackPressedDispatcher.onBackPressed()
                SupportActivity.Companion.SUBMIT -> {
                    val selectedSpinnerValue: String = activity.findViewById<Spinner>(R.id.spinner).selectedItem.toString()
                    // This text must equal reasons[0] exactly, or choosing the placeholder would
                    // pass validation.
                    if (selectedSpinnerValue == "Select Your Reason") {
                        Toast.makeText(activity.applicationContext, "Please Enter Your Reason", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // TextUtils.isEmpty only rejects a zero-length string, so a message of spaces
                    // passes.
                    if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edt_description).text.toString())) {
                        activity.findViewById<EditText>(R.id.edt_description).error = "Enter Your message"
                        activity.findViewById<EditText>(R.id.edt_description).requestFocus()
                        return
                    }
                    // Validation has already passed at this point, so the spinner only appears for
                    // requests that are actually sent.
                    activity.showProgress()
                    val currentUser = with(CurrentUser.Companion) { getCurrentUser(
                        activity.applicationContext
                    ) }
                    val ticketRequest = CreatTicketResponse()
                    ticketRequest.apikey = "YOUR_API_KEY"
                    ticketRequest.user_id = currentUser?.user_id
                    ticketRequest.title = activity.title
                    // The selected screenshot is sent as the issue type
                    ticketRequest.issue_type = activity.imagebase64
                    ticketRequest.message=activity.findViewById<EditText>(R.id.edt_description).text.toString()

                    // SupportCallback receives the activity and handles the server's reply.
                    CreatTicketResponseKt.creatticket(ticketRequest, SupportCallback(activity))
                }

                SupportActivity.Companion.IMAGE -> {


                    // Only the read permission is checked, while the request below asks for read
                    // and write.
                    if (Companion.hasStoragePermission(activity)) {
                        val pickPhoto = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )

                        activity.startActivityForResult(pickPhoto, 1)
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            activity.PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. A cancelled pick leaves imagebase64 as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                // Loading the URI into the ImageView and then reading back its drawable gives the
                // bitmap. The cast assumes the view decoded the image to a BitmapDrawable.
                image!!.setImageURI(uri)
                var baos = ByteArrayOutputStream()
                var drawable = image!!.drawable as BitmapDrawable
                var bitmap = drawable.bitmap
                // Quality 100 keeps the JPEG at its largest size for the picture's dimensions, and
                // that size feeds directly into the Base64 length.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                var bytes = baos.toByteArray()
                // Base64.DEFAULT inserts line breaks into the output. Each 3 bytes become 4
                // characters, so a 300 KB JPEG yields about 400 KB of text.
                imagebase64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                Log.d("image","------------------------->"+imagebase64)
                // Replaces the IMAGE ClickHandler, so later taps only show a toast and one
                // screenshot is allowed per activity instance.
                findViewById<Button>(R.id.btn_img).setOnClickListener(View.OnClickListener {
                    Toast.makeText(applicationContext, "You can add one screenshot only", Toast.LENGTH_SHORT).show()
                })
            }
        }
    }

    companion object {
        /**
         * These kind codes are compared in ClickHandler.onClick and must stay distinct.
         */
        private val BACK = 0
        private val SUBMIT = 1
        private val IMAGE= 2
        private fun hasStoragePermission(support: SupportActivity): Boolean {
            return ContextCompat.checkSelfPermission(support, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        private fun dismissProgress(support: SupportActivity) {
            // The field is not cleared after dismissal, so a later call dismisses the same dialog
            // again.
            if (support.progressDialog != null) {
                support.progressDialog!!.dismiss()
            }
        }
    }
}
