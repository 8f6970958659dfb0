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

import w.t.i;
import w.t.l;

/**
 * Endpoint declarations. Every method declares a Content-Type of application/json. Paths have no
 * leading slash and resolve against ApiClient.baseUrl.
 */
public interface ApiService {

    /**
     * Most endpoints use one model class as both argument and reply type, so such a class must
     * hold the request fields and the reply fields together.
     */
    @i("Content-Type: application/json")
    @l("get_all_category")
    w.b<CategoryResponse> getAllCategories(@w.t.a CategoryResponse request);

    @i("Content-Type: application/json")
    @l("add_address")
    w.b<AddAddressResponse> addAddress(@w.t.a AddAddressResponse request);

    /**
     * delete_address and get_all_address share AllAddressResponse, while add_address uses
     * AddAddressResponse on both sides.
     */
    @i("Content-Type: application/json")
    @l("delete_address")
    w.b<AllAddressResponse> deleteAddress(@w.t.a AllAddressResponse request);

    @i("Content-Type: application/json")
    @l("get_all_vendors")
    w.b<Vendors.VendorResponse> getAllVendors(@w.t.a Vendors.VendorRequest request);

    @i("Content-Type: application/json")
    @l("user_matrix_wallet_history")
    w.b<MatrixResponse> getUserMatrixWalletHistory(@w.t.a MatrixResponse request);

    @i("Content-Type: application/json")
    @l("check_kyc")
    w.b<CheckKYCResponse> checkKyc(@w.t.a CheckKYCResponse request);

    /**
     * This endpoint, getUserStatus and getActiveMemberStatus all share UserStatusResponse, so a
     * change to that class touches all three.
     */
    @i("Content-Type: application/json")
    @l("get_active_member_status_from_account_code")
    w.b<UserStatusResponse> getActiveMemberStatusFromAccountCode(@w.t.a UserStatusResponse request);

    @i("Content-Type: application/json")
    @l("membership_all_products")
    w.b<ActivationResponse> getMembershipAllProducts(@w.t.a ActivationResponse request);

    @i("Content-Type: application/json")
    @l("create_ticket")
    w.b<CreatTicketResponse> createTicket(@w.t.a CreatTicketResponse ticketRequest);

    @i("Content-Type: application/json")
    @l("get_order_details")
    w.b<GetOrderDetailsResponse> getOrderDetails(@w.t.a GetOrderDetailsResponse request);

    @i("Content-Type: application/json")
    @l("update_pin")
    w.b<UpdatePinResponse> updatePin(@w.t.a UpdatePinResponse request);

    /**
     * Unlike check_kyc, update_kyc has separate request and reply classes.
     */
    @i("Content-Type: application/json")
    @l("update_kyc")
    w.b<UpdateKYCResponse> updateKyc(@w.t.a UpdateKYCRequest request);

    @i("Content-Type: application/json")
    @l("get_user_status")
    w.b<UserStatusResponse> getUserStatus(@w.t.a UserStatusResponse request);

    /**
     * userLogin, userRegister, forgotPassword, updateProfile, updatePassword, getUserDetails and
     * verifyUser all take UserCrediential and return UserResponse, so changing either class
     * affects all seven.
     */
    @i("Content-Type: application/json")
    @l("user_login")
    w.b<UserResponse> userLogin(@w.t.a UserCrediential request);

    @i("Content-Type: application/json")
    @l("user_wallet_history")
    w.b<PointsHistoryRes> getUserWalletHistory(@w.t.a PointsHistoryRes request);

    /**
     * getCategoryBasedAllProducts, getAllProducts, getNewProducts and getSingleProducts share
     * ProductResponse, so renaming one of its fields affects all four.
     */
    @i("Content-Type: application/json")
    @l("get_category_based_all_products")
    w.b<ProductResponse> getCategoryBasedAllProducts(@w.t.a ProductResponse request);

    @i("Content-Type: application/json")
    @l("get_all_products")
    w.b<ProductResponse> getAllProducts(@w.t.a ProductResponse request);

    @i("Content-Type: application/json")
    @l("user_register")
    w.b<UserResponse> userRegister(@w.t.a UserCrediential request);

    @i("Content-Type: application/json")
    @l("get_new_products")
    w.b<ProductResponse> getNewProducts(@w.t.a ProductResponse request);

    @i("Content-Type: application/json")
    @l("check_block_user")
    w.b<CheckUserBlockResponse> checkBlockUser(@w.t.a CheckUserBlockResponse request);

    @i("Content-Type: application/json")
    @l("forgot_password")
    w.b<UserResponse> forgotPassword(@w.t.a UserCrediential request);

    /**
     * The argument is the type createPayoutLink returns, and the reply is a different type.
     */
    @i("Content-Type: application/json")
    @l("amount_paid_to_user")
    w.b<RazorPayoutModel.ACWwithdrawResponse> amountPaidToUser(@w.t.a RazorPayoutModel.RazorPayoutResponse request);

    @i("Content-Type: application/json")
    @l("profile_update")
    w.b<UserResponse> updateProfile(@w.t.a UserCrediential request);

    @i("Content-Type: application/json")
    @l("order_products")
    w.b<PlaceOrder.OrderProductsResponse> orderProducts(@w.t.a PlaceOrder.OrderProductsResponse request);

    @i("Content-Type: application/json")
    @l("update_password")
    w.b<UserResponse> updatePassword(@w.t.a UserCrediential request);

    /**
     * checkPin and resetPin share TransactionPinRequest and TransactionPinResponse.
     */
    @i("Content-Type: application/json")
    @l("check_pin")
    w.b<TransactionPinResponse> checkPin(@w.t.a TransactionPinRequest request);

    @i("Content-Type: application/json")
    @l("active_member")
    w.b<ActivateMemberResponse> activeMember(@w.t.a ActivateMember request);

    /**
     * This is the only path with a version prefix and a trailing slash. It still resolves against
     * the same base URL as the others.
     */
    @i("Content-Type: application/json")
    @l("v1/payout-links/")
    w.b<RazorPayoutModel.RazorPayoutResponse> createPayoutLink(@w.t.a RazorPayoutModel.RazorPayoutRequest request);


    @i("Content-Type: application/json")
    @l("reset_pin")
    w.b<TransactionPinResponse> resetPin(@w.t.a TransactionPinRequest request);

    @i("Content-Type: application/json")
    @l("get_all_orders")
    w.b<GetAllOrdersResponse> getAllOrders(@w.t.a GetAllOrdersResponse request);

    @i("Content-Type: application/json")
    @l("get_active_member_status")
    w.b<UserStatusResponse> getActiveMemberStatus(@w.t.a UserStatusResponse request);

    @i("Content-Type: application/json")
    @l("get_state_district")
    w.b<StateDistrictResponse> getStateDistrict(@w.t.a StateDistrictResponse request);

    @i("Content-Type: application/json")
    @l("get_all_offers")
    w.b<OffersResponse> getAllOffers(@w.t.a OffersResponse request);

    @i("Content-Type: application/json")
    @l("get_single_products")
    w.b<ProductResponse> getSingleProducts(@w.t.a ProductResponse request);

    @i("Content-Type: application/json")
    @l("user_details")
    w.b<UserResponse> getUserDetails(@w.t.a UserCrediential request);

    @i("Content-Type: application/json")
    @l("user_verify")
    w.b<UserResponse> verifyUser(@w.t.a UserCrediential request);

    /**
     * Shares PointsHistoryRes with getUserWalletHistory.
     */
    @i("Content-Type: application/json")
    @l("user_points_history")
    w.b<PointsHistoryRes> getUserPointsHistory(@w.t.a PointsHistoryRes request);

    @i("Content-Type: application/json")
    @l("get_all_address")
    w.b<AllAddressResponse> getAllAddress(@w.t.a AllAddressResponse request);

    /**
     * Shares CreatTicketResponse with createTicket.
     */
    @i("Content-Type: application/json")
    @l("get_all_ticket")
    w.b<CreatTicketResponse> getAllTickets(@w.t.a CreatTicketResponse request);

    @i("Content-Type: application/json")
    @l("get_inactive_list")
    w.b<InactiveMemberResponse> getInactiveList(@w.t.a InactiveMemberResponse request);

    @i("Content-Type: application/json")
    @l("get_all_slider")
    w.b<SliderResponse> getAllSliders(@w.t.a SliderResponse request);

}
