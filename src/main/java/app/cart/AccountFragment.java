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

    public HashMap _$_findViewCache;
    public LoadingDialog loadingDialog;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        ((CardView) _$_findCachedViewById(ViewIds.cv_my_points)).setOnClickListener(new AccountCardClickListener(0, this));
        ((CardView) _$_findCachedViewById(ViewIds.cv_my_wallet)).setOnClickListener(new AccountCardClickListener(1, this));
        ((CardView) _$_findCachedViewById(ViewIds.cv_my_matrix)).setOnClickListener(new AccountCardClickListener(2, this));
        ((CardView) _$_findCachedViewById(ViewIds.cv_my_referral)).setOnClickListener(new AccountCardClickListener(3, this));
        // Showing the dialog may fail, and the screen continues without it.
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
                // Only apikey and user_id are set on this request.
                UserCrediential userRequest = new UserCrediential();
                userRequest.setApikey("YOUR_API_KEY");
                userRequest.setUser_id(user.getUser_id());

                UserRegister.Companion.userDetails(userRequest, new WalletCallback(this));
            } else {
                loadingDialog.dismiss();
            }
    }

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
