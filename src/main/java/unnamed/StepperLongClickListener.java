/*
 * On a long press, moves a Stepper by three in one jump through Stepper.changeBy: kind 0 adds 3
 * and kind 1 subtracts 3. Returning true consumes the long press, so Android performs no ordinary
 * click after it.
 */
package unnamed;

import android.view.View;

import com.alvavia.cashwin.CartStorage.Stepper;

public final class StepperLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object stepper;


    public StepperLongClickListener(int kind, Object stepper) {
        this.kind = kind;
        this.stepper = stepper;
    }

    @Override
    public final boolean onLongClick(View view) {
        if ( 0 != this.kind) {
            if (1 != this.kind) {
                // Any other kind raises a NullPointerException.
                throw null;
            } else {
                Stepper.changeBy((Stepper) this.stepper, -3);
                return true;
            }
        } else {
            Stepper.changeBy((Stepper) this.stepper, 3);
            return true;
        }
    }


}
