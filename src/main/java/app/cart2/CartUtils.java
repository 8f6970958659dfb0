/*
 * Keeps the cart as one JSON array of Products in a preference, and each call reads or writes the
 * whole array through Gson. addToCart keeps one vendor per cart and merges repeated products by
 * id. getCartItems and findProduct read the array back, and clearCart empties it.
 */
package app.cart2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.alvavia.cashwin.Models.Products;

import common.util.Extensions;

import java.util.ArrayList;
import java.util.Objects;

public final class CartUtils {
    /**
     * Example: with a cart of [p1 from v1, qty 2], adding p1 from v1 stores qty 3 in the same
     * slot. Adding p2 from v1 appends it with qty 1, and anything from v2 clears the cart and
     * saves only that item with qty 1. The stored entry is itemToAdd itself with its quantity
     * overwritten.
     */
    public static final void addToCart(final Context context, final Products itemToAdd, final String vendorId) {
        final String itemsJson = Extensions.readPref(context, "cart_added_items");
        TextUtils.isEmpty(itemsJson);
        final Gson gson = new Gson();
        ArrayList<Products> savedCartProducts;
        String json;
        newCart: {
            if (TextUtils.isEmpty(itemsJson)) {
                savedCartProducts = new ArrayList<>();
            }
            else {
                ArrayList<Products> list = gson.fromJson(itemsJson, new ProductListType().getType());
                if (list.size() > 0) {
                    final int size = list.size();
                    for (int n = 0; n < size; n++) {
                        final Products cartItem = list.get(n);
                        // An item from another vendor replaces the whole cart
                        if (!Objects.equals(vendorId, cartItem.getVendor_id())) {
                            clearCart(context);
                            savedCartProducts = new ArrayList<>();
                            break newCart;
                        }
                        if (Objects.equals(vendorId, cartItem.getVendor_id())) {
                            if (Extensions.textEquals(cartItem.getProduct_id(), itemToAdd.getProduct_id(), false, 2)) {
                                itemToAdd.setQty(cartItem.getQty() + 1);
                                list.set(n, itemToAdd);
                            }
                            else {
                                // A non-matching item leads to an append only after the last entry
                                // is checked, so a matching product further along is updated
                                // instead.
                                if (n != list.size() - 1) {
                                    continue;
                                }
                                itemToAdd.setQty(1);
                                list.add(itemToAdd);
                            }
                            json = gson.toJson(list);
                            Extensions.savePref(context, "cart_added_items", json);
                            return;
                        }
                    }
                    return;
                }
                // An empty saved array falls through to start a fresh cart.
                savedCartProducts = new ArrayList<>();
            }
        }
        itemToAdd.setQty(1);
        savedCartProducts.add(itemToAdd);
        json = gson.toJson(savedCartProducts);
        Extensions.savePref(context, "cart_added_items", json);
    }
    
    /**
     * Returns the first saved item whose product id matches by Extensions.textEquals, or null when
     * there is no cart or no match.
     */
    public static final Products findProduct(final Context context, final String productId) {
        final ArrayList<Products> items = getCartItems(context);
        Products products = null;
        if (items != null) {
            ArrayList<Products> matches = new ArrayList<>();
            for (final Products next : items) {
                if (Extensions.textEquals(next.getProduct_id(), productId, false, 2)) {
                    matches.add(next);
                }
            }
            matches = new ArrayList<>(matches);
            if (matches.size() > 0) {
                products = matches.get(0);
            }
        }
        return products;
    }
    
    /**
     * Returns null rather than an empty list when nothing is stored, including after clearCart, so
     * callers must check for null.
     */
    public static final ArrayList<Products> getCartItems(final Context context) {
        final Gson gson = new Gson();
        final String cartData = Extensions.readPref(context, "cart_added_items");
        if (!TextUtils.isEmpty(cartData)) {
            return gson.fromJson(cartData, new CartListType().getType());
        }
        return null;
    }

    /**
     * Stores an empty string, so getCartItems then returns null and addToCart starts a new list.
     */
    public static final void clearCart(final Context context) {
        Extensions.savePref(context, "cart_added_items", "");
    }
}
