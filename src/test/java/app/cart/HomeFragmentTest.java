/*
 * Robolectric tests of the Home tab of HomeActivity against the local backend's catalog. setUp
 * starts the backend, builds the activity and waits until the category list, offers, newest
 * products and banner slider all have adapters. The tests then count rows, read texts and tap rows
 * through ShoppingTest's helpers. After each tap they check which activity was started and its
 * extra, through next(). Each call of next() takes one started intent, so the checks must follow
 * the taps in order.
 */
package app.cart;

import static com.alvavia.cashwin.Activity.ShoppingTest.row;
import static com.alvavia.cashwin.Activity.ShoppingTest.tap;
import static com.alvavia.cashwin.Activity.ShoppingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.TestBackend;
import app.resources.ViewIds;

import com.alvavia.cashwin.Activity.CategoriesActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Activity.ProductDescriptionActivity;
import com.alvavia.cashwin.Activity.SearchActivity;
import com.alvavia.cashwin.Activity.ShoppingTest;
import com.alvavia.cashwin.Activity.VendorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: the Home tab of HomeActivity, against the local backend's catalog. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private HomeActivity home;
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        screen = home.getWindow().getDecorView();
        // The wait covers every list the tests read, so no assertion runs before its catalog reply
        // is handled.
        assertTrue(TestBackend.waitFor(() -> adapter(ViewIds.rcv_shop_by_category) != null && adapter(ViewIds.rcv_offers) != null
                && adapter(ViewIds.rcv_home_products) != null && ((ViewPager) home.findViewById(ViewIds.view_pager)).getAdapter() != null));
    }

    private RecyclerView.Adapter<?> adapter(int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter();
    }

    private Intent next(String screenName) {
        // Robolectric queues each started activity; this takes the oldest one not yet read.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screenName, intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTabShowsTheCatalogAndEachPartOpensItsScreen() {
        // The backend's catalog has four categories, and row 1 is Fashion.
        assertEquals(4, adapter(ViewIds.rcv_shop_by_category).getItemCount());
        assertEquals("Fashion", text(row(screen, ViewIds.rcv_shop_by_category, 1), ViewIds.tv_category_name));
        assertEquals(2, adapter(ViewIds.rcv_offers).getItemCount());
        assertEquals("the six newest products, newest first", 6, adapter(ViewIds.rcv_home_products).getItemCount());
        assertEquals("Dish Wash Gel", text(row(screen, ViewIds.rcv_home_products, 0), ViewIds.tv_product_name));

        tap(screen, ViewIds.rcv_shop_by_category, 1, 0);
        // The second category row carries Category_Id 2 to VendorActivity.
        assertEquals("2", next(VendorActivity.class.getName()).getStringExtra("Category_Id"));
        tap(screen, ViewIds.rcv_offers, 0, 0);
        // Offer 0 and the first home product open ProductDescriptionActivity with product ids 7
        // and 10.
        assertEquals("7", next(ProductDescriptionActivity.class.getName()).getStringExtra("Product_Id"));
        tap(screen, ViewIds.rcv_home_products, 0, 0);
        assertEquals("10", next(ProductDescriptionActivity.class.getName()).getStringExtra("Product_Id"));
        home.findViewById(ViewIds.btn_categories).performClick();
        next(CategoriesActivity.class.getName());
        home.findViewById(ViewIds.edt_search_products).performClick();
        next(SearchActivity.class.getName());
    }

    @Test
    public void sliderAdvancesByItselfAndATapListsTheShopsOfItsCategory() throws Exception {
        ViewPager slider = home.findViewById(ViewIds.view_pager);
        assertEquals(2, slider.getAdapter().getCount());
        // the first tick (after 5 s) shows page 0 again, the next (3 s later) page 1
        assertTrue(TestBackend.waitFor(() -> slider.getCurrentItem() == 1) || TestBackend.waitFor(() -> slider.getCurrentItem() == 1));

        slider.getChildAt(0).findViewById(ViewIds.imageView2).performClick();
        Intent intent = next(VendorActivity.class.getName());
        // Tapping the first banner's image opens VendorActivity for that banner's category, id 1.
        assertEquals("1", intent.getStringExtra("Category_Id"));
        VendorActivity shops = Robolectric.buildActivity(VendorActivity.class, intent).setup().get();
        // VendorActivity requests the shops of that category; its adapter is set only once the
        // reply is in.
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) shops.findViewById(ViewIds.recycle_vendor)).getAdapter() != null));
        assertEquals("Grocery's two shops", 2, ((RecyclerView) shops.findViewById(ViewIds.recycle_vendor)).getAdapter().getItemCount());
    }
}
