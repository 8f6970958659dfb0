/*
 * Opens LoginActivity for action 0 and RegisterActivity for action 1, using the target cast to
 * IntroActivity both as the context and as the activity that starts the new screen.
 */
package com.alvavia.cashwin.Activity;

import android.content.Intent;
import android.view.View;

public final class IntroClickListener implements View.OnClickListener {
  // action 0: open login, action 1: open registration
  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        Intent loginIntent = new Intent((IntroActivity) target, LoginActivity.class);
        ((IntroActivity) target).startActivity(loginIntent);
        break;
      case 1:
        Intent registerIntent = new Intent((IntroActivity) target, RegisterActivity.class);
        ((IntroActivity) target).startActivity(registerIntent);
        break;
      default:
        // Any other action number throws a NullPointerException, and a target that is not an
        // IntroActivity fails the cast.
        throw null;
    }
  }

  public IntroClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  public final int action;
  public final Object target;
}
