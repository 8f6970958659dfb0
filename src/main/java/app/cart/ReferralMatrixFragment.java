/*
 * Shows the current user's referral matrix page in a web view and routes back presses through its
 * history. Only when a stored user exists does onViewCreated load the page for the user's account
 * code and configure the web view; without a user, nothing is loaded. Back is handled in two
 * places: WebBackKeyListener while the web view has key focus, and an activity-level callback
 * registered in onCreate that falls back to starting HomeActivity. Both find the web view through
 * findCachedViewById.
 */
package app.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.R;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ReferralMatrixFragment extends Fragment {

    public HashMap viewCache;

    public ReferralMatrixFragment() {
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reffer_matrix, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        UserCrediential user = CurrentUser.Companion.getCurrentUser(getContext());
        // The address is the base taken from the cashwin.web.url system property, or its default,
        // followed by a fixed path and the user's account code.
        if (user != null) {
            ((WebView) findCachedViewById(ViewIds.webView)).loadUrl(System.getProperty("cashwin.web.url", "https://rewards.example/") + "index.php/refferal_tree/Matrix_KLWINJ/" + user.getAccount_code());
            // Script and DOM storage are turned on for the loaded page.
            WebSettings settings = ((WebView) findCachedViewById(ViewIds.webView)).getSettings();
            settings.setJavaScriptEnabled(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setDomStorageEnabled(true);
            settings = ((WebView) findCachedViewById(ViewIds.webView)).getSettings();
            // Overview mode together with a wide viewport fits the page's width to the screen on
            // first load.
            settings.setLoadWithOverviewMode(true);

            settings = ((WebView) findCachedViewById(ViewIds.webView)).getSettings();
            settings.setUseWideViewPort(true);

            WebView webView = (WebView) findCachedViewById(ViewIds.webView);
            settings = webView.getSettings();
            // Pinch zoom is enabled here, while the on-screen zoom buttons are hidden in the next
            // statement.
            settings.setBuiltInZoomControls(true);
            ((WebView) findCachedViewById(ViewIds.webView)).getSettings().setDisplayZoomControls(false);
            ((WebView) findCachedViewById(ViewIds.webView)).setWebViewClient(new ReferralMatrixWebViewClient());
            ((WebView) findCachedViewById(ViewIds.webView)).canGoBack();
            ((WebView) findCachedViewById(ViewIds.webView)).setOnKeyListener(new WebBackKeyListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back leaves to the home screen once the web view has no history left
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            // This callback is enabled, so it always consumes back. When the page still has
            // history, it steps back in the page, as WebBackKeyListener does while the page has key
            // focus.
            @Override
            public void handleOnBackPressed() {
                // With no history left, a new HomeActivity is started. This fragment's activity is
                // not finished here.
                if (!((WebView) ReferralMatrixFragment.this.findCachedViewById(ViewIds.webView)).canGoBack()) {
                    Intent intent = new Intent(ReferralMatrixFragment.this.requireContext(), HomeActivity.class);
                    ReferralMatrixFragment.this.startActivity(intent);
                } else {
                    ((WebView) ReferralMatrixFragment.this.findCachedViewById(ViewIds.webView)).goBack();
                }
            }
        };
        // The callback is registered with this fragment as lifecycle owner. It is therefore active
        // only while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        ComponentActivity activity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, backCallback);
    }

    /**
     * Returns null when no view exists. Entries are dropped in onDestroyView.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
