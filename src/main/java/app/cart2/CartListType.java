package app.cart2;

import com.alvavia.cashwin.Models.Products;

import java.util.ArrayList;

/**
 * Same type as ProductListType. getCartItems parses with this one, and addToCart with the other.
 */
public final class CartListType extends c.f.c.d0.a<ArrayList<Products>> {}
