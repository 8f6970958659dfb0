/*
 * Checks the three product queries against the local test backend: new products, a vendor's
 * products in one category, and a single product by id. It also checks that a failing API reports
 * its error code through onError.
 */
package com.alvavia.cashwin.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestBackend;
import app.TestBackend.Reply;
import app.network.api.ApiCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetProductsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds a product request; the ids passed as null are simply left unset on the request.
     */
    private static ProductResponse request(String productId, String categoryId, String vendorId) {
        ProductResponse p = new ProductResponse();
        p.setApikey("YOUR_API_KEY");
        p.setProduct_id(productId);
        p.setCategory_id(categoryId);
        p.setVendor_id(vendorId);
        return p;
    }

    /** New products, a vendor's products in a category, and one product, as Home, Browse and Detail ask. */
    @Test
    public void catalogIsListedFilteredAndFound() throws Exception {
        Reply reply = new Reply();
        new getProducts().getNewProducts(request(null, null, null), reply);
        ProductResponse fresh = reply.await();
        assertTrue(fresh.getStatus());
        assertFalse(fresh.getResponse().isEmpty());

        reply = new Reply();
        // Vendor 1 in category 1: every returned product must carry both ids.
        new getProducts.getallproducts().getAllProducts(request(null, "1", "1"), reply);
        ProductResponse vendor = reply.await();
        assertFalse(vendor.getResponse().isEmpty());
        for (Products p : vendor.getResponse()) {
            assertEquals("1", p.getVendor_id());
            assertEquals("1", p.getCategory_id());
            // The cart computes its totals from these as integers.
            Integer.parseInt(p.getMrp_price());
            Integer.parseInt(p.getDiscount_price());
        }

        Products first = vendor.getResponse().get(0);
        reply = new Reply();
        // The single-product query with the first product's id returns exactly that product.
        new getProducts.getSingle().getSingleProducts(request(first.getProduct_id(), null, null), reply);
        ProductResponse single = reply.await();
        assertEquals(1, single.getResponse().size());
        assertEquals(first.getName(), single.getResponse().get(0).getName());

        // A one-element array, so the anonymous callback can write the result.
        int[] failed = {0};
        TestBackend.whileApiFails(() -> {
            new getProducts.getallproducts().getAllProducts(request(null, "1", "1"), new ApiCallback() {
                // A success is stored negated, so it can never equal the expected 404.
                @Override public void onSuccess(int code, Object body) { failed[0] = -code; }
                @Override public void onError(int code, Object body) { failed[0] = code; }
            });
            // The wait sits inside the block so the callback arrives while the API is still
            // failing.
            assertTrue(TestBackend.waitFor(() -> failed[0] != 0));
        });
        assertEquals(404, failed[0]);
    }
}
