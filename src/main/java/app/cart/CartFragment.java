/*
 * Shows the shopping cart saved as JSON in the "cart_added_items" preference, totals it, and takes
 * the user through checkout. onViewCreated loads the list into a CartAdapter and runs
 * calculateTotals. For a stored user, it also shows a loader and requests the user's details
 * through PointsCallback. The buy button checks the account status and the shown points, then
 * starts AddressActivity (request 15) or PaymentOptionsActivity (request 5). onActivityResult
 * stores the chosen billing address id or builds and posts the order. Totals, addressId and
 * vendorId are fields shared between these steps, and views are reached through
 * findCachedViewById.
 */
package app.cart;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.cart2.CartListType;
import app.resources.ViewIds;
import app.ui.progress.LoadingDialog;

import com.alvavia.cashwin.Activity.AddressActivity;
import com.alvavia.cashwin.Activity.HomeActivity;
import com.alvavia.cashwin.Activity.PaymentOptionsActivity;
import com.alvavia.cashwin.Models.CurrentUser;
import com.alvavia.cashwin.Models.PlaceOrder;
import com.alvavia.cashwin.Models.Products;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserRegister;
import com.alvavia.cashwin.R;
import com.google.gson.Gson;

import common.util.Extensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifImageView;

/**
 * The view must be created before calculateTotals or the click handlers run, because both reach
 * views through findCachedViewById, which returns null while the fragment has no root view.
 */
public final class CartFragment extends Fragment
{
    /**
     * Maps boxed view ids to views found under the fragment's root. findCachedViewById builds it
     * lazily and onDestroyView clears it.
     */
    public HashMap viewCache;
    public CartAdapter cartAdapter;
    /**
     * Set from each cart product while the order is built, so the vendor of the last product in
     * the list is the one sent. It starts as "0".
     */
    public String vendorId = "0";
    /**
     * Replaced by a new LoadingDialog on each showLoader call, and null until the first one.
     */
    public LoadingDialog loader;
    /**
     * calculateTotals fills these, except addressId, which comes from the bill_address_id result
     * and stays 0 until one arrives. grandTotal is the amount the checkout intents and the order
     * carry.
     */
    public int deliveryCharge, totalDiscount, totalMrp, grandTotal, totalPoints, addressId;
    /**
     * Holds the most recent activation dialog built by the buy button when the account is missing
     * or inactive.
     */
    public Dialog dialog;

    // Hides the loading dialog if one was created.
    public static final void dismissLoading(CartFragment fragment){
        // The null check is needed because loader is only assigned once showLoader has run.
        if(fragment.loader != null){
            fragment.loader.dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the cache drops the views of the destroyed hierarchy, so a recreated view is
        // looked up afresh instead of returning stale instances.
        HashMap cache = this.viewCache;
        if (cache != null)
        {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        ((RecyclerView)this.findCachedViewById(ViewIds.rcv_cart_products)).setLayoutManager(new LinearLayoutManager(this.getContext()));
        Context context = this.getContext();
        ArrayList cart_items = null;
        Context cxt = this.getContext();
        Gson gson = new Gson();
        // An empty or missing preference leaves cart_items null, and that null list is what the
        // adapter receives.
        String data = Extensions.readPref(cxt, "cart_added_items");
        if (!TextUtils.isEmpty(data))
        {
            // CartListType supplies the generic list type, so Gson builds the element objects that
            // later code casts to Products.
            Object parsed = gson.fromJson(data, (new CartListType()).getType());
            cart_items = (ArrayList) parsed;
        }

        // Wraps this fragment so item actions from the adapter can reach it. The adapter receives
        // it together with the parsed list.
        ActionForwarder actionForwarder=new ActionForwarder(this);

        cartAdapter = new CartAdapter(
                context,
                cart_items,
                actionForwarder
        );

        ((RecyclerView)this.findCachedViewById(ViewIds.rcv_cart_products)).setAdapter(cartAdapter);
        // Totals are computed after the adapter is set. calculateTotals reads the preference again
        // rather than reusing the list parsed above.
        this.calculateTotals();
        UserCrediential userDetails = CurrentUser.Companion.getCurrentUser(getContext());
        // Only a stored user gets a details request. The loader is shown just before the request
        // is sent, and PointsCallback receives the reply.
        if(userDetails != null){
            this.showLoader();
            UserCrediential userCrediential = new UserCrediential();
            userCrediential.setApikey("YOUR_API_KEY");
            userCrediential.setUser_id(userDetails.getUser_id());
            UserRegister.Companion.userDetails(userCrediential, new PointsCallback(this));
        }

        ((Button)this.findCachedViewById(ViewIds.btn_buynow)).setOnClickListener(new View.OnClickListener()

                                                                              {
                                                                                  // Re-reads the current user on every click, so a
                                                                                  // login or activation since the view was created is
                                                                                  // taken into account.
                                                                                  public final void onClick(View v)
                                                                                  {
                                                                                      UserCrediential userDetails=CurrentUser.Companion.getCurrentUser(getContext());
                                                                                      // No user, or status "0": show the activation dialog instead of going to checkout.
                                                                                      if(userDetails == null || Extensions.textEquals(userDetails.getStatus(),"0",false,2))
                                                                                      {
                                                                                          CartFragment fragment = CartFragment.this;
                                                                                          // ObjectRef is a mutable holder that carries the
                                                                                          // current user into ActivationClickListener.
                                                                                          Ref.ObjectRef<UserCrediential> ref = new Ref.ObjectRef<>();
                                                                                          ref.element = CurrentUser.Companion.getCurrentUser(fragment.getContext());
                                                                                          Context ctx = fragment.getContext();

                                                                                          fragment.dialog = new Dialog(ctx, R.style.AnimateDialog);
                                                                                          fragment.dialog.setContentView(R.layout.alert_active_buy);
                                                                                          TextView activate = (TextView) fragment.dialog.findViewById(R.id.btn_activate_now);
                                                                                          final TextView cancel = (TextView) fragment.dialog.findViewById(R.id.btn_cancel);
                                                                                          activate.setOnClickListener(new ActivationClickListener(fragment, ref));
                                                                                          cancel.setOnClickListener(new CancelClickListener(fragment));
                                                                                          // ColorDrawable(0) is fully transparent, so only the
                                                                                          // layout's own drawing shows behind the dialog
                                                                                          // content.
                                                                                          ColorDrawable background = new ColorDrawable(0);
                                                                                          // requireNonNull throws if the dialog has no window,
                                                                                          // before show is reached.
                                                                                          Window window = (Window) Objects.requireNonNull(fragment.dialog.getWindow());
                                                                                          window.setBackgroundDrawable(background);
                                                                                          fragment.dialog.show();
                                                                                      }
                                                                                      else
                                                                                      {
                                                                                          // The points the cart needs, as computed by the last
                                                                                          // calculateTotals run.
                                                                                          int pointsRequired = totalPoints;
                                                                                          TextView pointsView = ((TextView)CartFragment.this.findCachedViewById(ViewIds.tv_acw_point));
                                                                                          String acw_points = pointsView.getText().toString();

                                                                                          // Parses the shown points as a base-10 int; stays null when the text is not a valid number.
                                                                                          Integer parsedPoints = null;
                                                                                          int length = acw_points.length();
                                                                                          parse:
                                                                                          if (length != 0) {
                                                                                              // A first character below '0' must be a sign
                                                                                              // followed by at least one more character. A lone
                                                                                              // sign or any other character leaves parsedPoints
                                                                                              // null, and empty text never enters this block.
                                                                                              char firstChar = acw_points.charAt(0);
                                                                                              // The most negative value allowed:
                                                                                              // -Integer.MAX_VALUE for a positive number and
                                                                                              // Integer.MIN_VALUE for a negative one. Digits are
                                                                                              // accumulated as negatives so that Integer.MIN_VALUE
                                                                                              // fits.
                                                                                              int limitForMaxRadixValue2 = -2147483647;
                                                                                              boolean isNegative = false;
                                                                                              int start;
                                                                                              if (firstChar < '0') {
                                                                                                  if (length == 1) {
                                                                                                      break parse;
                                                                                                  }
                                                                                                  if (firstChar == '-') {
                                                                                                      limitForMaxRadixValue2 = Integer.MIN_VALUE;
                                                                                                      isNegative = true;
                                                                                                      start = 1;
                                                                                                  } else if (firstChar == '+') {
                                                                                                      start = 1;
                                                                                                  } else {
                                                                                                      break parse;
                                                                                                  }
                                                                                              } else {
                                                                                                  start = 0;
                                                                                              }

                                                                                              // Starts at a first-pass bound. The first time the
                                                                                              // accumulator drops below it, the bound is replaced
                                                                                              // by the limit divided by 10, and dropping below
                                                                                              // that ends the parse with no result.
                                                                                              int limitBeforeMul = -59652323;
                                                                                              int accumulated = 0;
                                                                                              // For example, "120" goes 0, -1, -12, -120 and is
                                                                                              // negated to 120 when the text runs out, while "-5"
                                                                                              // ends at -5 and is kept as is.
                                                                                              while (true)
                                                                                              {
                                                                                                  if (start >= length)
                                                                                                  {
                                                                                                      if (isNegative)
                                                                                                      {
                                                                                                          parsedPoints = accumulated;
                                                                                                      } else {
                                                                                                          parsedPoints = -accumulated;
                                                                                                      }
                                                                                                      break;
                                                                                                  }

                                                                                                  int digit = Character.digit((int)acw_points.charAt(start), 10);
                                                                                                  // Any non-digit leaves parsedPoints null, so "12a"
                                                                                                  // counts as unparseable.
                                                                                                  if (digit < 0) {
                                                                                                      break;
                                                                                                  }

                                                                                                  if (accumulated < limitBeforeMul) {
                                                                                                      if (limitBeforeMul != -59652323) {
                                                                                                          break;
                                                                                                      }

                                                                                                      limitBeforeMul = limitForMaxRadixValue2 / 10;
                                                                                                      if (accumulated < limitBeforeMul) {
                                                                                                          break;
                                                                                                      }
                                                                                                  }

                                                                                                  accumulated *= 10;
                                                                                                  // If subtracting the digit would go past the limit,
                                                                                                  // the value overflows and parsedPoints stays null.
                                                                                                  if (accumulated < limitForMaxRadixValue2 + digit) {
                                                                                                      break;
                                                                                                  }

                                                                                                  accumulated -= digit;
                                                                                                  ++start;
                                                                                              }
                                                                                          }

                                                                                          // Checkout continues only when the shown points
                                                                                          // cover totalPoints, and equal counts pass: 10
                                                                                          // required with "10" shown goes ahead.
                                                                                          if (parsedPoints != null && pointsRequired <= parsedPoints.intValue())
                                                                                          {
                                                                                              TextView addressView = ((TextView) CartFragment.this.findCachedViewById(ViewIds.tv_address));
                                                                                              // With no address shown yet, AddressActivity is
                                                                                              // asked first. Its result fills tv_address in
                                                                                              // onActivityResult.
                                                                                              if (TextUtils.isEmpty(addressView.getText().toString()))
                                                                                              {
                                                                                                  Context context = getContext();
                                                                                                  Intent intent = new Intent(context, AddressActivity.class);
                                                                                                  intent.putExtra("address_code", "0");
                                                                                                  intent.putExtra("Total_Amount", String.valueOf(grandTotal));
                                                                                                  CartFragment fragment = CartFragment.this;
                                                                                                  // Request code 15 marks the address flow.
                                                                                                  // Total_Amount travels as text.
                                                                                                  fragment.startActivityForResult(intent, 15);
                                                                                              } else {
                                                                                                  Context context = getContext();
                                                                                                  Intent intent = new Intent(context, PaymentOptionsActivity.class);
                                                                                                  TextView selectedAddress = (TextView) CartFragment.this.findCachedViewById(ViewIds.tv_address);
                                                                                                  intent.putExtra("user_address", selectedAddress.getText().toString());
                                                                                                  intent.putExtra("Total_Amount", String.valueOf(grandTotal));
                                                                                                  CartFragment fragment = CartFragment.this;
                                                                                                  // Request code 5 is the one onActivityResult turns
                                                                                                  // into an order.
                                                                                                  fragment.startActivityForResult(intent, 5);
                                                                                              }
                                                                                          } else {
                                                                                              // Also reached when the points text does not parse.
                                                                                              // A duration of 0 is Toast.LENGTH_SHORT.
                                                                                              Toast.makeText((Context)getContext(), (CharSequence) "Your ACW Point is Low", 0).show();
                                                                                          }
                                                                                      }
                                                                                  }
                                                                              }

        );
        ((Button)this.findCachedViewById(ViewIds.btn_continue_shopping)).setOnClickListener(new View.OnClickListener()
                                                                                     {
                                                                                         public final void onClick(View v)
                                                                                         {
                                                                                             Context context = getContext();
                                                                                             Intent intent = new Intent(context, HomeActivity.class);
                                                                                             // Starts HomeActivity on top of the current activity
                                                                                             // without finishing it.
                                                                                             startActivity(intent);
                                                                                         }
                                                                                     }

        );
    }

    /**
     * Returns the view for an id under the fragment's root and caches it, or returns null when
     * there is no root view. A null result is stored too, but since get then returns null, the
     * lookup is simply repeated next time.
     */
    public View findCachedViewById(int viewId)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null)
        {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public final void showLoader() {
        // Each call replaces loader, so dismissLoading only reaches the most recent dialog.
        this.loader = new LoadingDialog(getActivity());
        LoadingDialog dialogue = this.loader;
        // Any exception from show is swallowed: the caller carries on, and no loader appears.
        try {
            dialogue.dialog.show();
        }
        catch (Exception ignored){
        }
    }

    /**
     * Recomputes the totals from the saved cart and fills the summary views. An empty or missing
     * cart instead hides the summary, shows the empty animation and toasts. Example: one item with
     * discount "90", MRP "100", points "5" and qty 2 gives totalDiscount 180, totalMrp 200,
     * totalPoints 10, delivery 50 and grandTotal 230.
     */
    @SuppressLint({"SetTextI18n"})
    public final void calculateTotals() {
        ArrayList cart_items = null;
        Context context = getContext();
        Gson gson = new Gson();
        String data = Extensions.readPref(context, "cart_added_items");
        if(!TextUtils.isEmpty(data)){
            Object parsed = gson.fromJson(data, (new CartListType().getType()));
            cart_items = (ArrayList) parsed;
        }

        if(cart_items == null){
            cart_items = new ArrayList();
        }

        // Totals are reset before summing so repeated calls do not accumulate. grandTotal is not
        // reset and only changes when the cart has items.
        totalDiscount = 0;
        totalMrp = 0;
        deliveryCharge = 0;
        totalPoints = 0;

        if(cart_items.size() > 0)
        {
            ArrayList cart_products = (ArrayList)cart_items;
            Iterator iterator = cart_products.iterator();

            while(iterator.hasNext())
            {
                Products product = (Products)iterator.next();
                String discountPrice;
                if(product != null)
                {
                    discountPrice = product.getDiscount_price();
                }
                else
                {
                    discountPrice = null;
                }

                // An empty discount price counts at the MRP, as the placed order does.
                int price = Integer.parseInt(discountPrice != null && discountPrice.length() != 0 ? discountPrice : product.getMrp_price());
                // totalDiscount sums what is charged per line (price times quantity), not the
                // amount saved.
                totalDiscount = price * (Integer)product.getQty() + this.totalDiscount;

                // Prices and points are stored as strings, and Integer.parseInt throws
                // NumberFormatException on any non-numeric value.
                price = Integer.parseInt(product.getMrp_price());
                totalMrp =  price * (Integer)product.getQty() + this.totalMrp;

                price = Integer.parseInt(product.getUse_point());
                // Required points scale with quantity in the same way.
                this.totalPoints = price * (Integer)product.getQty() + this.totalPoints;
            }

            ((TextView)this.findCachedViewById(ViewIds.tv_discont_price)).setText(("\u20b9 " + this.totalDiscount));
            ((TextView)this.findCachedViewById(ViewIds.tv_mrp)).setText(("\u20b9 " + this.totalMrp));
            // Delivery is free from 800 upward, otherwise it costs 50.
            if(totalDiscount >= 800){
                ((TextView)this.findCachedViewById(ViewIds.tv_delivery_charge)).setText("0");
                deliveryCharge = 0;
            }
            else{
                ((TextView)this.findCachedViewById(ViewIds.tv_delivery_charge)).setText("50");
                deliveryCharge = 50;
            }
            // For example, 780 charged gives a grandTotal of 830, while 800 gives 800.
            grandTotal = totalDiscount + deliveryCharge;
            ((TextView)this.findCachedViewById(ViewIds.tv_sub_total)).setText(("\u20b9 "+this.grandTotal));
            ((GifImageView)this.findCachedViewById(ViewIds.empty_gif)).setVisibility(View.GONE);
            ((ConstraintLayout)this.findCachedViewById(ViewIds.lay_cart_fragment)).setVisibility(View.VISIBLE);
        }
        else {
            ((ConstraintLayout)this.findCachedViewById(ViewIds.lay_cart_fragment)).setVisibility(View.GONE);
            ((GifImageView)this.findCachedViewById(ViewIds.empty_gif)).setVisibility(View.VISIBLE);
            // In the empty case grandTotal keeps whatever value an earlier call left.
            Toast.makeText(getContext(), "Cart is Empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the two checkout results. Request 5 with RESULT_OK (-1) turns the saved cart into an
     * order, and a result code of 15 applies the address picked in AddressActivity.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data)
    {
        if (requestCode == 5)
        {
            if (resultCode == -1)
            {
                if (data != null)
                {
                    String payment_type = data.getStringExtra("payment_type");
                    String payment_status = data.getStringExtra("payment_status");
                    String user_delivery_address_id = data.getStringExtra("delivery_address_id");
                    ArrayList cart_items = null;
                    Context context = getContext();
                    Gson gson = new Gson();
                    // The cart is read from the preference again here, so the order reflects the
                    // saved items at payment time.
                    String data_temp = Extensions.readPref(context, "cart_added_items");
                    if(!TextUtils.isEmpty(data_temp)){
                        Object parsed = gson.fromJson(data_temp, (new CartListType().getType()));
                        cart_items = (ArrayList) parsed;
                    }
                    // The loader is shown before the order is built, and PlaceOrderCallback
                    // receives the server reply.
                    showLoader();
                    ArrayList cart_products=null;

                    cart_products = (ArrayList)cart_items;
                    if(cart_products.size() > 0)
                    {
                        // Each cart line becomes one order line holding the product id, the
                        // quantity as text and the charged price, chosen the same way as in
                        // calculateTotals.
                        ArrayList<PlaceOrder.PlaceOrderProducts> longArrayList = new ArrayList<>();
                        Iterator iterator = cart_products.iterator();

                        while(iterator.hasNext())
                        {
                            Products cartProduct = (Products)iterator.next();
                            PlaceOrder.PlaceOrderProducts products = new PlaceOrder.PlaceOrderProducts();
                            products.setProduct_id(cartProduct.getProduct_id());

                            vendorId = cartProduct.getVendor_id();
                            products.setQty(String.valueOf(cartProduct.getQty()));
                            String str_price =  cartProduct.getDiscount_price();
                            String price;
                            if(str_price != null && str_price.length() != 0)
                            {
                                price = cartProduct.getDiscount_price();
                            }
                            else
                            {
                                price = cartProduct.getMrp_price();
                            }

                            products.setPrice(price);
                            longArrayList.add(products);
                        }
                        UserCrediential user_details = null;
                        Context context_temp = getContext();
                        user_details = CurrentUser.Companion.getCurrentUser(context_temp);
                        // Without a stored user, nothing is sent.
                        if(user_details != null)
                        {
                            // A grandTotal of 0 stops here, and no order is posted.
                            if((this.grandTotal == 0))
                            {
                                return;
                            }
                            PlaceOrder.OrderProductsResponse responceData = new PlaceOrder.OrderProductsResponse();
                            responceData.setApikey("YOUR_API_KEY");
                            responceData.setUser_id(user_details.getUser_id());
                            responceData.setVendor_id(vendorId);
                            responceData.setCountry_code(user_details.getCountry_code());
                            responceData.setMobile(user_details.getMobile());
                            // Billing uses addressId from the address result, which is 0 if none
                            // arrived.
                            responceData.setBilling_address(String.valueOf(addressId));
                            // "-1" means the delivery address is the billing address.
                            responceData.setDelivery_address(user_delivery_address_id.equals("-1") ? String.valueOf(addressId) : user_delivery_address_id);
                            responceData.setPayment_mode(payment_type);
                            responceData.setPayment_status(payment_status);
                            // The paid amount is grandTotal, the charged total plus delivery.
                            responceData.setPaid_amount(String.valueOf(grandTotal));
                            responceData.setProducts(longArrayList);
                            new PlaceOrder().GetOrderProducts(responceData, new PlaceOrderCallback(this));
                        }
                    }
                }
            }
        } else if (resultCode == 15)
        {
            // Shows the address block and stores the chosen billing address id. Integer.parseInt
            // throws if bill_address_id is missing or not numeric.
            if (data != null)
            {
                ((LinearLayout)this.findCachedViewById(ViewIds.lay_address)).setVisibility(View.VISIBLE);
                TextView addressView = ((TextView)this.findCachedViewById(ViewIds.tv_address));
                addressView.setText(data.getStringExtra("user_address"));
                String billAddressId = data.getStringExtra("bill_address_id");
                addressId = Integer.parseInt(billAddressId);
            }
        }
    }


}
