/*
 * Shows the logged-in user's profile and lets the user edit name and email or log out. onCreate
 * fills the fields from the stored user and wires the buttons. ProfileClickListener handles back,
 * entering edit mode and submitting the update, while the cancel handler leaves edit mode. The
 * logout button opens a confirmation dialog whose buttons use LogoutClickListener. The stored user
 * sits in a Ref.ObjectRef that the cancel handler reads when clicked, and views come from a lazily
 * built id cache.
 */
package com.alvavia.cashwin.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileActivity extends AppCompatActivity {
    /**
     * Assigned by ProfileClickListener when an update is submitted, never created here.
     */
    public LoadingDialog loadingDialog;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_profile);
        ((Toolbar)this.findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(
                new ProfileClickListener(0, this));
        final Ref.ObjectRef userRef = new Ref.ObjectRef();
        // Null when no user is stored, and each field below then gets null text.
        userRef.element =  CurrentUser.Companion.getCurrentUser(getApplicationContext());
        UserCrediential user = (UserCrediential)userRef.element;
        ((EditText)findCachedViewById(ViewIds.edt_user_id)).setText(user != null ? user.getUser_id() : null);
        ((EditText)findCachedViewById(ViewIds.edt_account_code)).setText(user != null ? user.getAccount_code() : null);
        ((EditText)findCachedViewById(ViewIds.edt_username)).setText(user != null ? user.getName() : null);
        ((EditText)findCachedViewById(ViewIds.edt_email)).setText(user != null ? user.getEmail() : null);
        ((EditText)findCachedViewById(ViewIds.edt_mobile)).setText(user != null ? user.getMobile() : null);
        ((Button)findCachedViewById(ViewIds.tv_profile)).setOnClickListener(
                new ProfileClickListener(1, this));
        ((Button)findCachedViewById(ViewIds.btn_update_profile)).setOnClickListener(
                new ProfileClickListener(2, this));
        ((Button)findCachedViewById(ViewIds.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reverses ProfileClickListener action 1. It restores name and email, disables
                // both, hides the update row and shows logout again.
                UserCrediential currentUser = (UserCrediential)userRef.element;
                ((EditText)findCachedViewById(ViewIds.edt_username)).setText(currentUser != null ? currentUser.getName() : null);
                currentUser = (UserCrediential)userRef.element;
                ((EditText)findCachedViewById(ViewIds.edt_email)).setText(currentUser != null ? currentUser.getEmail() : null);
                EditText edt_username = (EditText) findCachedViewById(ViewIds.edt_username);
                // checkNotNullExpressionValue throws a NullPointerException naming the view if the
                // layout has no such view.
                Intrinsics.checkNotNullExpressionValue(edt_username, "edt_username");
                edt_username.setEnabled(false);
                EditText edt_email = (EditText) findCachedViewById(ViewIds.edt_email);
                Intrinsics.checkNotNullExpressionValue(edt_email, "edt_email");
                edt_email.setEnabled(false);
                LinearLayout lay_update_profile = (LinearLayout) findCachedViewById(ViewIds.lay_update_profile);
                Intrinsics.checkNotNullExpressionValue(lay_update_profile, "lay_update_profile");
                lay_update_profile.setVisibility(View.GONE);
                LinearLayout lay_logout_btn = (LinearLayout) findCachedViewById(ViewIds.lay_logout_btn);
                Intrinsics.checkNotNullExpressionValue(lay_logout_btn, "lay_logout_btn");
                lay_logout_btn.setVisibility(View.VISIBLE);
            }
        });
        ((Button)findCachedViewById(ViewIds.btn_logout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Each logout click builds a new dialog from the alert_logout layout, whose tv_ok
                // and tv_cancel views act as its buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                //创建AlertDialog的构造器的对象
                View logoutLayout = LayoutInflater.from(ProfileActivity.this).inflate(R.layout.alert_logout, null);
                Intrinsics.checkNotNullExpressionValue(logoutLayout, "inflater.inflate(R.layout.alert_logout, null)");
                View viewById = logoutLayout.findViewById(R.id.tv_ok);
                Intrinsics.checkNotNullExpressionValue(viewById, "logoutLayout.findViewById(R.id.tv_ok)");
                TextView tv_ok = (TextView) viewById;
                viewById = logoutLayout.findViewById(R.id.tv_cancel);
                Intrinsics.checkNotNullExpressionValue(viewById, "logoutLayout.findViewById(R.id.tv_cancel)");
                TextView tv_cancel = (TextView) viewById;
                builder.setView(logoutLayout);
                // The dialog has to exist before the listeners are set, because the cancel
                // listener takes it as its target.
                final Dialog alertDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
                // OK passes the activity (LogoutClickListener action 0: clear the user and go to
                // the intro screen). Cancel passes the dialog (action 1).
                tv_ok.setOnClickListener(
                        new LogoutClickListener(0, ProfileActivity.this));
                tv_cancel.setOnClickListener(
                        new LogoutClickListener(1, alertDialog));

                alertDialog.show();

            }
        });

    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        // A lookup that finds nothing stores null, so the next call for that id searches again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
