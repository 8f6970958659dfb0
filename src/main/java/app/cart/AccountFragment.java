/*
 * Shows the account screen, wires four shortcut cards to AccountCardClickListener with indices 0
 * to 3, and loads the current user's details. onViewCreated shows a loading dialog, then, when a
 * stored user exists, sends a details request whose reply goes to WalletCallback holding this
 * fragment. The public loadingDialog field is where that callback can reach the dialog.
 * findCachedViewById caches view lookups by id until onDestroyView clears them.
 */
package app.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.R;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import unnamed.AccountCardClickListener;

/**
 * Account screen with shortcuts to the user's points, wallet, matrix and referrals.
 */
public final class AccountFragment extends Fragment {

    /**
     * Id-to-view cache, created on the first lookup. Clearing it in onDestroyView stops a new view
     * hierarchy from getting views of the old one.
     */
    public HashMap viewCache;
    public LoadingDialog loadingDialog;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        ((CardView) findCachedViewById(ViewIds.cv_my_points)).setOnClickListener(new AccountCardClickListener(0, this));
        ((CardView) findCachedViewById(ViewIds.cv_my_wallet)).setOnClickListener(new AccountCardClickListener(1, this));
        ((CardView) findCachedViewById(ViewIds.cv_my_matrix)).setOnClickListener(new AccountCardClickListener(2, this));
        ((CardView) findCachedViewById(ViewIds.cv_my_referral)).setOnClickListener(new AccountCardClickListener(3, this));
        // Created anew for each view, so every new view gets its own dialog bound to the current
        // activity.
        loadingDialog = new LoadingDialog(getActivity());
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // the loading dialog is optional, the screen works without it
        }
        // With no current user, no request is sent, WalletCallback never runs and the dialog
        // closes here.
        UserCrediential user = CurrentUser.Companion.getCurrentUser(getContext());
            if (user != null) {
                // A fresh request carries only the key and the stored user's id, not the other
                // stored fields.
                UserCrediential userRequest = new UserCrediential();
                userRequest.setApikey("YOUR_API_KEY");
                userRequest.setUser_id(user.getUser_id());

                UserRegister.Companion.userDetails(userRequest, new WalletCallback(this));
            } else {
                loadingDialog.dismiss();
            }
    }

    /**
     * Returns the view with this id, or null while the fragment has no view. A lookup that finds
     * nothing stores null, which reads as a miss, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
