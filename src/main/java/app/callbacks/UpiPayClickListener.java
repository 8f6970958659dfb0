/*
 * Builds a UPI payment link from the current user's name and the activity's total amount, then
 * opens it through an app chooser. The payment result returns to PaymentOptionsActivity under
 * request code 1005. A ten-digit random number is appended to both the tid and tr values, so they
 * share the same suffix. With no current user the click has no effect; a missing name or amount
 * throws a NullPointerException.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alvavia.cashwin.Activity.PaymentOptionsActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class UpiPayClickListener implements View.OnClickListener {
    public final PaymentOptionsActivity activity;

    public UpiPayClickListener(PaymentOptionsActivity paymentOptionsActivity) {
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        // A null user ends the click with nothing shown.
        UserCrediential user = CurrentUser.Companion.getCurrentUser(this.activity.getApplicationContext());
        if (user != null) {
            Random random = new Random();
            String[] digits = new String[10];
            // Each of the ten slots gets a digit from nextInt(10). The joined text always has ten
            // characters and may start with 0; for example, digits 0,4,7,1,9,2,8,3,5,6 give
            // 0471928356.
            for (int i = 0; i <= 9; i++) {
                digits[i] = Integer.toString(random.nextInt(10));
            }
            String randomNumber = digits[0] + digits[1] + digits[2] + digits[3] + digits[4] + digits[5] + digits[6] + digits[7] + digits[8] + digits[9];
            PaymentOptionsActivity paymentOptionsActivity = this.activity;
            String name = user.getName();
            if (name != null) {
                String amount = this.activity.getTotalAmount();
                if (amount != null) {
                    if (paymentOptionsActivity != null) {
                        if (name == null) {
                            Intrinsics.checkNotNullParameter(name, "name");
                            throw null;
                        } else if (amount == null) {
                            Intrinsics.checkNotNullParameter(amount, "amount");
                            throw null;
                        } else if (randomNumber != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("name ");
                            sb.append(name);
                            sb.append("--up--payee@example--Example Payment--");
                            sb.append(amount);
                            Log.e("main ", sb.toString());
                            // appendQueryParameter percent-encodes each value, so spaces in the
                            // name or note are escaped. am carries the amount text as given, and
                            // cu fixes the currency as INR.
                            Uri uri = Uri.parse("upi://pay").buildUpon()
                                    .appendQueryParameter("pa", "payee@example")
                                    .appendQueryParameter("pn", name)
                                    .appendQueryParameter("tid", "exampletid" + randomNumber)
                                    .appendQueryParameter("tr", "exampletr" + randomNumber)
                                    .appendQueryParameter("tn", "Example Payment")
                                    .appendQueryParameter("am", amount)
                                    .appendQueryParameter("cu", "INR")
                                    .appendQueryParameter("refUrl", "Example App").build();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(uri);
                            Intent chooser = Intent.createChooser(intent, "Pay with");
                            if (intent.resolveActivity(paymentOptionsActivity.getPackageManager()) != null) {
                                // 1005 is the request code the activity receives the payment
                                // outcome under.
                                paymentOptionsActivity.startActivityForResult(chooser, 1005);
                            } else {
                                // This toast is the only response when no app can handle the
                                // UPI link.
                                Toast.makeText(paymentOptionsActivity, "No Upi Pay found, please install Any Upi Payment to continue", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            Intrinsics.checkNotNullParameter(randomNumber, "payRandomnumber");
                            throw null;
                        }
                    }
                    throw null;
                }
                // A null total amount throws here, before any link is built.
                Intrinsics.throwNpe();
                throw null;
            }
            // A null user name throws here.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
