/*
 * Builds the home screen from four server lists and rotates a slider. onViewCreated shows a
 * loading dialog and sends requests for categories, offers and new products. Each callback gets
 * this fragment and its own empty list wrapped in a Ref.ObjectRef. onViewCreated also wires the
 * categories button to NavClickListener action 0 and the search field to action 1. onResume
 * requests sliders again each time the screen returns, and onPause stops rotation. Rotation uses
 * shared fields: SliderTimerTask posts runnable to handler, and SliderRunnable moves the pager
 * using sliderIndex.
 */
package app.cart;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Models.CategoryResponse;
import com.alvavia.cashwin.Models.GetCategory;
import com.alvavia.cashwin.Models.OffersResponse;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.SliderResponse;
import com.alvavia.cashwin.Models.getOffers;
import com.alvavia.cashwin.Models.getProducts;
import com.alvavia.cashwin.Models.getSliders;
import com.alvavia.cashwin.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import kotlin.jvm.internal.Ref;

public final class HomeFragment extends Fragment {

    /**
     * Views looked up by id, filled by findCachedViewById. It is cleared in onDestroyView so
     * that a recreated view is looked up again.
     */
    public HashMap viewCache;
    /**
     * Drives the slider and is cancelled in onPause. A cancelled Timer accepts no more tasks, so
     * restarting rotation needs a new one.
     */
    public Timer timer;
    /**
     * SliderTimerTask uses this to move each rotation step onto the handler's thread.
     * SliderTimerTask throws if this or runnable is null when it runs.
     */
    public Handler handler;
    public Runnable runnable;
    /**
     * Next pager position. SliderRunnable resets it to 0 once it passes its maximum.
     */
    public int sliderIndex;
    public final long slideStartDelay = 5000L; // 5 seconds
    /**
     * Same unit as slideStartDelay, so 3 seconds.
     */
    public final long slidePeriod = 3000L;
    public LoadingDialog loadingDialog;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pending slider steps are removed, and the timer stopped, only when both handler and
            // runnable are set.
            if (handler != null &&  runnable != null) {
                handler.removeCallbacks(runnable);
                if (timer != null)
                    timer.cancel();
            }
        } catch (ArithmeticException e) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new empty list on each resume, so an earlier load's list is not reused.
        Ref.ObjectRef sliders = new Ref.ObjectRef();
        sliders.element = new ArrayList<>();

        SliderResponse request = new SliderResponse();
        request.setApikey("YOUR_API_KEY");

        new getSliders().getAllSliders(request, new SliderResponseHandler(this, sliders));
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getActivity());
        try {
            loadingDialog.dialog.show();
        } catch (Exception e) {
            // the loading dialog is optional, the screen works without it
        }

        Ref.ObjectRef categories = new Ref.ObjectRef();
        categories.element = new ArrayList<>();

        CategoryResponse request = new CategoryResponse();
        request.setApikey("YOUR_API_KEY");

        // Each request gets its own list and callback, so the replies fill separate lists.
        new GetCategory().getAllCategory(request, new CategoryCallback(this, categories));

        Ref.ObjectRef offers = new Ref.ObjectRef();
        offers.element = new ArrayList<>();

        OffersResponse offerRequest = new OffersResponse();
        offerRequest.setApikey("YOUR_API_KEY");

        new getOffers().getAllOffers(offerRequest, new OffersResponseHandler(this, offers));

        Ref.ObjectRef products = new Ref.ObjectRef();
        products.element = new ArrayList<>();

        ProductResponse productRequest = new ProductResponse();
        productRequest.setApikey("YOUR_API_KEY");

        new getProducts().getNewProducts(productRequest, new ProductCallback(this, products));

        ((Button) findCachedViewById(ViewIds.btn_categories)).setOnClickListener(new NavClickListener(0, this));
        ((EditText) findCachedViewById(ViewIds.edt_search_products)).setOnClickListener(new NavClickListener(1, this));
    }

    /**
     * Returns null before the view is created or after it is destroyed, which is why the slider
     * step checks the result.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
