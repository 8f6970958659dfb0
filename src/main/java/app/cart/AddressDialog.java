/*
 * Bottom sheet that fetches the current user's saved addresses as soon as its view exists.
 * onViewCreated shows a loading dialog and passes a request through getaddr to
 * AddressListCallback. That callback holds this dialog, so it can reach the public loadingDialog
 * and listener fields. AddressListener is the callback type for a chosen address, and listener
 * stays null until it is set from outside.
 */
package app.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.AllAddressModel;
import com.alvavia.cashwin.Models.AllAddressResponse;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.getaddr;
import com.alvavia.cashwin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class AddressDialog extends BottomSheetDialogFragment {

    public HashMap viewCache;

    public AddressListener listener;
    public LoadingDialog loadingDialog;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_dilogue, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getActivity());
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // the loading dialog is optional, the screen works without it
        }

        UserCrediential user = CurrentUser.Companion.getCurrentUser(getContext());

        AllAddressResponse request = new AllAddressResponse();
        request.setApikey("YOUR_API_KEY");
        // Unlike AccountFragment, this request is sent even with no stored user, carrying a null
        // user id.
        request.setUser_id(user != null ? user.getUser_id() : null);

        new getaddr().getalladdress(request, new AddressListCallback(this));
    }

    /**
     * Same lookup cache as the other screens: it returns null while no view exists and is cleared
     * in onDestroyView.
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

    public interface AddressListener {
        void onAddressSelected(AllAddressModel allAddressModel);
    }
}
