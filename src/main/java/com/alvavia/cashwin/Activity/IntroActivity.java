/*
 * Shows the first screen, whose login and register buttons each get an IntroClickListener that
 * opens the matching screen.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ViewIds;

import com.alvavia.cashwin.R;

import java.util.HashMap;

public final class IntroActivity extends AppCompatActivity {
  /**
   * After the default back handling, finishAffinity also closes the activities below this one in
   * the task that share its affinity.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    finishAffinity();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);
    ((Button) findCachedViewById(ViewIds.btn_login))
        .setOnClickListener(new IntroClickListener(0, this));
    ((Button) findCachedViewById(ViewIds.btn_register))
        .setOnClickListener(new IntroClickListener(1, this));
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
