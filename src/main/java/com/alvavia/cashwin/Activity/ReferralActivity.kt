/*
 * Shows the current user's referral code and attaches ReferralShareListener instances to the copy
 * icon and six share cards. The copy listener gets the user object, while each card gets the same
 * message text, so every channel sends one invitation. The integer passed to each listener tells
 * it which control it serves.
 */
package com.alvavia.cashwin.Activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import app.resources.ViewIds

import com.alvavia.cashwin.Models.CurrentUser
import com.alvavia.cashwin.R

import unnamed.ReferralShareListener

class ReferralActivity : AppCompatActivity() {
    var clipboardManager: ClipboardManager? = null
    /**
     * Never assigned in this class.
     */
    var clipData: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val currentUser=with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // When no user is stored the code is null, and setting null text leaves the view empty.
        val referralCode = currentUser?.refferal_code
        val referralText = findViewById<TextView>(ViewIds.tv_refferal_code)
        referralText.text = referralCode
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager




        // Looks the user up a second time for the message and the copy listener; with no user, the
        // referrer part of the message reads "null".
        val referralUser= with(CurrentUser.Companion) { getCurrentUser(applicationContext) }
        // Appends this app's package name to the store link and the referral code as the referrer
        // query value.
        val shareMessage="Hi, \nIntroducing India's best online shopping app with unlimited earning opprtunities.\n\n "+
                "*Nova Rewards* " +
                "\n\nRegister and Activate your account now.\n "+"https://play.google.com/store/apps/details?id="+packageName +"&referrer="+referralUser?.refferal_code




        //set click event for image copy text
        findViewById<ImageView>(ViewIds.img_copy_text).setOnClickListener(ReferralShareListener(0,this,referralUser))

        //whatsapp
        findViewById<CardView>(ViewIds.cv_whatsapp).setOnClickListener(ReferralShareListener(1,this,shareMessage))

        //facebook
        findViewById<CardView>(ViewIds.cv_facebook).setOnClickListener(ReferralShareListener(2,this,shareMessage))

        //messenger
        findViewById<CardView>(ViewIds.cv_messenger).setOnClickListener(ReferralShareListener(3,this,shareMessage))

        //sms
        findViewById<CardView>(ViewIds.cv_sms).setOnClickListener(ReferralShareListener(4,this,shareMessage))


        //twitter
        findViewById<CardView>(ViewIds.cv_twitter).setOnClickListener(ReferralShareListener(5,this,shareMessage))

        //email
        findViewById<CardView>(ViewIds.cv_email).setOnClickListener(ReferralShareListener(6,this,shareMessage))

    }
}
