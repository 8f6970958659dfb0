/*
 * Click handler for ProductDescriptionActivity, which must be the target. Action 0, the toolbar
 * arrow, sends a back press through the activity's back dispatcher. Action 1, the cart bar, starts
 * CartActivity.
 */
package com.alvavia.cashwin.Activity;

import android.content.Intent;
import android.view.View;

public final class ProductDescriptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public ProductDescriptionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v){
        switch (action) {
            case 0:
                ((ProductDescriptionActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Intent intent = new Intent((ProductDescriptionActivity)this.target, CartActivity.class);
                ((ProductDescriptionActivity)this.target).startActivity(intent);
                break;
            // Any other action code throws a NullPointerException.
            default:throw null;
        }
    }
}
