/*
 * Hands a click on an AddressAdapter row to the adapter's listener with that row's
 * AllAddressModel, so the screen that owns the adapter decides what choosing or deleting an
 * address does.
 */
package unnamed;

import android.view.View;

import app.adapter.AddressAdapter;

import com.alvavia.cashwin.Models.AllAddressModel;

/**
 * Row clicks of AddressAdapter: kind 0 is the delete icon, kind 1 the address card.
 */
public final class AddressClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * An AddressAdapter.AddressViewHolder; its adapter's listener is read at click time, not when
     * this listener is built.
     */
    public final Object holder;
    public final Object address;

    public AddressClickListener(int kind, Object holder, Object address) {
        this.kind = kind;
        this.holder = holder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        if (0 != this.kind) {
            if (1 != this.kind) {
                // Kinds other than 0 and 1 raise a NullPointerException.
                throw null;
            }
            ((AddressAdapter.AddressViewHolder) this.holder).adapter.listener.onAddressClick((AllAddressModel) this.address);
        } else {
            ((AddressAdapter.AddressViewHolder) this.holder).adapter.listener.onAddressDelete((AllAddressModel) this.address);
        }
    }
}
