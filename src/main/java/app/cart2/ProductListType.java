/*
 * Gson type token for ArrayList<Products>, used by addToCart to parse the cart.
 */
package app.cart2;

import com.alvavia.cashwin.Models.Products;

import java.util.ArrayList;

public final class ProductListType extends com.google.gson.reflect.TypeToken<ArrayList<Products>> {}
