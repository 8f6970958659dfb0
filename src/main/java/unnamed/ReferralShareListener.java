/*
 * Handles the share buttons on the referral screen: kind selects the channel and data holds what
 * is shared. Kind 0 copies the referral code from a UserCrediential to the clipboard through the
 * activity's clipData field. Kinds 1 to 6 send data as a String through a package-targeted send, a
 * chooser, an SMS view intent, a looked-up activity or a mailto chooser. Kinds 1, 3, 4 and 6 catch
 * a failed launch, and kind 5 checks for a matching app first; each reports the problem with a
 * long Snackbar on total_reffer_lay.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.ReferralActivity;
import com.alvavia.cashwin.Models.UserCrediential;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;

public final class ReferralShareListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object data;


    public ReferralShareListener(int kind, Object activity, Object data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // These locals are declared before the switch because all cases share one scope; found is
        // set only by kind 5, and the two strings only feed the mailto Uri in kind 6.
        String fragment = null;
        String schemeSpecificPart ="";
        boolean found = false;
        Snackbar snackbar;

        switch (kind) {
            case 0:
                ReferralActivity referralActivity = (ReferralActivity) this.activity;
                String referralCode;
                UserCrediential userCrediential = (UserCrediential) this.data;
                // A null credential does not stop the copy; the clip is then built with a null
                // referral code as its text.
                if (userCrediential != null) {
                    referralCode = userCrediential.getRefferal_code();
                } else {
                    referralCode = null;
                }
                // The clip is stored on the activity first and then read back, so the clipboard
                // receives whatever the activity holds. If there is no ClipboardManager, the copy
                // is skipped but the Copied toast still shows.
                referralActivity.setClipData(ClipData.newPlainText("text", referralCode));
                ClipboardManager clipboardManager = ((ReferralActivity) this.activity).getClipboardManager();
                if (clipboardManager != null) {
                    ReferralActivity currentActivity = (ReferralActivity) this.activity;
                    ClipData clipData = currentActivity.getClipData();
                    if (clipData != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    } else {
                        throw null;
                    }
                }
                Toast.makeText((ReferralActivity) this.activity, "Copied", Toast.LENGTH_LONG).show();
                return;
            case 1:
                ((ReferralActivity) this.activity).getPackageName();
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction("android.intent.action.SEND");
                whatsappIntent.putExtra("android.intent.extra.TEXT", (String) this.data);
                whatsappIntent.setType("text/plain");
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package is not installed, and the catch
                // turns that into a Snackbar.
                whatsappIntent.setPackage("com.whatsapp");
                try {
                    ((ReferralActivity) this.activity).startActivity(whatsappIntent);
                } catch (Exception e) {
                    snackbar = Snackbar.make((ConstraintLayout) ((ReferralActivity) this.activity).findViewById(ViewIds.total_reffer_lay), "Oops!Can't open Whats App right now. Please try again later.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;
            case 2:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", (String) this.data);
                ((ReferralActivity) this.activity).startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
            case 3:
                Intent messengerIntent = new Intent();
                messengerIntent.setAction("android.intent.action.SEND");
                messengerIntent.putExtra("android.intent.extra.TEXT", (String) this.data);
                messengerIntent.setType("text/plain");
                messengerIntent.setPackage("com.facebook.orca");
                try {
                    ((ReferralActivity) this.activity).startActivity(messengerIntent);
                } catch (Exception e) {
                    snackbar = Snackbar.make((ConstraintLayout) ((ReferralActivity) this.activity).findViewById(ViewIds.total_reffer_lay), "Oops!Can't open Facebook messenger right now. Please try again later.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;
            case 4:
                // A VIEW intent typed vnd.android-dir/mms-sms carries the text in the sms_body
                // extra, so it is prefilled in a messaging app's compose screen.
                Intent smsIntent = new Intent("android.intent.action.VIEW");
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.putExtra("sms_body", (String) this.data);
                try {
                    ((ReferralActivity) this.activity).startActivity(smsIntent);
                } catch (Exception e) {
                    snackbar = Snackbar.make((ConstraintLayout) ((ReferralActivity) this.activity).findViewById(ViewIds.total_reffer_lay), "Oops!Can't open messenger right now. Please try again later.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;

            case 5:
                Intent twitterIntent = new Intent("android.intent.action.SEND");
                twitterIntent.putExtra("android.intent.extra.TEXT", (String) this.data);
                twitterIntent.setType("text/plain");
                PackageManager packageManager = ((ReferralActivity) this.activity).getPackageManager();
                // Instead of fixing a package, this lists the activities that can handle a
                // text/plain send. It takes the first one whose package name starts with the
                // target prefix and points the intent at that exact activity with setClassName.
                Iterator<ResolveInfo> it = packageManager.queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResolveInfo resolveInfo = it.next();
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.startsWith("com.twitter.android")) {
                        twitterIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        found = true;
                        break;
                    }
                }
                // found stays false when no listed activity matched, including when the query
                // returns an empty list; in that case only the Snackbar is shown.
                if (found) {
                    ((ReferralActivity) this.activity).startActivity(twitterIntent);
                    break;
                } else {
                    Snackbar.make((ConstraintLayout) ((ReferralActivity) this.activity).findViewById(ViewIds.total_reffer_lay), "Twitter app isn't found", Snackbar.LENGTH_LONG).show();
                    break;
                }
            case 6:
                // SENDTO with a mailto Uri limits the chooser to email handlers; the subject and
                // body go in as extras.
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", schemeSpecificPart, fragment));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Play game & EarnMoney");
                emailIntent.putExtra("android.intent.extra.TEXT", (String) this.data);
                try {
                    ((ReferralActivity) this.activity).startActivity(Intent.createChooser(emailIntent, "Play game & EarnMoney"));
                } catch (Exception e) {
                    snackbar = Snackbar.make((ConstraintLayout) ((ReferralActivity) this.activity).findViewById(ViewIds.total_reffer_lay), "Oops!Can't open Email right now. Please try again later.", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;
            default:
                // Kinds outside 0 to 6 throw a NullPointerException.
                throw null;
        }
    }
}
