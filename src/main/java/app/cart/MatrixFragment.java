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
import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.UserCrediential;

import java.util.HashMap;

/**
 * Shows the current user's page in a WebView. Views are looked up through viewCache, which holds
 * entries only for the current view hierarchy.
 */
public final class MatrixFragment extends Fragment {
    public  HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.alvavia.cashwin.R.layout.fragment_matrix, container, false);
    }

    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed. Clearing the cache keeps a
        // recreated view from being served stale references.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState) {
        // With no stored user nothing is loaded, and the WebView keeps its default settings and
        // listeners.
        UserCrediential userCrediential = CurrentUser.Companion.getCurrentUser(getContext());
        if (userCrediential != null) {
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).loadUrl(System.getProperty("cashwin.web.url", "https://rewards.example/") + "index.php/matrix_tree/Matrix_KLWINJ/" + userCrediential.getAccount_code());
            WebView webView_matrix = (WebView) findCachedViewById(ViewIds.webView_matrix);
            WebSettings settings = webView_matrix.getSettings();
            settings.setJavaScriptEnabled(true);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).getSettings().setDomStorageEnabled(true);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).getSettings().setUseWideViewPort(true);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).getSettings().setBuiltInZoomControls(true);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).getSettings().setDisplayZoomControls(false);
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).setWebViewClient(new ScriptClickWebViewClient());
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).canGoBack();
            ((WebView) findCachedViewById(ViewIds.webView_matrix)).setOnKeyListener(new MatrixBackKeyListener(this));
        }
    }

    // Looks up a view of this fragment by id, caching the result
    public View findCachedViewById(int id) {
        // The cache is created on first lookup. After onDestroyView it is emptied but kept, not
        // set to null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no fragment view, null is returned and nothing is cached. A null from
            // findViewById is stored, but since get() then yields null, the next call searches
            // again.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press opens the home screen unless the page has history
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public  void handleOnBackPressed() {
                // The callback is registered with this fragment as lifecycle owner, so it only
                // receives presses while the fragment is started. When the page has history, the
                // press steps back in the page.
                if (true != ((WebView) findCachedViewById(ViewIds.webView_matrix)).canGoBack()) {
                    Intent intent = new Intent(requireContext(), HomeActivity.class);
                    MatrixFragment.this.startActivity(intent);
                } else {
                    ((WebView) findCachedViewById(ViewIds.webView_matrix)).goBack();
                }
            }
        };
        ComponentActivity activity = requireActivity();
        activity.getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
