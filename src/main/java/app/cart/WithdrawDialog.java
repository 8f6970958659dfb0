/*
 * Bottom sheet for picking a withdrawal amount. onViewCreated gives eight buttons a
 * WithdrawClickListener: indices 0 to 5 for the amount buttons, 6 for cancel and 7 for confirm,
 * each holding this dialog. The public fields walletBalance, selectedIndex and listener are the
 * state those listeners can read and change. AmountListener is the callback type that takes an
 * amount together with its selected index.
 */
package app.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.resources.ViewIds;

import com.alvavia.cashwin.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import unnamed.WithdrawClickListener;

public final class WithdrawDialog extends BottomSheetDialogFragment {

    public HashMap viewCache;

    public AmountListener listener;
    /**
     * Zero until it is set from outside this class.
     */
    public int walletBalance;
    /**
     * Defaults to 0, the same value as the first amount button's index, until it is changed.
     */
    public int selectedIndex;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_request, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        ((Button) findCachedViewById(ViewIds.btn_five_hundred)).setOnClickListener(new WithdrawClickListener(0, this));
        ((Button) findCachedViewById(ViewIds.btn_thousand)).setOnClickListener(new WithdrawClickListener(1, this));
        ((Button) findCachedViewById(ViewIds.btn_two_thousand)).setOnClickListener(new WithdrawClickListener(2, this));
        ((Button) findCachedViewById(ViewIds.btn_five_thousand)).setOnClickListener(new WithdrawClickListener(3, this));
        ((Button) findCachedViewById(ViewIds.btn_ten_thousand)).setOnClickListener(new WithdrawClickListener(4, this));
        ((Button) findCachedViewById(ViewIds.btn_twenty_five_thousand)).setOnClickListener(new WithdrawClickListener(5, this));
        ((Button) findCachedViewById(ViewIds.btn_cancel)).setOnClickListener(new WithdrawClickListener(6, this));
        ((Button) findCachedViewById(ViewIds.btn_confirm)).setOnClickListener(new WithdrawClickListener(7, this));
    }

    /**
     * Returns null without a view. Entries are dropped in onDestroyView, so a recreated sheet
     * looks its buttons up again.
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

    public interface AmountListener {
        void onAmountSelected(int amount, int selectedIndex);
    }
}
