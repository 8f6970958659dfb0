/*
 * Shows the current user's inactive members. It loads the stored user and fills the account code
 * and name labels when a user is present. It then asks getmembers for that user's inactive
 * members, passing an InactiveMembersCallback that gets this activity and a shared holder for an
 * empty list.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.callbacks.InactiveMembersCallback;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.InactiveMemberResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getmembers;
import com.alvavia.cashwin.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class InActiveMembersActivity extends AppCompatActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_members);
    ((Toolbar) findCachedViewById(ViewIds.toolbar))
        .setNavigationOnClickListener((View v) -> {
          InActiveMembersActivity.this.onBackPressed();
        });
    // The labels keep their layout text when no user is stored.
    UserCrediential currentUser =
        CurrentUser.Companion.getCurrentUser(getApplicationContext());
    if (currentUser != null) {
      TextView tv_account_code = (TextView) findCachedViewById(ViewIds.tv_account_code);
      tv_account_code.setText(currentUser.getAccount_code());
      TextView tv_user_name = (TextView) findCachedViewById(ViewIds.tv_user_name);
      tv_user_name.setText(currentUser.getName());
    }
    // The user is read a second time for the request; with no user the request still goes out,
    // carrying a null user id.
    UserCrediential user = CurrentUser.Companion.getCurrentUser(getApplicationContext());
    // The holder is created here and passed to the callback, so both refer to the same list slot.
    Ref.ObjectRef memberList = new Ref.ObjectRef();
    memberList.element = new ArrayList();
    {
      InactiveMemberResponse inactiveMemberResponse = new InactiveMemberResponse();
      inactiveMemberResponse.setApikey("YOUR_API_KEY");
      inactiveMemberResponse.setUser_id(user != null ? user.getUser_id() : null);
      new getmembers().getinactivemembers(inactiveMemberResponse,
          new InactiveMembersCallback(InActiveMembersActivity.this, memberList));
    }
  }

  public View findCachedViewById(int id) {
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

  public HashMap viewCache;
}
