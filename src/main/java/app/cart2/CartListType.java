/*
 * Gson type token for ArrayList<Products>, used by getCartItems to deserialize the cart.
 */
package app.cart2;

import com.alvavia.cashwin.Models.Products;

import java.util.ArrayList;

public final class CartListType extends com.google.gson.reflect.TypeToken<ArrayList<Products>> {}
