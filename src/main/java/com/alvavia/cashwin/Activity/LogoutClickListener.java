/*
 * Handles the two buttons of the logout confirmation dialog that ProfileActivity builds, choosing
 * what to do by the action code given at construction.
 */
package com.alvavia.cashwin.Activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvavia.cashwin.Models.CurrentUser;

import common.util.Extensions;

public final class LogoutClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public LogoutClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Action 0 needs a ProfileActivity target. It clears the saved user, opens
                // IntroActivity and empties the stored cart JSON, which cart reads then treat as
                // an empty list.
                CurrentUser.Companion.save(null,((ProfileActivity)this.target).getApplicationContext());
                Intent intent =new Intent(((ProfileActivity)this.target).getApplicationContext(), IntroActivity.class);
                ((ProfileActivity)this.target).startActivity(intent);
                Extensions.savePref(((ProfileActivity)this.target).getApplicationContext(),"cart_added_items","");
                break;
            case 1:
                ((AlertDialog)this.target).cancel();
                break;
            default:throw null;
        }
    }
}
