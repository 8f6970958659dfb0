/*
 * Handles two buttons on the OTP verification screen, chosen by kind. Kind 0 checks that an OTP
 * was typed, shows progress, and sends the OTP with the activity's account code to
 * UserRegister.Companion.verifyotp, whose OtpLoginCallback receives the result. Kind 1 restarts
 * the resend countdown and shows its timer text. It then builds a login credential from the
 * account code and password, and hands it to OtpLoginSuccessListener once the Firebase instance ID
 * task succeeds.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ViewIds;
import app.callbacks.OtpLoginCallback;
import app.callbacks.OtpLoginSuccessListener;
import app.callbacks.OtpResendTimer;
import kotlin.jvm.internal.Ref;

import com.alvavia.cashwin.Activity.OTPVerificationActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;


    public OtpClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ( 0 != this.kind) {
            if (1 != this.kind) {
                throw null;
            } else {
                (((OTPVerificationActivity) this.activity).resendTimer = new OtpResendTimer((OTPVerificationActivity) this.activity, 120000L, 1000L)).start();
                TextView textView = (TextView) ((OTPVerificationActivity) this.activity).findViewById(ViewIds.tv_timer);
                textView.setVisibility(View.VISIBLE);
                OTPVerificationActivity otpActivity = (OTPVerificationActivity)this.activity;
                if (otpActivity == null) {
                    throw null;
                } else {
                    // The credential is wrapped in a Ref.ObjectRef so the success listener holds
                    // the same reference and sees the fields set below when it runs later.
                    Ref.ObjectRef<UserCrediential> credentialRef = new Ref.ObjectRef<>();
                    UserCrediential userCrediential = new UserCrediential();
                    credentialRef.element = userCrediential;
                    otpActivity.showProgress();
                    credentialRef.element.setApikey("YOUR_API_KEY");
                    credentialRef.element.setAccount_code(otpActivity.accountCode);
                    credentialRef.element.setPassword(otpActivity.password);
                    Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
                    OtpLoginSuccessListener listener = new OtpLoginSuccessListener(otpActivity, credentialRef);
                    // Registering with TaskExecutors.MAIN_THREAD makes the listener run on the UI
                    // thread once the instance ID is available.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                    return;
                }
            }
        } else {
            OTPVerificationActivity otpActivity = (OTPVerificationActivity) this.activity;
            EditText otpField = (EditText) otpActivity.findViewById(ViewIds.edt_otp);
            // An empty field shows a toast and refocuses the field, then returns before progress
            // is shown or any request is made.
            if (TextUtils.isEmpty(otpField.getText().toString())) {
                Toast.makeText(otpActivity, "Enter Your OTP", Toast.LENGTH_SHORT).show();
                ((EditText) otpActivity.findViewById(ViewIds.edt_otp)).requestFocus();
                return;
            }

            otpActivity.showProgress();
            UserCrediential userCrediential = new UserCrediential();
            userCrediential.setApikey("YOUR_API_KEY");
            userCrediential.setAccount_code(otpActivity.accountCode);
            userCrediential.setOtp(((EditText) otpActivity.findViewById(ViewIds.edt_otp)).getText().toString());
            UserRegister.Companion.verifyotp(userCrediential, new OtpLoginCallback(otpActivity));
        }
    }
}
