package app.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.progress.LoadingDialog;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.GetAllOrdersResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getorders;
import com.alvavia.cashwin.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a loading dialog and requests the current user's orders. The response goes to an
 * OrdersResponseHandler holding this fragment.
 */
public final class OrdersFragment extends Fragment {
    public   LoadingDialog progressDialog;
    public    String trackLink;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy so a recreated view is looked up
        // afresh.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState) {
        String userId = null;

        // Also kept in progressDialog, so the dialog stays reachable after this method returns.
        LoadingDialog loadingDialog = progressDialog = new LoadingDialog(getActivity());
        try {
            // If showing fails, the exception is swallowed and the request below is still sent.
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // a failure to show the dialog is ignored
        }

        UserCrediential userCrediential = CurrentUser.Companion.getCurrentUser(getContext());
        new ArrayList<>();
        GetAllOrdersResponse ordersRequest = new GetAllOrdersResponse();

        ordersRequest.setApikey("YOUR_API_KEY");
        // Without a stored user, user_id is sent as null.
        if (userCrediential != null) {
            userId = userCrediential.getUser_id();
        }
        ordersRequest.setUser_id(userId);

        new getorders().getallorder(ordersRequest, new OrdersResponseHandler(this));
    }

    // Looks up a view of this fragment by id, caching the result
    public View findCachedViewById(int id) {
        // Lookups before the view exists return null and are not cached.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
