/*
 * Declares the server endpoints as a Retrofit interface; ApiClient turns it into a proxy whose
 * methods each return an unsent Call. Every method POSTs its argument as a JSON body through the
 * Gson converter to a path relative to the client's base URL, and decodes the reply into the
 * Call's type. Most methods send and receive the same model class, so one object carries both the
 * request fields and the parsed result; the rest pair a separate request type. A Call runs only on
 * execute() or enqueue() and runs once; clone() gives a fresh copy for a retry.
 */
package app.network.api;

import com.alvavia.cashwin.Models.ActivateMember;
import com.alvavia.cashwin.Models.ActivateMemberResponse;
import com.alvavia.cashwin.Models.ActivationResponse;
import com.alvavia.cashwin.Models.AddAddressResponse;
import com.alvavia.cashwin.Models.AllAddressResponse;
import com.alvavia.cashwin.Models.CategoryResponse;
import com.alvavia.cashwin.Models.CheckKYCResponse;
import com.alvavia.cashwin.Models.CheckUserBlockResponse;
import com.alvavia.cashwin.Models.CreatTicketResponse;
import com.alvavia.cashwin.Models.GetAllOrdersResponse;
import com.alvavia.cashwin.Models.GetOrderDetailsResponse;
import com.alvavia.cashwin.Models.InactiveMemberResponse;
import com.alvavia.cashwin.Models.MatrixResponse;
import com.alvavia.cashwin.Models.OffersResponse;
import com.alvavia.cashwin.Models.PlaceOrder;
import com.alvavia.cashwin.Models.PointsHistoryRes;
import com.alvavia.cashwin.Models.ProductResponse;
import com.alvavia.cashwin.Models.RazorPayoutModel;
import com.alvavia.cashwin.Models.SliderResponse;
import com.alvavia.cashwin.Models.StateDistrictResponse;
import com.alvavia.cashwin.Models.TransactionPinRequest;
import com.alvavia.cashwin.Models.TransactionPinResponse;
import com.alvavia.cashwin.Models.UpdateKYCRequest;
import com.alvavia.cashwin.Models.UpdateKYCResponse;
import com.alvavia.cashwin.Models.UpdatePinResponse;
import com.alvavia.cashwin.Models.UserCrediential;
import com.alvavia.cashwin.Models.UserResponse;
import com.alvavia.cashwin.Models.UserStatusResponse;
import com.alvavia.cashwin.Models.Vendors;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The path has no leading slash, so it is appended to the base URL's path; a leading '/' would
     * instead replace that path from the host onward.
     */
    @Headers("Content-Type: application/json")
    @POST("get_all_category")
    Call<CategoryResponse> getAllCategories(@Body CategoryResponse request);

    @Headers("Content-Type: application/json")
    @POST("add_address")
    Call<AddAddressResponse> addAddress(@Body AddAddressResponse request);

    @Headers("Content-Type: application/json")
    @POST("delete_address")
    Call<AllAddressResponse> deleteAddress(@Body AllAddressResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_all_vendors")
    Call<Vendors.VendorResponse> getAllVendors(@Body Vendors.VendorRequest request);

    @Headers("Content-Type: application/json")
    @POST("user_matrix_wallet_history")
    Call<MatrixResponse> getUserMatrixWalletHistory(@Body MatrixResponse request);

    @Headers("Content-Type: application/json")
    @POST("check_kyc")
    Call<CheckKYCResponse> checkKyc(@Body CheckKYCResponse request);

    /**
     * UserStatusResponse is both body and result here, in getUserStatus and in
     * getActiveMemberStatus; the three differ only in path, and the fields a caller sets decide
     * what the server receives.
     */
    @Headers("Content-Type: application/json")
    @POST("get_active_member_status_from_account_code")
    Call<UserStatusResponse> getActiveMemberStatusFromAccountCode(@Body UserStatusResponse request);

    @Headers("Content-Type: application/json")
    @POST("membership_all_products")
    Call<ActivationResponse> getMembershipAllProducts(@Body ActivationResponse request);

    @Headers("Content-Type: application/json")
    @POST("create_ticket")
    Call<CreatTicketResponse> createTicket(@Body CreatTicketResponse ticketRequest);

    @Headers("Content-Type: application/json")
    @POST("get_order_details")
    Call<GetOrderDetailsResponse> getOrderDetails(@Body GetOrderDetailsResponse request);

    @Headers("Content-Type: application/json")
    @POST("update_pin")
    Call<UpdatePinResponse> updatePin(@Body UpdatePinResponse request);

    /**
     * Sends UpdateKYCRequest but decodes UpdateKYCResponse, whereas checkKyc uses CheckKYCResponse
     * in both roles.
     */
    @Headers("Content-Type: application/json")
    @POST("update_kyc")
    Call<UpdateKYCResponse> updateKyc(@Body UpdateKYCRequest request);

    @Headers("Content-Type: application/json")
    @POST("get_user_status")
    Call<UserStatusResponse> getUserStatus(@Body UserStatusResponse request);

    /**
     * Seven methods send UserCrediential and decode UserResponse: login, register, forgot
     * password, profile update, password update, user details and verify. Gson leaves out null
     * object fields by default, so only the object fields a caller fills are sent. Primitive
     * fields always go out with their value, such as 0 for an unset int.
     */
    @Headers("Content-Type: application/json")
    @POST("user_login")
    Call<UserResponse> userLogin(@Body UserCrediential request);

    /**
     * Shares PointsHistoryRes with getUserPointsHistory; only the path tells the two requests
     * apart.
     */
    @Headers("Content-Type: application/json")
    @POST("user_wallet_history")
    Call<PointsHistoryRes> getUserWalletHistory(@Body PointsHistoryRes request);

    /**
     * One of four methods on ProductResponse, with getAllProducts, getNewProducts and
     * getSingleProducts.
     */
    @Headers("Content-Type: application/json")
    @POST("get_category_based_all_products")
    Call<ProductResponse> getCategoryBasedAllProducts(@Body ProductResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_all_products")
    Call<ProductResponse> getAllProducts(@Body ProductResponse request);

    @Headers("Content-Type: application/json")
    @POST("user_register")
    Call<UserResponse> userRegister(@Body UserCrediential request);

    @Headers("Content-Type: application/json")
    @POST("get_new_products")
    Call<ProductResponse> getNewProducts(@Body ProductResponse request);

    @Headers("Content-Type: application/json")
    @POST("check_block_user")
    Call<CheckUserBlockResponse> checkBlockUser(@Body CheckUserBlockResponse request);

    @Headers("Content-Type: application/json")
    @POST("forgot_password")
    Call<UserResponse> forgotPassword(@Body UserCrediential request);

    /**
     * The body type is the same RazorPayoutModel.RazorPayoutResponse that createPayoutLink
     * decodes, so its result can be passed straight in here.
     */
    @Headers("Content-Type: application/json")
    @POST("amount_paid_to_user")
    Call<RazorPayoutModel.ACWwithdrawResponse> amountPaidToUser(@Body RazorPayoutModel.RazorPayoutResponse request);

    @Headers("Content-Type: application/json")
    @POST("profile_update")
    Call<UserResponse> updateProfile(@Body UserCrediential request);

    /**
     * OrderProductsResponse is both the order sent and the reply decoded.
     */
    @Headers("Content-Type: application/json")
    @POST("order_products")
    Call<PlaceOrder.OrderProductsResponse> orderProducts(@Body PlaceOrder.OrderProductsResponse request);

    @Headers("Content-Type: application/json")
    @POST("update_password")
    Call<UserResponse> updatePassword(@Body UserCrediential request);

    /**
     * checkPin and resetPin both send TransactionPinRequest and decode TransactionPinResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("check_pin")
    Call<TransactionPinResponse> checkPin(@Body TransactionPinRequest request);

    @Headers("Content-Type: application/json")
    @POST("active_member")
    Call<ActivateMemberResponse> activeMember(@Body ActivateMember request);

    /**
     * Despite its version segment and trailing slash this path is still relative. It resolves
     * under the base URL's path like every other method here and goes to the same host.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/payout-links/")
    Call<RazorPayoutModel.RazorPayoutResponse> createPayoutLink(@Body RazorPayoutModel.RazorPayoutRequest request);


    @Headers("Content-Type: application/json")
    @POST("reset_pin")
    Call<TransactionPinResponse> resetPin(@Body TransactionPinRequest request);

    /**
     * Both body and result are GetAllOrdersResponse; getOrderDetails uses GetOrderDetailsResponse
     * the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("get_all_orders")
    Call<GetAllOrdersResponse> getAllOrders(@Body GetAllOrdersResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_active_member_status")
    Call<UserStatusResponse> getActiveMemberStatus(@Body UserStatusResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_state_district")
    Call<StateDistrictResponse> getStateDistrict(@Body StateDistrictResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_all_offers")
    Call<OffersResponse> getAllOffers(@Body OffersResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_single_products")
    Call<ProductResponse> getSingleProducts(@Body ProductResponse request);

    @Headers("Content-Type: application/json")
    @POST("user_details")
    Call<UserResponse> getUserDetails(@Body UserCrediential request);

    @Headers("Content-Type: application/json")
    @POST("user_verify")
    Call<UserResponse> verifyUser(@Body UserCrediential request);

    @Headers("Content-Type: application/json")
    @POST("user_points_history")
    Call<PointsHistoryRes> getUserPointsHistory(@Body PointsHistoryRes request);

    /**
     * get_all_address and delete_address both use AllAddressResponse, while add_address uses
     * AddAddressResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("get_all_address")
    Call<AllAddressResponse> getAllAddress(@Body AllAddressResponse request);

    /**
     * Shares CreatTicketResponse with createTicket, so one model parses both replies.
     */
    @Headers("Content-Type: application/json")
    @POST("get_all_ticket")
    Call<CreatTicketResponse> getAllTickets(@Body CreatTicketResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_inactive_list")
    Call<InactiveMemberResponse> getInactiveList(@Body InactiveMemberResponse request);

    @Headers("Content-Type: application/json")
    @POST("get_all_slider")
    Call<SliderResponse> getAllSliders(@Body SliderResponse request);

}
