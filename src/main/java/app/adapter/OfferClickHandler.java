/*
 * Click handler for one offer row: a tap forwards the offer captured at bind time to the listener
 * of the holder's adapter.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.OffersModel;

public final class OfferClickHandler implements View.OnClickListener {

    public final OfferAdapter.OfferViewHolder holder;
    public final OffersModel offer;

    public OfferClickHandler(OfferAdapter.OfferViewHolder holder, OffersModel offer){
        super();
        this.holder = holder;
        this.offer = offer;
    }

    public final void onClick( View it) {
            this.holder.adapter.listener.onOfferClick(this.offer);
    }
}
