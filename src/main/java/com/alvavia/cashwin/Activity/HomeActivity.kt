/*
 * Hosts the main screen: a navigation drawer whose header shows the signed-in user's membership
 * status, a bottom navigation bar, and one fragment container that both menus swap content into.
 * onCreate binds the header views, calls loadUserStatus, wires the listeners and shows a
 * HomeFragment. loadUserStatus fetches status over the network, and its callback fills in the
 * header views and shows or hides them, so the views must be bound first. Each drawer tap reads
 * the stored user again and sends a signed-out user to IntroActivity; a signed-in tap either
 * starts another activity or replaces the container fragment. Two nested click listeners, each
 * chosen by an integer kind, route header and toolbar taps back into the activity.
 */
package com.alvavia.cashwin.Activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.callbacks.HomeActivationClickListener
import app.callbacks.HomeDialogCancelListener
import app.cart.AccountFragment
import app.cart.CartFragment
import app.cart.HomeFragment
import app.cart.MatrixFragment
import app.cart.OrdersFragment
import app.cart.ReferralMatrixFragment
import app.network.api.ApiCallback
import app.ui.progress.LoadingDialog

import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.Models.UserCrediential
import com.alvavia.cashwin.Models.UserStatusResponse
import com.alvavia.cashwin.Models.UserStatusResponseKt
import com.alvavia.cashwin.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Implements the drawer's item listener itself; onCreate registers it with
 * setNavigationItemSelectedListener(this).
 */
class HomeActivity
        : AppCompatActivity(),
        NavigationView.OnNavigationItemSelectedListener {

    // Each of these references is overwritten with a fresh instance on every matching menu tap. No
    // instance is reused, so any state in the previous fragment is dropped when the container is
    // replaced.
    var homeFragment: HomeFragment?=null
    var cartFragment: CartFragment?=null
    var orderFragment: OrdersFragment?=null
    var referMatrixFragment: ReferralMatrixFragment?=null
    var matrixFragment: MatrixFragment?=null

    // Header views inside the drawer, bound in onCreate from navView.getHeaderView(0). Touching
    // any of them before then throws UninitializedPropertyAccessException.
    private lateinit var usernameView: TextView
    private lateinit var userIdView: TextView
    private lateinit var referralCodeView: TextView
    private lateinit var backLayout: LinearLayout
    private lateinit var activationTitleView: TextView
    private lateinit var activationDateView: TextView
    private lateinit var remainingTitleView: TextView
    private lateinit var dateMembersLayout: LinearLayout

    private lateinit var activateView: TextView
    private lateinit var membershipView: TextView
    private lateinit var daysView: TextView
    private lateinit var membersView: TextView
    private lateinit var memberStatusView: TextView
    private lateinit var refreshLayout: ConstraintLayout

    // Replaced by a new LoadingDialog on every loadUserStatus call; the callbacks dismiss
    // whichever instance the field holds when they run.
    private var loadingDialog: LoadingDialog? = null
    // Activation prompt built by the nav_refer item. It is kept in a public field so code outside
    // onNavigationItemSelected can reach the shown dialog.
    var alertDialog: Dialog? = null


    // Also called again from the refresh layout through HomeClickListener kind 0. Each call shows
    // a loader and sends the stored user's id; on success it rewrites every header value and
    // visibility.
    fun loadUserStatus() {

        loadingDialog = LoadingDialog(this)
        // A failure to show the loader is swallowed, so the status request still goes out.
        try {

            loadingDialog!!.dialog.show()

        } catch (ignored: java.lang.Exception) {
        }

        val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

        val userStatusResponse = UserStatusResponse()
        userStatusResponse.apikey = "YOUR_API_KEY"
        // With no stored user, user_id is sent as null.
        userStatusResponse.user_id = currentUser?.user_id

        UserStatusResponseKt.getuserstatus(userStatusResponse, object : ApiCallback {
            override fun onSuccess(index: Int, item: Any?) {

                // The callback's item is cast unchecked; an item of any other type throws
                // ClassCastException.
                val response = item as UserStatusResponse

                loadingDialog?.dismiss()
                // When status is false the loader is dismissed, but the header keeps whatever it
                // showed before.
                if (response.status!!) {

                    // The "" + prefix turns a null name into the text "null" instead of failing.
                    usernameView.text = "" + currentUser?.name
                    userIdView.text = "" + currentUser?.account_code

                    // Tapping the header back area closes the drawer (kind 0), so this listener
                    // needs no user.
                    backLayout.setOnClickListener(
                        HomeActivity.HeaderClickListener(
                            0,
                            this@HomeActivity,
                            null
                        )
                    )

                    membershipView.text = "" + response.message
                    activationDateView.text = "" + response.activation_date
                    // Example: remaining_days "12" and remaining_members "3" give "12 Days" and "3
                    // Referrals".
                    daysView.text = response.remaining_days + " Days"
                    membersView.text = response.remaining_members + " Referrals"
                    memberStatusView.text = "" + response.user_status

                    // Kind 1 carries the user so that the activation screen receives its id.
                    activateView.setOnClickListener(
                        HeaderClickListener(
                            1,
                            this@HomeActivity,
                            currentUser
                        )
                    )

                    // A "0" anywhere in verify_status selects the unverified layout: activate and
                    // refresh controls shown, referral code blanked, activation and remaining
                    // details hidden. Any other value gives the reverse.
                    if (response.verify_status.contains("0") ) {
                        referralCodeView.text = " - "
                        activateView.visibility = View.VISIBLE
                        refreshLayout.visibility = View.VISIBLE
                        activationTitleView.visibility = View.GONE
                        activationDateView.visibility = View.GONE
                        remainingTitleView.visibility = View.GONE
                        dateMembersLayout.visibility = View.GONE

                    } else {
                        referralCodeView.text = "" + currentUser?.refferal_code
                        activateView.visibility = View.GONE
                        refreshLayout.visibility = View.GONE
                        activationTitleView.visibility = View.VISIBLE
                        activationDateView.visibility = View.VISIBLE
                        remainingTitleView.visibility = View.VISIBLE
                        dateMembersLayout.visibility = View.VISIBLE
                    }


                    // Hide the remaining-period details once days or referrals run out
                    if (response.remaining_days!!.toInt() <= 0 || response.remaining_members!!.toInt() <= 0) {
                        // Runs after the branch above, so it can hide details the verified branch
                        // just showed. Example: days "0" with referrals "5" still hides both.
                        remainingTitleView.visibility = View.GONE
                        dateMembersLayout.visibility = View.GONE

                    }


                }
            }

            // An error only clears the loader; the header is left unchanged and nothing is shown
            // to the user.
            override fun onError(index: Int, item: Any?) {

                loadingDialog?.dismiss()

            }
        })


    }

    // The stored user is read once per tap, so a sign-out done elsewhere takes effect on the next
    // selection.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        val user = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

        when (item.itemId) {

            R.id.nav_activate_members -> {

                if (user != null) {
                    val intent = Intent(this@HomeActivity, ActivationActivity::class.java)
                    // Extras are put as strings, so the receiving activity must read them with
                    // getStringExtra.
                    intent.putExtra("active_string", "1")
                    intent.putExtra("act_value", "1")
                    startActivity(intent)
                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }


            }

            R.id.nav_address -> {

                if (user != null) {
                    val intent = Intent(this@HomeActivity, AddressActivity::class.java)
                    intent.putExtra("address_code", "1")
                    startActivity(intent)
                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }

            }


            R.id.nav_cart -> {

                if (user != null) {
                    cartFragment = CartFragment()
                    // commit replaces the container content; drawer fragment items leave the
                    // bottom bar's selected item as it was.
                    commit(cartFragment!!)
                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }

            }

            R.id.nav_customer_support -> {

                if (user != null) {

                    val intent = Intent(applicationContext, SupportActivity::class.java)
                    startActivity(intent)

                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }
            }

            R.id.nav_inactivate_members -> {

                // The same signed-in check written as a class choice: IntroActivity when no user
                // is stored.
                val cls = if (user != null) InActiveMembersActivity::class.java else IntroActivity::class.java
                startActivity(Intent(this@HomeActivity, cls))
            }


            R.id.nav_kyc_verification -> {

                if (user != null) {

                    val intent = Intent(applicationContext, KYCActivity::class.java)
                    startActivity(intent)


                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }

            }


            R.id.nav_matrix_tree -> {

                if (user != null) {

                    matrixFragment = MatrixFragment()
                    commit(matrixFragment!!)
                } else {

                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }


            }

            R.id.nav_my_points_history -> {

                val cls = if (user != null) PointsHistoryActivity::class.java else IntroActivity::class.java
                startActivity(Intent(this@HomeActivity, cls))
            }

            R.id.nav_order -> {

                if (user != null) {

                    orderFragment = OrdersFragment()
                    commit(orderFragment!!)
                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }

            }


            R.id.nav_profile -> {

                val cls = if (user != null) ProfileActivity::class.java else IntroActivity::class.java
                startActivity(Intent(this@HomeActivity, cls))
            }

            // This branch has no braces but is still a single if-else expression for this when
            // entry.
            R.id.nav_refer ->

                if (user != null) {

                    // A "0" anywhere in the user's status opens the activation prompt instead of
                    // the referral screen.
                    if (user.status.contains("0")) {

                        // The user is read again and wrapped in a Ref.ObjectRef, because that is
                        // the form HomeActivationClickListener takes.
                        val currentUser = with(CurrentUser.Companion) { getCurrentUser(applicationContext) }

                        alertDialog = Dialog(this, R.style.AnimateDialog)
                        alertDialog!!.setContentView(R.layout.alert_active_your_account)

                        val btn_activate_now = alertDialog!!.findViewById<TextView>(R.id.btn_activate_now)
                        val btn_cancel = alertDialog!!.findViewById<TextView>(R.id.btn_cancel)
                        val clickListener = HomeActivationClickListener(this, Ref.ObjectRef<UserCrediential?>().apply { element = currentUser })
                        btn_activate_now.setOnClickListener(clickListener)
                        val cancelListener = HomeDialogCancelListener(this)
                        btn_cancel.setOnClickListener(cancelListener)
                        // requireNonNull throws if the dialog has no window. The transparent
                        // background lets the layout's own background show through.
                        val window = Objects.requireNonNull(alertDialog!!.window)!!
                        window.setBackgroundDrawable(
                            ColorDrawable(
                                Color.TRANSPARENT
                            )
                        )
                        alertDialog!!.show()
                    } else {
                        startActivity(Intent(this@HomeActivity, ReferralActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this@HomeActivity, IntroActivity::class.java))
                }


            R.id.nav_refer_matrix -> {

                if (user != null) {
                    referMatrixFragment = ReferralMatrixFragment()
                    commit(referMatrixFragment!!)
                } else {
                    val intent = Intent(this@HomeActivity, IntroActivity::class.java)
                    startActivity(intent)
                }


            }

            R.id.nav_wallet -> {
                val cls = if (user != null) WalletActivity::class.java else IntroActivity::class.java
                startActivity(Intent(this@HomeActivity, cls))
            }


        }

        // The drawer closes after every item, including ids not listed above.
        drawerLayout.closeDrawer(Gravity.START)
        // Returning false leaves the tapped item unmarked as selected in the NavigationView.
        return false
    }

    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    lateinit var headerView: View
    // Counts back presses for the double-press exit in onBackPressed. Nothing here sets it back to
    // zero, so after the first press every later back press closes the app.
    private var backPressCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)
        navView.itemIconTintList = null

        with(CurrentUser.Companion) { getCurrentUser(applicationContext) }


        // Header views belong to the NavigationView's first header, not to the activity layout, so
        // they are looked up on headerView.
        headerView = navView.getHeaderView(0)

        usernameView = headerView.findViewById(R.id.tv_username)
        userIdView = headerView.findViewById(R.id.tv_user_id)
        referralCodeView = headerView.findViewById(R.id.tv_referral_code)
        backLayout = headerView.findViewById(R.id.lay_back)
        activationTitleView = headerView.findViewById(R.id.tv_title_activation)
        activationDateView = headerView.findViewById(R.id.tv_activation_date)
        remainingTitleView = headerView.findViewById(R.id.tv_title_remaining)
        dateMembersLayout = headerView.findViewById(R.id.lay_date_members)

        activateView = headerView.findViewById(R.id.tv_activate)
        membershipView = headerView.findViewById(R.id.tv_member_ship)
        daysView = headerView.findViewById(R.id.tv_days)
        membersView = headerView.findViewById(R.id.tv_members)
        memberStatusView = headerView.findViewById(R.id.tv_member_status)
        refreshLayout = headerView.findViewById(R.id.lay_referesh)


        // Must come after the header bindings above, because the success callback writes to those
        // lateinit views.
        loadUserStatus()

        // Tapping the refresh layout reruns the status request.
        refreshLayout.setOnClickListener(HomeClickListener(0, this))


        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer;
        // syncState below matches the icon to the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawerLayout.addDrawerListener(toggle)

        // The toggle's drawer icon is tinted with this color.
        val color = resources.getColor(R.color.white)

        toggle.drawerArrowDrawable.color = color

        toggle.syncState()


        navView.setNavigationItemSelectedListener(this)

        val logoutView = findViewById<ImageView>(R.id.logout)

        logoutView.setOnClickListener(HomeClickListener(1, this))


        // Initial content, shown before any menu tap. A recreated activity also replaces the
        // container with a new HomeFragment.
        homeFragment = HomeFragment()
        commit(homeFragment!!)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Each recognised bottom item builds a fresh fragment and replaces the container. Unknown
        // ids return true with no transaction, so the item is still marked selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {

                val transaction: FragmentTransaction
                val fragment: Fragment

                when (item.itemId) {

                    R.id.nav_home -> {
                        homeFragment = HomeFragment()
                        transaction = supportFragmentManager.beginTransaction()
                        fragment = homeFragment as HomeFragment
                    }

                    R.id.nav_account -> {
                        accountFragment = AccountFragment()
                        transaction = supportFragmentManager.beginTransaction()
                        fragment = accountFragment as AccountFragment
                    }

                    R.id.nav_cart -> {
                        cartFragment = CartFragment()
                        transaction = supportFragmentManager.beginTransaction()
                        fragment = cartFragment as CartFragment
                    }

                    R.id.nav_orders -> {
                        orderFragment = OrdersFragment()
                        transaction = supportFragmentManager.beginTransaction()
                        fragment = orderFragment as OrdersFragment
                    }

                    else -> {
                        return true
                    }
                }

                transaction.replace(R.id.fragment_container, fragment)
                transaction.commit()
                return true
            }
        })


    }

    // Replaces without adding to the back stack, so back presses reach onBackPressed instead of
    // restoring earlier fragments.
    private fun commit(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }


    // Only assigned by the bottom bar's nav_account branch; reading it before that throws.
    lateinit var accountFragment: AccountFragment

    // Kind 0 reruns loadUserStatus, and kind 1 starts ProfileActivity. onCreate attaches kind 1 to
    // the toolbar's logout icon. Any other kind does nothing.
    internal class HomeClickListener(
        private val kind: Int,
        private val activity: HomeActivity
    ) : View.OnClickListener {

        override fun onClick(view: View) {

            if (kind == 0) {
                activity.loadUserStatus()
            } else if (kind == 1) {
                val intent = Intent(activity.applicationContext, ProfileActivity::class.java)
                activity.startActivity(intent)
            }


        }
    }

    // kind 0 closes the drawer, kind 1 opens ActivationActivity; a null user puts a null
    // account_code extra.
    internal class HeaderClickListener(
        private val kind: Int,
        private val activity: HomeActivity,
        private val user: UserCrediential?
    ) : View.OnClickListener {

        /**
         * Reads the activity's private drawerLayout, which a nested class is allowed to access.
         */
        override fun onClick(view: View) {

            if (kind == 0) {
                val drawerLayout = activity.drawerLayout
                drawerLayout.closeDrawer(Gravity.START)

            } else if (kind == 1) {
                val intent = Intent(activity.applicationContext, ActivationActivity::class.java)
                intent.putExtra("account_code", user?.user_id)
                activity.startActivity(intent)
            }
        }
    }

    // The first press shows a toast and sets the counter. A second press calls finishAffinity,
    // which finishes this activity and those below it in the task.
    override fun onBackPressed() {
        if (backPressCount == 0) {
            Toast.makeText(applicationContext, "Press back one more time to close the application", Toast.LENGTH_SHORT).show()
            backPressCount++
        } else {
            finishAffinity()
        }
    }

    // These getters expose header views bound in onCreate; calling them earlier throws because the
    // fields are lateinit.
    fun getActivateView(): TextView  = activateView


    fun getActivationDateView(): TextView  = activationDateView

    fun getRemainingTitleView(): TextView  = remainingTitleView



   fun getDateMembersLayout(): LinearLayout = dateMembersLayout

}
