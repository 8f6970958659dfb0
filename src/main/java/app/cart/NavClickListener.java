package app.cart;

import android.content.Intent;
import android.view.View;

import com.alvavia.cashwin.Activity.CategoriesActivity;
import com.alvavia.cashwin.Activity.SearchActivity;

/**
 * Opens categories or search from the home screen, choosing the screen by action.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed Object but cast to HomeFragment on each click, so any other type fails with a
     * ClassCastException.
     */
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        // Action 0 opens CategoriesActivity and action 1 opens SearchActivity. Any other value
        // throws a NullPointerException.
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intent intent = new Intent(((HomeFragment) this.fragment).getContext(), SearchActivity.class);
            ((HomeFragment)this.fragment).startActivity(intent);
        } else {
            Intent intent = new Intent(((HomeFragment) this.fragment).getContext(), CategoriesActivity.class);
            ((HomeFragment)this.fragment).startActivity(intent);
        }
    }

    public NavClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
