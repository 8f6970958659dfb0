/*
 * Opens the categories screen and starts loading the category list. It shows a loading dialog,
 * builds a request holding the API key, and hands that request to GetCategory. Along with it goes
 * a CategoryListCallback that gets this activity and a shared holder for an empty list.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import app.callbacks.CategoryListCallback;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CategoryResponse;
import com.alvavia.cashwin.Models.GetCategory;
import com.alvavia.cashwin.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Ref;

public final class CategoriesActivity extends AppCompatActivity {
  public LoadingDialog progressDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_categories);
    ((Toolbar) findCachedViewById(ViewIds.toolbar))
        .setNavigationOnClickListener((View v) -> CategoriesActivity.this.onBackPressed());
    progressDialog = new LoadingDialog(this);
    // A failure to show the dialog is caught and ignored, so the request below is still sent.
    try {
      progressDialog.dialog.show();
    } catch (Exception e) {
    }
    Ref.ObjectRef dataRef = new Ref.ObjectRef();
    dataRef.element = new ArrayList();
    CategoryResponse response = new CategoryResponse();
    response.setApikey("YOUR_API_KEY");
    new GetCategory().getAllCategory(response, new CategoryListCallback(this, dataRef));
  }

  /**
   * A null lookup result is stored too, but because get then returns null, that id is looked up
   * again on the next call.
   */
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
