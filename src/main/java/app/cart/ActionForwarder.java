package app.cart;

import app.adapter.CartAdapter;

/**
 * Adapter listener that recomputes the cart fragment's totals each time the adapter reports a cart
 * change.
 */
public final class ActionForwarder implements CartAdapter.CartUpdateListener {
    public final CartFragment cartFragment;

    @Override
    public void onCartUpdated() {
        this.cartFragment.calculateTotals();
    }

    public ActionForwarder(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }
}
