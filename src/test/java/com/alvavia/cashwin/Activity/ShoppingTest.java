/*
 * Walks the shopping screens against the local backend's seeded catalog: categories, then vendors,
 * then products, along with the cart bar, in-list search, product detail and global search. The
 * static helpers are shared with other tests. open moves on to the screen an activity last
 * started, reusing its intent. row lays a list out tall enough that the requested row is bound.
 * tap clicks inside a row and drains the main looper. products follows the real path from a
 * category name and vendor index to that shop's product list. Cart state persists in the
 * cart_added_items preference, which is why a product from a second shop replaces the first shop's
 * lines.
 */
package com.alvavia.cashwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.TestBackend;
import app.resources.ViewIds;

import common.util.Extensions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9 browse, J10 product detail, J11 search, against the local backend's catalog (stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started once more for each test, before any screen asks it for data.
        TestBackend.start();
    }

    /** Builds the screen that from asked for last and waits for its first reply. */
    public static <T extends Activity> T open(Activity from, Class<T> screen, int list) throws InterruptedException {
        // Takes the intent that from started last and checks it targets the expected screen. It
        // then builds that screen with the same intent, so extras such as ids carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        // The list's adapter stays null until the first backend reply arrives, so this polls for
        // it.
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) next.findViewById(list)).getAdapter() != null));
        return next;
    }

    /** Row pos of a list, laid out in full so that every row has a view. */
    public static View row(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        // A measure spec of 0 is UNSPECIFIED with size 0 in both directions. The 10000-pixel-tall
        // layout that follows binds every row, since findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * A child of 0 means the row itself is clicked; any other value is the id of a view inside the
     * row.
     */
    public static void tap(View root, int list, int pos, int child) {
        View row = row(root, list, pos);
        (child == 0 ? row : row.findViewById(child)).performClick();
        // Runs the work the click posted to the main thread, so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the screen shows. */
    public static String texts(View view) {
        // Depth-first walk that appends the text of each shown TextView, one per line. This
        // includes buttons and edit fields, which are TextViews too.
        StringBuilder all = new StringBuilder();
        // isShown is false if this view or any ancestor is not visible, so hidden texts are
        // skipped.
        if (view instanceof TextView && view.isShown()) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so texts and row reach every view on the screen.
        return a.getWindow().getDecorView();
    }

    /** The cart bar sits under the list (else below the screen). */
    private static boolean docked(Activity a, int bar, int list) {
        // The bar counts as docked only when its top is constrained to the list's bottom.
        return ((ConstraintLayout.LayoutParams) a.findViewById(bar).getLayoutParams()).topToBottom == list;
    }

    private static ProductActivity products(String category, int vendor) throws InterruptedException {
        // Starts from the real categories screen so the whole navigation path is exercised.
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) categories.findViewById(ViewIds.rcv_categories)).getAdapter() != null));
        RecyclerView list = categories.findViewById(ViewIds.rcv_categories);
        // Taps each row whose category name matches. If none matches, nothing is started and the
        // open call below fails its assertion.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (text(row(list, ViewIds.rcv_categories, i), ViewIds.tv_category_name).equals(category)) tap(list, ViewIds.rcv_categories, i, 0);
        VendorActivity vendors = open(categories, VendorActivity.class, ViewIds.recycle_vendor);
        // Taps the shop image of the vendor at the given index, which is what opens that shop's
        // products.
        tap(root(vendors), ViewIds.recycle_vendor, vendor, ViewIds.img_shop);
        return open(vendors, ProductActivity.class, ViewIds.rcv_products);
    }

    @Test
    public void browseAddsToTheCartAndViewCartShowsTheLines() throws Exception {
        ProductActivity shop = products("Grocery", 0);
        View screen = root(shop);
        assertEquals("Shops of Grocery, first Fresh Mart: its two products", 2, ((RecyclerView) shop.findViewById(ViewIds.rcv_products)).getAdapter().getItemCount());
        assertEquals("Basmati Rice", text(row(screen, ViewIds.rcv_products, 0), ViewIds.tv_product_name));
        // Values come from the seeded catalog and must change with it.
        assertEquals("₹ 60", text(row(screen, ViewIds.rcv_products, 0), ViewIds.tv_saved_amount));

        // A first add creates the cart, so the bar becomes docked under the list.
        tap(screen, ViewIds.rcv_products, 0, ViewIds.pro_btn_add);
        assertEquals("1 items", text(screen, ViewIds.cart_size));
        assertEquals("₹590", text(screen, ViewIds.cart_price));
        assertTrue(docked(shop, ViewIds.cart_lay, ViewIds.rcv_products));
        // Add then two plus taps gives three of the second product, which the price message below
        // spells out. cart_size counts lines, not units.
        tap(screen, ViewIds.rcv_products, 1, ViewIds.pro_btn_add);
        tap(screen, ViewIds.rcv_products, 1, ViewIds.img_plus);
        tap(screen, ViewIds.rcv_products, 1, ViewIds.img_plus);
        assertEquals("2", text(screen, ViewIds.txt_count));
        assertEquals("2 items", text(screen, ViewIds.cart_size));
        assertEquals("590 + 3 x 140", "₹1010", text(screen, ViewIds.cart_price));

        ((SearchView) shop.findViewById(ViewIds.product_search)).setQuery("dal", false);
        // Filtering is awaited until the list shrinks to its single match.
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) shop.findViewById(ViewIds.rcv_products)).getAdapter().getItemCount() == 1));
        assertEquals("Toor Dal", text(row(screen, ViewIds.rcv_products, 0), ViewIds.tv_product_name));
        ((SearchView) shop.findViewById(ViewIds.product_search)).setQuery("qwxz", false);
        // A query with no match empties the list, and clearing the query brings both products
        // back.
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) shop.findViewById(ViewIds.rcv_products)).getAdapter().getItemCount() == 0));
        ((SearchView) shop.findViewById(ViewIds.product_search)).setQuery("", false);
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) shop.findViewById(ViewIds.rcv_products)).getAdapter().getItemCount() == 2));

        // view_cart opens the cart screen, whose list must show both lines.
        shop.findViewById(ViewIds.view_cart).performClick();
        CartActivity cart = open(shop, CartActivity.class, ViewIds.rcv_cart_products);
        String shown = texts(root(cart));
        assertTrue(shown, shown.contains("Basmati Rice") && shown.contains("Toor Dal"));
    }

    @Test
    public void aQuantityOfZeroTakesTheLineOutAndTheRowOffersAddAgain() throws Exception {
        // Adds both products, then a minus on a line at quantity one takes it to zero.
        ProductActivity shop = products("Grocery", 0);
        View screen = root(shop);
        tap(screen, ViewIds.rcv_products, 0, ViewIds.pro_btn_add);
        tap(screen, ViewIds.rcv_products, 1, ViewIds.pro_btn_add);
        tap(screen, ViewIds.rcv_products, 0, ViewIds.img_minus);
        View rice = row(screen, ViewIds.rcv_products, 0);
        assertEquals(View.VISIBLE, rice.findViewById(ViewIds.pro_btn_add).getVisibility());
        assertEquals(View.INVISIBLE, rice.findViewById(ViewIds.stepper).getVisibility());
        // Dropping to zero removes the line from the cart but not the product from the shop's
        // list.
        assertEquals("the row stays in the list", 2, ((RecyclerView) shop.findViewById(ViewIds.rcv_products)).getAdapter().getItemCount());
        assertEquals("1 items", text(screen, ViewIds.cart_size));
        // The stored cart no longer holds the removed product.
        assertFalse(Extensions.readPref(shop, "cart_added_items").contains("Basmati Rice"));

        // the same on the product detail (ProductCartAdapter)
        ProductDescriptionActivity detail = Robolectric.buildActivity(ProductDescriptionActivity.class,
                new Intent().putExtra("Product_Id", "1")).setup().get();
        // The detail screen uses a different adapter and ids, so the same zero-quantity rule is
        // checked there.
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) detail.findViewById(ViewIds.rcv_product_description)).getAdapter() != null));
        tap(root(detail), ViewIds.rcv_product_description, 0, ViewIds.pro_btn_add1);
        assertEquals(View.VISIBLE, row(root(detail), ViewIds.rcv_product_description, 0).findViewById(ViewIds.stepper_des).getVisibility()); // in stock: 40
        // The minus tap after a single add drops the line to zero again.
        tap(root(detail), ViewIds.rcv_product_description, 0, ViewIds.img_minus);
        View line = row(root(detail), ViewIds.rcv_product_description, 0);
        assertEquals(View.VISIBLE, line.findViewById(ViewIds.pro_btn_add1).getVisibility());
        assertEquals(View.INVISIBLE, line.findViewById(ViewIds.stepper_des).getVisibility());
        assertFalse(Extensions.readPref(detail, "cart_added_items").contains("Basmati Rice"));
    }

    @Test
    public void anotherShopsProductStartsANewCart() throws Exception {
        // Fills the cart from the first Grocery shop, then opens the second one.
        ProductActivity fresh = products("Grocery", 0);
        tap(root(fresh), ViewIds.rcv_products, 0, ViewIds.pro_btn_add);
        ProductActivity daily = products("Grocery", 1);
        // The new shop's screen keeps the bar undocked because the stored cart belongs to the
        // other shop.
        assertFalse("another shop's cart: the bar waits below the screen", docked(daily, ViewIds.cart_lay, ViewIds.rcv_products));
        tap(root(daily), ViewIds.rcv_products, 0, ViewIds.pro_btn_add);
        String cart = Extensions.readPref(daily, "cart_added_items");
        // Adding here replaces the cart rather than merging: only Coconut Oil remains, and the bar
        // docks.
        assertTrue(cart, cart.contains("Coconut Oil") && !cart.contains("Basmati Rice"));
        assertEquals("1 items", text(root(daily), ViewIds.cart_size));
        assertEquals("₹250", text(root(daily), ViewIds.cart_price));
        assertTrue(docked(daily, ViewIds.cart_lay, ViewIds.rcv_products));
    }

    @Test
    public void aShopWithoutProductsSaysSo() throws Exception {
        // The extras open a shop directly; the seed gives this category and vendor no products,
        // and the screen reports that with a toast.
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("Category_Id", "2").putExtra("Vendor_Id", "1")).setup().get();
        // Polls because the toast only appears after the backend replies.
        assertTrue(TestBackend.waitFor(() -> "Products are coming soon".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void detailShowsTheProductAndItsCartBar() throws Exception {
        ProductDescriptionActivity detail = Robolectric.buildActivity(ProductDescriptionActivity.class,
                new Intent().putExtra("Product_Id", "7")).setup().get();
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) detail.findViewById(ViewIds.rcv_product_description)).getAdapter() != null));
        View screen = root(detail);
        assertEquals("Power Bank", text(row(screen, ViewIds.rcv_product_description, 0), ViewIds.tv_product_name1));
        assertEquals("₹ 1199", text(row(screen, ViewIds.rcv_product_description, 0), ViewIds.tv_offer_price1));
        // One image in the pager for this product.
        assertEquals(1, ((ViewPager) detail.findViewById(ViewIds.viewpager)).getAdapter().getCount());
        tap(screen, ViewIds.rcv_product_description, 0, ViewIds.pro_btn_add1);
        tap(screen, ViewIds.rcv_product_description, 0, ViewIds.img_plus);
        assertEquals("1", text(screen, ViewIds.txt_count));
        // The cart price is twice the 1199 offer price after the add and one plus tap.
        assertEquals("₹2398", text(screen, ViewIds.cart_price));
        assertTrue(docked(detail, ViewIds.cart_lay_des, ViewIds.rcv_product_description));
        detail.findViewById(ViewIds.view_cart).performClick();
        String shown = texts(root(open(detail, CartActivity.class, ViewIds.rcv_cart_products)));
        assertTrue(shown, shown.contains("Power Bank"));
        ProductActivity gadgets = products("Electronics", 0); // the Power Bank's own shop, Gadget Point
        assertTrue(docked(gadgets, ViewIds.cart_lay, ViewIds.rcv_products));
        // Adding Earphones from the same shop keeps the Power Bank line, so the cart shows two
        // lines.
        tap(root(gadgets), ViewIds.rcv_products, 1, ViewIds.pro_btn_add);
        assertEquals("Earphones", text(row(root(gadgets), ViewIds.rcv_products, 1), ViewIds.tv_product_name));
        assertEquals("2 items", text(root(gadgets), ViewIds.cart_size));
    }

    @Test
    public void anUnknownProductShowsTheDetailsMessage() throws Exception {
        Robolectric.buildActivity(ProductDescriptionActivity.class, new Intent().putExtra("Product_Id", "999")).setup();
        // An unknown product id yields the backend's empty reply, which the screen shows as the
        // toast "empty".
        assertTrue(TestBackend.waitFor(() -> "empty".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void searchListsEveryProductAndATapOpensItsDetail() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> ((RecyclerView) search.findViewById(ViewIds.rcv_all_products)).getAdapter() != null));
        // The search screen lists all ten seeded products, with Earphones at index 7.
        assertEquals(10, ((RecyclerView) search.findViewById(ViewIds.rcv_all_products)).getAdapter().getItemCount());
        assertEquals("Earphones", text(row(root(search), ViewIds.rcv_all_products, 7), ViewIds.tv_product_name));
        // Tapping the row's layout opens the detail screen for that product, carried in the
        // started intent.
        tap(root(search), ViewIds.rcv_all_products, 7, ViewIds.const_search_lay);
        ProductDescriptionActivity detail = open(search, ProductDescriptionActivity.class, ViewIds.rcv_product_description);
        assertEquals("Earphones", text(row(root(detail), ViewIds.rcv_product_description, 0), ViewIds.tv_product_name1));
    }
}
