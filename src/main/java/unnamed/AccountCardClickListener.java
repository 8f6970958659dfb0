/*
 * Opens the screen behind the account card that was clicked, choosing it by kind: 0 points
 * history, 1 the wallet, 2 the matrix screen and 3 the refer-matrix screen. Each branch builds an
 * explicit Intent from the host fragment's context and starts it through that fragment, so host
 * must be an AccountFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.cart.AccountFragment;

import com.alvavia.cashwin.Activity.MatrixActivity;
import com.alvavia.cashwin.Activity.PointsHistoryActivity;
import com.alvavia.cashwin.Activity.ReferMatrixActivity;
import com.alvavia.cashwin.Activity.WalletActivity;

public final class AccountCardClickListener implements View.OnClickListener {
    /**
     * Fixed per card when the listener is made; only the values 0 to 3 lead to a screen.
     */
    public final int kind;
    public final Object host;


    public AccountCardClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if ( 0 != this.kind) {
            if ( 1 != this.kind) {
                if ( 2 != this.kind) {
                    if (3 != this.kind) {
                        // Any kind outside 0 to 3 ends here, and throwing null raises a
                        // NullPointerException.
                        throw null;
                    }
                    Intent intent = new Intent(((AccountFragment) this.host).getContext(), ReferMatrixActivity.class);
                    ((AccountFragment) this.host).startActivity(intent);
                    return;
                }
                Intent intent = new Intent(((AccountFragment) this.host).getContext(), MatrixActivity.class);
                ((AccountFragment) this.host).startActivity(intent);
                return;
            }
            Intent intent = new Intent(((AccountFragment) this.host).getContext(), WalletActivity.class);
            ((AccountFragment) this.host).startActivity(intent);
            return;
        }
        Intent intent = new Intent(((AccountFragment) this.host).getContext(), PointsHistoryActivity.class);
        ((AccountFragment) this.host).startActivity(intent);
    }
}
