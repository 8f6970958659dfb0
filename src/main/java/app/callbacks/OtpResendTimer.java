/*
 * Drives the resend countdown on OTPVerificationActivity. While it runs, tv_resend stays disabled
 * and tv_timer shows the time left as minutes and seconds. When it ends, resend is enabled and
 * tv_timer is hidden. Duration and tick spacing come from the constructor arguments.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.OTPVerificationActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class OtpResendTimer extends CountDownTimer {
    public final OTPVerificationActivity activity;

    public OtpResendTimer(OTPVerificationActivity otpVerificationActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = otpVerificationActivity;
    }

    @Override
    public void onFinish() {
        TextView resendView = (TextView) this.activity.findCachedViewById(ViewIds.tv_resend);
        Intrinsics.checkNotNullExpressionValue(resendView, "tv_resend");
        resendView.setEnabled(true);
        TextView timerView = (TextView) this.activity.findCachedViewById(ViewIds.tv_timer);
        Intrinsics.checkNotNullExpressionValue(timerView, "tv_timer");
        // GONE also removes the timer's space from the layout; nothing here makes it visible
        // again.
        timerView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView resendView = (TextView) this.activity.findCachedViewById(ViewIds.tv_resend);
        Intrinsics.checkNotNullExpressionValue(resendView, "tv_resend");
        // Disabling on every tick keeps resend off for the whole countdown.
        resendView.setEnabled(false);
        TextView timerView = (TextView) this.activity.findCachedViewById(ViewIds.tv_timer);
        StringBuilder builder = new StringBuilder("");
        // For 95000 ms, toMinutes gives 1 and toSeconds gives 95, so the second value is 95 - 60 =
        // 35.
        Object[] objArr = {Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))};
        // %02d pads each part to two digits, so 95000 ms shows 01 : 35. Truncation means 59999 ms
        // shows 00 : 59.
        String format = String.format("%02d : %02d", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        timerView.setText(builder.append(format).toString());
    }
}
