package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.ActivationModel;

/**
 * Forwards a tap on an activation card to the adapter's listener, passing the model bound with
 * that row.
 */
public final class ActivationClickListener implements View.OnClickListener {
    public final ActivationAdapter.ActivationViewHolder holder;
    public final ActivationModel model;

    public ActivationClickListener(ActivationAdapter.ActivationViewHolder activationViewHolder, ActivationModel activationModel) {
        this.holder = activationViewHolder;
        this.model = activationModel;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so replacing adapter.listener also affects rows
        // already bound.
        this.holder.adapter.listener.onActivationClick(this.model);
    }
}
