/*
 * Shows the cart screen: it inflates the cart layout, makes the toolbar's navigation button close
 * the activity, and puts a new CartFragment into the fragment container, keeping a reference to it
 * in a public field.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.cart.CartFragment;

import com.alvavia.cashwin.R;

import java.util.HashMap;

public final class CartActivity extends AppCompatActivity {
  public CartFragment cartFragment;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cart);
    ((Toolbar) findCachedViewById(ViewIds.toolbar))
        .setNavigationOnClickListener((View v) -> CartActivity.this.finish());
    cartFragment = new CartFragment();
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragment_container, cartFragment)
        .commit();
  }

  /**
   * Looks each view up by id once and keeps it in a lazily created map, so repeat calls for the
   * same id skip findViewById.
   */
  private View findCachedViewById(int id) {
    if (cachedViews == null) {
      cachedViews = new HashMap();
    }
    View view = (View) cachedViews.get(id);
    if (view == null) {
      view = findViewById(id);
      cachedViews.put(id, view);
    }
    return view;
  }

  public HashMap cachedViews;
}
