/*
 * Shows the user's points balance and history. On creation it sends up to two requests: a
 * user-details request answered by PointsBalanceCallback, sent only when a user is stored, and a
 * points-history request answered by PointsHistoryCallback, sent always. The loading dialog is
 * shown after the details request has been sent but before the history request.
 */
package com.alvavia.cashwin.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callbacks.PointsBalanceCallback;
import app.callbacks.PointsHistoryCallback;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.PointsHistoryRes;
import com.alvavia.cashwin.Models.PointsHistoryResKt;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.R;
import app.ui.progress.LoadingDialog;

import java.util.HashMap;

public final class PointsHistoryActivity extends AppCompatActivity {
    public LoadingDialog progressDialog; //Progress Dialog
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_history);

        // With no stored user, the details request is skipped entirely.
        UserCrediential currentUser = CurrentUser.Companion.getCurrentUser(getApplicationContext());

        // checking user is already login or not
        if (currentUser != null) {
            // fetch the user's details
            UserCrediential detailsRequest = new UserCrediential();
            // A fresh UserCrediential carries only the key and the user id as the details request.
            detailsRequest.setApikey("YOUR_API_KEY");
            detailsRequest.setUser_id(currentUser.getUser_id());
            UserRegister.Companion.userDetails(detailsRequest, new PointsBalanceCallback(this));
        }


        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        //Show progress
        progressDialog = new LoadingDialog(this);
        // Dialog failures are swallowed so the history request still goes out.
        try {
            progressDialog.dialog.show();
        } catch (Exception e) {}
        // The user is read again here. If none is stored, the history request is still sent with a
        // null user_id.
        UserCrediential user = CurrentUser.Companion.getCurrentUser(getApplicationContext());
        // build points history request
        PointsHistoryRes historyRequest = new PointsHistoryRes();
        historyRequest.setApikey("YOUR_API_KEY");
        historyRequest.setUser_id(user != null ? user.getUser_id() : null);
        // The history result is delivered to PointsHistoryCallback together with this activity.
        PointsHistoryResKt.points(historyRequest, new PointsHistoryCallback(this));

    }

    /**
     * Lazily builds viewCache and reuses found views by id. Null results are not effectively
     * cached.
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
}
