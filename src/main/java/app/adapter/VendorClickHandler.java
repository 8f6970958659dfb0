/*
 * Forwards a tap on a vendor image to the adapter's VendorClickListener, passing the model
 * captured at bind time; a null listener throws on tap.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.Vendors;

public final class VendorClickHandler implements View.OnClickListener {
	public final VendorAdapter.VendorViewHolder holder;
	public final Vendors.VendorsModel model;

	public VendorClickHandler(VendorAdapter.VendorViewHolder holder, Vendors.VendorsModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public final void onClick(View view) {
		this.holder.adapter.listener.onVendorClick(this.model);
	}
}
