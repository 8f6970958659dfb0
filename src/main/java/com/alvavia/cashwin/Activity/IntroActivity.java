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
   * finishAffinity also closes every activity below this one in the task, so Back from here leaves
   * the app's task.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    finishAffinity();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);
    ((Button) _$_findCachedViewById(ViewIds.btn_login))
        .setOnClickListener(new IntroClickListener(0, this));
    ((Button) _$_findCachedViewById(ViewIds.btn_register))
        .setOnClickListener(new IntroClickListener(1, this));
  }

  public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap<>();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }

  public HashMap _$_findViewCache;
}
