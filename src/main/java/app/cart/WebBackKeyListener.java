/*
 * Back-key handler for the web view of a ReferralMatrixFragment. On key release it steps back one
 * page and consumes the event while history exists. Otherwise it returns false, so the back key is
 * handled as usual.
 */
package app.cart;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.resources.ViewIds;

public final class WebBackKeyListener implements View.OnKeyListener
{
    public final ReferralMatrixFragment fragment;

    public WebBackKeyListener(ReferralMatrixFragment fragment)
    {
        this.fragment = fragment;
    }

    // Lets the back key navigate back inside the web view while it has history.
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Acting only on ACTION_UP means one press moves back exactly one page; the down event
            // is never consumed.
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                if (((WebView)this.fragment.findCachedViewById(ViewIds.webView)).canGoBack())
                {
                    ((WebView)this.fragment.findCachedViewById(ViewIds.webView)).goBack();
                    return true;
                }
            }
        }

        return false;
    }
}
