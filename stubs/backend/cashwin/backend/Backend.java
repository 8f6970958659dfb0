/*
 * Local stand-in for two hosts that can't be had here: the app's backend (the endpoints of
 * app/network/api/ApiService.java, served as POST /index.php/Json/<path>) and Razorpay's payout-link
 * API (POST /v1/payout-links/). One JDK HttpServer on 127.0.0.1; state is kept in memory while it
 * runs, seeded from stubs/backend/seed.json (catalog only: no accounts, no money). Every reply
 * carries "status"; a business failure is HTTP 200 with "status": false and a "message".
 *
 * Rules it keeps:
 * - user_register makes an inactive member (status "0", mobile not yet verified) with account code
 *   ACW<100000+id> and its own referral code, under the member whose referral code it gives. OTPs
 *   (register, login while unverified, forgot_password, reset_pin) are random, kept per member and
 *   written to this server's log: SMS can't be had here.
 * - Activation (active_member) is the app's purchase check: a member becomes active ("1") only
 *   there, paid either from the payer's wallet (price + 18% GST, as the app computes it; the payer
 *   is leader_user_id when given, else the member) or by a payment the app reports (a non-empty
 *   payment_status). The member gets reward points equal to the price.
 * - Commission: when a member is activated with a membership product of price P, the uplines on its
 *   referral chain get P * LEVEL_RATES[k-1] / 100 rupees (integer), k = 1 for the referrer up to
 *   k = 5, i.e. 10%, 5%, 3%, 2%, 1%; credited to wallet_balance and total_commission.
 * - A membership runs MEMBERSHIP_DAYS from activation and asks for REFERRALS active direct
 *   referrals; get_user_status reports what remains of both.
 * - Orders are priced from the catalog (discount_price, delivery 50 below 800, as the cart does),
 *   take use_point * qty reward points and the stock; a wallet payment debits the wallet and is
 *   refused when it falls short. Only active members may order or withdraw.
 * - A list with no rows (get_all_address, get_all_orders) is a failure, as the app reads it. The back office
 *   can't be had, so an order is shipped ("2", with a tracking page on this server) once it has been listed.
 * - KYC: update_kyc submits ("1"); the back office can't be had, so a submission is verified ("2")
 *   the next time check_kyc is asked.
 * - Payout links are recorded (no money moves); amount_paid_to_user debits the wallet once per link.
 */
package cashwin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public final class Backend {
    static final int[] LEVEL_RATES = {10, 5, 3, 2, 1};
    static final int MEMBERSHIP_DAYS = 365, REFERRALS = 3, NEW_PRODUCTS = 6;
    static final String API = "/index.php/Json/";
    static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList("user_details", "profile_update", "get_user_status",
            "check_block_user", "add_address", "get_all_address", "order_products", "get_all_orders", "user_wallet_history",
            "user_points_history", "amount_paid_to_user", "check_pin", "reset_pin", "update_pin", "active_member",
            "user_matrix_wallet_history", "get_inactive_list", "check_kyc", "update_kyc", "create_ticket", "get_all_ticket"));

    static final class User {
        String id, accountCode, referralCode, name, username, email, countryCode, mobile, password, token, state,
                district, pin, referrerId, otp, kycStatus = "0";
        boolean active, verified;
        int wallet, points, commission, price;
        long activatedAt;
        JsonObject kyc;
        final List<JsonObject> walletRows = new ArrayList<>(), pointRows = new ArrayList<>(), tickets = new ArrayList<>();
    }

    /** The last OTP given to each account code: SMS can't be had here, so tests read it (it is also logged). */
    public static final Map<String, String> LAST_OTP = new java.util.concurrent.ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            payouts = new LinkedHashMap<>();
    private final Map<String, byte[]> screenshots = new LinkedHashMap<>();
    private int nextAddress = 1, nextOrder = 1, nextActivation = 1;
    private HttpServer server;
    private String base;

    private Backend() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the server on 127.0.0.1 at the given port (0: any free one). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port() + API);
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves alone until killed, on the port given (default 8080). */
    public static void main(String[] args) throws IOException, InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            JsonObject r;
            try {
                JsonElement e = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                r = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                r = null;
            }
            if (r == null) {
                send(ex, 400, "application/json", gson.toJson(fail("Bad request")));
            } else if (path.equals("/v1/payout-links/")) {
                payoutLink(ex, r);
            } else if (path.startsWith(API)) {
                JsonObject out = s(r, "apikey").isEmpty() ? fail("Invalid API Key") : api(path.substring(API.length()), r);
                if (out == null) send(ex, 404, "application/json", gson.toJson(fail("Unknown endpoint")));
                else send(ex, 200, "application/json", gson.toJson(out));
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", gson.toJson(fail("Server error")));
        }
    }

    private JsonObject api(String path, JsonObject r) {
        User u = users.get(s(r, "user_id"));
        switch (path) {
            case "user_register": return register(r);
            case "user_login": {
                User x = byCode(s(r, "account_code"));
                if (x == null || !x.password.equals(s(r, "password"))) return fail("Invalid ACW ID or Password");
                if (opt(r, "token") != null) x.token = opt(r, "token");
                if (!x.verified) {
                    otp(x, "login");
                    return with(fail("Must Verify OTP Verification"), x);
                }
                return with(ok("Login Successfully"), x);
            }
            case "user_verify": {
                User x = byCode(s(r, "account_code"));
                if (!otpMatches(x, r)) return fail("Invalid OTP");
                x.verified = true;
                return with(ok("Account Verified Successfully"), x);
            }
            case "forgot_password": {
                User x = byCode(s(r, "account_code"));
                if (x == null) return fail("Invalid ACW ID");
                otp(x, "password reset");
                return ok("OTP sent to your registered mobile number");
            }
            case "update_password": {
                User x = byCode(s(r, "account_code"));
                if (!otpMatches(x, r)) return fail("Invalid OTP");
                if (s(r, "password").isEmpty()) return fail("Enter a new password");
                x.password = s(r, "password");
                x.verified = true;
                return with(ok("Password Updated Successfully"), x);
            }
            case "get_category_based_all_products": case "get_all_category": case "get_all_vendors":
            case "get_all_products": case "get_new_products": case "get_single_products": case "get_all_slider":
            case "get_all_offers": case "get_state_district": case "membership_all_products":
                return catalog(path, r);
            case "get_active_member_status_from_account_code": return memberStatus(byCode(s(r, "account_code")), "Invalid ACW ID");
            case "get_active_member_status": return memberStatus(u, "Invalid User ID");
            case "delete_address": {
                JsonObject a = addresses.remove(s(r, "address_id"));
                return a == null ? fail("Address not found") : ok("Address Deleted Successfully");
            }
            case "get_order_details": return orderDetails(r);
        }
        if (u == null) return USER_PATHS.contains(path) ? fail("Invalid User ID") : null;
        switch (path) {
            case "user_details": return with(ok("User Details"), u);
            case "profile_update":
                if (!s(r, "name").isEmpty()) u.name = s(r, "name");
                if (!s(r, "email").isEmpty()) u.email = opt(r, "email");
                return with(ok("Profile Updated Successfully"), u);
            case "get_user_status": {
                JsonObject o = ok(u.active ? "Active Member" : "Inactive Member");
                o.addProperty("user_id", u.id);
                o.addProperty("name", u.name);
                o.addProperty("user_status", u.active ? "Active" : "Inactive");
                o.addProperty("verify_status", u.active ? "1" : "0");
                long days = u.active ? MEMBERSHIP_DAYS - (System.currentTimeMillis() - u.activatedAt) / 86400000L : 0;
                int members = u.active ? Math.max(0, REFERRALS - (int) downline(u, 1).stream().filter(x -> x.active).count()) : 0;
                if (u.active) o.addProperty("activation_date", new SimpleDateFormat("dd-MM-yyyy").format(new Date(u.activatedAt)));
                o.addProperty("remaining_days", String.valueOf(Math.max(0, days)));
                o.addProperty("remaining_members", String.valueOf(members));
                return o;
            }
            case "check_block_user": return u.active ? ok("Withdrawal allowed") : fail("Activate your account to withdraw");
            case "add_address": {
                if (s(r, "address").isEmpty()) return fail("Enter your address");
                JsonObject a = new JsonObject();
                a.addProperty("address_id", String.valueOf(nextAddress));
                a.addProperty("user_id", u.id);
                for (String k : new String[] {"address", "state_id", "distict_id"}) a.addProperty(k, opt(r, k));
                addresses.put(String.valueOf(nextAddress++), a);
                return ok("Address Added Successfully");
            }
            case "get_all_address": {
                JsonArray list = new JsonArray();
                for (JsonObject a : addresses.values())
                    if (u.id.equals(s(a, "user_id"))) list.add(a);
                return list.isEmpty() ? fail("No address found") : list(list);
            }
            case "order_products": return order(u, r);
            case "get_all_orders": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : orders.values())
                    if (u.id.equals(s(o, "user_id"))) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[] {"order_id", "booking_date", "paid_amount", "delivery_address_id", "track_link"}) row.add(k, o.get(k));
                        row.add("status", o.get("order_status"));
                        list.add(row);
                        if (s(o, "order_status").equals("1")) { // shipped once listed: the back office can't be had
                            o.addProperty("order_status", "2");
                            o.addProperty("track_link", base + "/index.php/track/" + s(o, "order_id"));
                        }
                    }
                return list.isEmpty() ? fail("No orders found") : list(rows(list));
            }
            case "user_wallet_history": return list(rows(u.walletRows));
            case "user_points_history": return list(rows(u.pointRows));
            case "amount_paid_to_user": {
                JsonObject link = payouts.get(s(r, "razor_id"));
                int amount = num(s(r, "wallet_deduct_amount"));
                if (link == null || link.has("paid_to_user")) return fail("Invalid payout link");
                if (amount <= 0) return fail("Invalid amount");
                if (!u.active) return fail("Activate your account to withdraw");
                if (amount > u.wallet) return fail("Insufficient wallet balance");
                u.wallet -= amount;
                row(u.walletRows, u.wallet, -amount, "Withdrawal, payout link " + s(link, "id"));
                link.addProperty("paid_to_user", u.id);
                return ok("Amount Withdrawn Successfully");
            }
            case "check_pin": return u.pin.equals(s(r, "pin")) ? ok("PIN Verified") : fail("Invalid Transaction PIN");
            case "reset_pin":
                otp(u, "transaction PIN reset");
                return ok("OTP sent to your registered mobile number");
            case "update_pin":
                if (!otpMatches(u, r)) return fail("Invalid OTP");
                if (!s(r, "pin").matches("\\d{4}")) return fail("Enter a 4 digit PIN");
                u.pin = s(r, "pin");
                return with(ok("Transaction PIN Updated Successfully"), u);
            case "active_member": return activate(u, r);
            case "user_matrix_wallet_history": {
                JsonArray list = new JsonArray();
                for (int k = 1; k <= LEVEL_RATES.length; k++) {
                    List<User> level = downline(u, k);
                    int commission = 0;
                    for (User x : level) if (x.active) commission += x.price * LEVEL_RATES[k - 1] / 100;
                    JsonObject row = new JsonObject();
                    row.addProperty("level", String.valueOf(k));
                    row.addProperty("nos", String.valueOf(level.size()));
                    row.addProperty("commission", String.valueOf(commission));
                    list.add(row);
                }
                return list(list);
            }
            case "get_inactive_list": {
                JsonArray list = new JsonArray();
                for (User x : downline(u, 1))
                    if (!x.active) {
                        JsonObject row = new JsonObject();
                        row.addProperty("user_id", x.id);
                        row.addProperty("account_code", x.accountCode);
                        row.addProperty("name", x.name);
                        row.addProperty("mobile", x.mobile);
                        list.add(row);
                    }
                return list(list);
            }
            case "check_kyc": {
                if (u.kycStatus.equals("1")) u.kycStatus = "2";
                JsonObject o = ok(null);
                o.addProperty("kyc_status", u.kycStatus);
                return o;
            }
            case "update_kyc": {
                for (String k : new String[] {"name", "pan_no", "aadhaar_no", "pan_card", "aadhaar_front", "aadhaar_back"})
                    if (s(r, k).isEmpty()) return fail("Missing " + k);
                if (!s(r, "pan_no").toUpperCase().matches("[A-Z]{5}\\d{4}[A-Z]")) return fail("Invalid PAN Number");
                if (!s(r, "aadhaar_no").replace(" ", "").matches("\\d{12}")) return fail("Invalid Aadhaar Number");
                if (u.kycStatus.equals("2")) return fail("KYC already verified");
                u.kyc = r;
                u.kycStatus = "1";
                return ok("KYC Submitted Successfully");
            }
            case "create_ticket": {
                if (s(r, "title").isEmpty() || s(r, "message").isEmpty()) return fail("Enter the reason and message");
                JsonObject t = new JsonObject();
                t.addProperty("date", now());
                t.addProperty("status", "1");
                for (String k : new String[] {"title", "message"}) t.addProperty(k, opt(r, k));
                if (!s(r, "issue_type").isEmpty()) { // the app posts its screenshot here, as Base64; it is kept as an image
                    String name = (screenshots.size() + 1) + ".jpg";
                    screenshots.put(name, Base64.getMimeDecoder().decode(s(r, "issue_type")));
                    t.addProperty("issue_type", base + "/screenshots/" + name);
                }
                u.tickets.add(t);
                return ok("Ticket Created Successfully");
            }
            case "get_all_ticket": {
                JsonObject o = list(rows(u.tickets));
                o.addProperty("message", u.tickets.isEmpty() ? "No tickets" : "Tickets");
                return o;
            }
        }
        return null;
    }

    private JsonObject register(JsonObject r) {
        for (String k : new String[] {"name", "mobile", "password"})
            if (s(r, k).isEmpty()) return fail("Missing " + k);
        if (!s(r, "transaction_pin").matches("\\d{4}")) return fail("Enter a 4 digit Transaction PIN");
        for (User x : users.values())
            if (x.mobile.equals(s(r, "mobile"))) return fail("Mobile Number Already Registered");
        User ref = null;
        // The seed's root referral code lets the first members join with no referrer above them.
        if (!s(r, "refferal_code").isEmpty() && !s(r, "refferal_code").equalsIgnoreCase(seed.get("root_referral_code").getAsString())) {
            for (User x : users.values()) if (x.referralCode.equalsIgnoreCase(s(r, "refferal_code"))) ref = x;
            if (ref == null) return fail("Invalid Referral Code");
        }
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.accountCode = "ACW" + (100000 + users.size() + 1);
        do u.referralCode = code(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (byReferral(u.referralCode) != null);
        u.name = s(r, "name");
        u.username = opt(r, "username");
        u.email = opt(r, "email");
        u.countryCode = opt(r, "country_code");
        u.mobile = s(r, "mobile");
        u.password = s(r, "password");
        u.token = opt(r, "token");
        u.state = opt(r, "user_state");
        u.district = opt(r, "user_district");
        u.pin = s(r, "transaction_pin");
        u.referrerId = ref == null ? null : ref.id;
        users.put(u.id, u);
        otp(u, "mobile verification");
        return with(ok("Registered Successfully. Your ACW ID is " + u.accountCode), u);
    }

    private JsonObject activate(User payer, JsonObject r) {
        String leader = s(r, "leader_user_id");
        User m = payer;
        if (!leader.isEmpty()) {
            payer = users.get(leader);
            if (payer == null) return fail("Invalid Leader ID");
        }
        JsonObject p = find("membership_products", "product_id", s(r, "product_id"));
        if (p == null) return fail("Select a membership product");
        if (m.active) return fail(m.accountCode + " is already an Active Member");
        int price = num(s(p, "mrp_price"));
        if (s(r, "payment_mode").equals("wallet")) {
            int due = price + price * 18 / 100;
            if (payer.wallet < due) return fail("Your wallet balance is low");
            payer.wallet -= due;
            row(payer.walletRows, payer.wallet, -due, "Activation of " + m.accountCode);
        } else if (s(r, "payment_status").isEmpty()) {
            return fail("Payment not completed");
        }
        m.active = true;
        m.price = price;
        m.activatedAt = System.currentTimeMillis();
        m.points += price;
        row(m.pointRows, m.points, price, s(p, "name") + " activation");
        User up = users.get(m.referrerId);
        for (int k = 1; up != null && k <= LEVEL_RATES.length; k++, up = users.get(up.referrerId)) {
            int c = price * LEVEL_RATES[k - 1] / 100;
            up.wallet += c;
            up.commission += c;
            row(up.walletRows, up.wallet, c, "Level " + k + " commission from " + m.accountCode);
        }
        JsonObject o = ok(m.accountCode + " Activated Successfully");
        o.addProperty("order_id", "MEM" + nextActivation++);
        return o;
    }

    private JsonObject order(User u, JsonObject r) {
        if (!u.active) return fail("Activate your account to buy");
        JsonArray items = r.has("products") && r.get("products").isJsonArray() ? r.getAsJsonArray("products") : new JsonArray();
        if (items.size() == 0) return fail("Cart is Empty");
        int total = 0, points = 0;
        JsonArray lines = new JsonArray();
        Map<JsonObject, Integer> take = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject(), p = find("products", "product_id", s(it, "product_id"));
            int qty = num(s(it, "qty"));
            if (p == null || qty <= 0) return fail("Invalid product in cart");
            if (num(s(p, "stock")) < qty + take.getOrDefault(p, 0)) return fail(s(p, "name") + " is out of stock");
            take.merge(p, qty, Integer::sum);
            int price = num(s(p, "discount_price"));
            total += price * qty;
            points += num(s(p, "use_point")) * qty;
            JsonObject line = strings(p);
            for (String k : new String[] {"stock", "vendor_id", "category_id", "description", "short_description", "use_point", "discount_type", "discount"}) line.remove(k);
            line.addProperty("qty", String.valueOf(qty));
            line.addProperty("actual_price", String.valueOf(price));
            line.addProperty("paid_amount", String.valueOf(price * qty));
            lines.add(line);
        }
        total += total >= 800 ? 0 : 50;
        if (num(s(r, "paid_amount")) != total) return fail("Order total changed, it is now " + total);
        if (points > u.points) return fail("Your ACW Point is Low");
        boolean wallet = s(r, "payment_mode").equals("wallet");
        if (wallet && u.wallet < total) return fail("Insufficient wallet balance");
        take.forEach((p, q) -> p.addProperty("stock", num(s(p, "stock")) - q));
        String id = "ORD" + (1000 + nextOrder++);
        if (wallet) {
            u.wallet -= total;
            row(u.walletRows, u.wallet, -total, "Order " + id);
        }
        if (points > 0) {
            u.points -= points;
            row(u.pointRows, u.points, -points, "Order " + id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("user_id", u.id);
        o.addProperty("order_status", "1");
        o.addProperty("booking_date", now());
        o.addProperty("paid_amount", String.valueOf(total));
        for (String k : new String[] {"vendor_id", "country_code", "mobile", "payment_mode"}) o.addProperty(k, opt(r, k));
        o.addProperty("payment_status", wallet ? "paid" : s(r, "payment_status"));
        o.addProperty("billing_address_id", address(s(r, "billing_address")));
        o.addProperty("delivery_address_id", address(s(r, "delivery_address")));
        o.add("response", lines);
        orders.put(id, o);
        JsonObject out = ok("Order Placed Successfully");
        out.addProperty("order_id", id);
        return out;
    }

    private JsonObject orderDetails(JsonObject r) {
        JsonObject o = orders.get(s(r, "order_id"));
        if (o == null) {
            JsonObject f = fail("Order not found");
            f.add("response", new JsonArray());
            return f;
        }
        JsonObject out = o.deepCopy();
        out.remove("user_id");
        out.addProperty("status", true);
        return out;
    }

    private JsonObject catalog(String path, JsonObject r) {
        JsonArray list = new JsonArray();
        switch (path) {
            case "get_all_category": return list(all("categories", null, null));
            case "get_all_slider": return list(all("sliders", null, null));
            case "get_all_offers": return list(all("offers", null, null));
            case "membership_all_products": return list(all("membership_products", null, null));
            case "get_all_vendors": return list(all("vendors", "category_id", s(r, "category_id")));
            case "get_category_based_all_products": return list(all("products", "category_id", s(r, "category_id")));
            case "get_all_products":
                for (JsonElement p : all("products", "category_id", s(r, "category_id")))
                    if (s(r, "vendor_id").isEmpty() || s(p.getAsJsonObject(), "vendor_id").equals(s(r, "vendor_id"))) list.add(p);
                return list(list);
            case "get_new_products": {
                JsonArray ps = all("products", null, null);
                for (int i = ps.size() - 1; i >= 0 && list.size() < NEW_PRODUCTS; i--) list.add(ps.get(i));
                return list(list);
            }
            case "get_single_products": {
                JsonObject p = find("products", "product_id", s(r, "product_id"));
                if (p == null) {
                    JsonObject f = fail("Product not found");
                    f.add("response", list);
                    return f;
                }
                list.add(strings(p));
                return list(list);
            }
            default: { // get_state_district
                int d = 0, st = 0;
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("states").entrySet()) {
                    JsonObject state = new JsonObject();
                    state.addProperty("state_id", String.valueOf(++st));
                    state.addProperty("state_name", e.getKey());
                    JsonArray ds = new JsonArray();
                    for (JsonElement n : e.getValue().getAsJsonArray()) {
                        JsonObject dist = new JsonObject();
                        dist.addProperty("distict_id", String.valueOf(++d));
                        dist.addProperty("distict_name", n.getAsString());
                        ds.add(dist);
                    }
                    state.add("distict_all", ds);
                    list.add(state);
                }
                return list(list);
            }
        }
    }

    private JsonObject memberStatus(User x, String invalid) {
        if (x == null) return ok(invalid);
        JsonObject o = x.active ? ok(x.name + " is an Active Member") : fail(x.name + " is not an Active Member");
        o.addProperty("user_id", x.id);
        o.addProperty("name", x.name);
        return o;
    }

    /* Razorpay's POST /v1/payout-links/: checks the request, records the link; no money moves. */
    private void payoutLink(HttpExchange ex, JsonObject r) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject c = r.has("contact") && r.get("contact").isJsonObject() ? r.getAsJsonObject("contact") : new JsonObject();
        // Any Authorization header that starts with "Basic " is accepted here, and the key and
        // secret inside it are never checked. Razorpay, by contrast, refuses credentials it does
        // not know with a 401 and an error body shaped like the one built below.
        boolean unauthorized = auth == null || !auth.startsWith("Basic ");
        String error = unauthorized ? "Authentication failed"
                : s(r, "account_number").isEmpty() ? "The account number field is required."
                : s(c, "name").isEmpty() || s(c, "contact").isEmpty() ? "The contact name and contact number are required."
                : num(s(r, "amount")) < 100 ? "The amount must be at least 100 (paise)."
                : !s(r, "currency").equals("INR") ? "The currency must be INR."
                : s(r, "purpose").isEmpty() ? "The purpose field is required." : null;
        if (error != null) {
            JsonObject e = new JsonObject(), body = new JsonObject();
            e.addProperty("code", unauthorized ? "UNAUTHORIZED" : "BAD_REQUEST_ERROR");
            e.addProperty("description", error);
            body.add("error", e);
            send(ex, unauthorized ? 401 : 400, "application/json", gson.toJson(body));
            return;
        }
        JsonObject link = new JsonObject();
        String id = "poutlk_" + code(14, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        link.addProperty("id", id);
        link.addProperty("entity", "payout_link");
        link.addProperty("contact_id", "cont_" + code(14, "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        link.add("contact", c);
        link.addProperty("purpose", s(r, "purpose"));
        // The link is stored as "issued" and nothing here ever moves it on. With Razorpay, the
        // link's status changes once the contact claims it and the payout is processed. The only
        // later use of this record is in amount_paid_to_user, which marks it with paid_to_user.
        link.addProperty("status", "issued");
        link.addProperty("amount", num(s(r, "amount")));
        link.addProperty("currency", "INR");
        link.addProperty("description", s(r, "description"));
        link.addProperty("attempt_count", 0);
        link.addProperty("receipt", s(r, "receipt"));
        if (r.has("notes")) link.add("notes", r.get("notes"));
        // short_url points at this server's GET /payout/<id>, a static HTML summary of amount,
        // status and contact name. Razorpay's short_url opens its hosted page, where the contact
        // enters the account to be paid.
        link.addProperty("short_url", base + "/payout/" + id);
        // Both flags are only echoed back, and no SMS or email goes out, unlike Razorpay, which
        // notifies the contact when they are true. A JSON boolean true or the string "true" both
        // read as true through s().
        link.addProperty("send_sms", s(r, "send_sms").equals("true"));
        link.addProperty("send_email", s(r, "send_email").equals("true"));
        // created_at is written as a String of epoch seconds. Razorpay returns it as an integer
        // Unix timestamp, so a client that parses it as a number gets a string here.
        link.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
        payouts.put(id, link);
        send(ex, 200, "application/json", gson.toJson(link));
    }

    /* GET: the payout page behind short_url, the matrix and referral tree pages, order tracking pages, ticket screenshots, placeholder images. */
    private void get(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        String last = p.length > 0 ? p[p.length - 1] : "";
        if (path.startsWith("/payout/") && payouts.containsKey(last)) {
            JsonObject l = payouts.get(last);
            send(ex, 200, "text/html", "<html><body><h3>Payout link " + last + "</h3><p>Amount: \u20b9 " + num(s(l, "amount")) / 100
                    + "</p><p>Status: " + s(l, "status") + "</p><p>To: " + esc(s(l.getAsJsonObject("contact"), "name")) + "</p></body></html>");
        } else if ((path.startsWith("/index.php/matrix_tree/") || path.startsWith("/index.php/refferal_tree/")) && byCode(last) != null) {
            User u = byCode(last);
            StringBuilder sb = new StringBuilder("<html><body><h3>" + (path.contains("matrix") ? "Matrix" : "Referral") + " tree</h3>");
            tree(sb.append("<ul>"), u, path.contains("matrix") ? LEVEL_RATES.length : Integer.MAX_VALUE);
            send(ex, 200, "text/html", sb.append("</ul></body></html>").toString());
        } else if (path.startsWith("/index.php/track/") && orders.containsKey(last)) {
            JsonObject o = orders.get(last);
            send(ex, 200, "text/html", "<html><body><h3>Order " + last + "</h3><p>Status: Shipped</p><p>To: "
                    + esc(s(o, "delivery_address_id")) + "</p></body></html>");
        } else if (path.startsWith("/screenshots/") && screenshots.containsKey(last)) {
            send(ex, 200, "image/jpeg", screenshots.get(last));
        } else if (path.startsWith("/images/")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((last.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    private void tree(StringBuilder sb, User u, int depth) {
        sb.append("<li>").append(u.accountCode).append(" ").append(esc(u.name)).append(u.active ? " (Active)" : " (Inactive)");
        List<User> children = depth > 0 ? downline(u, 1) : new ArrayList<>();
        if (!children.isEmpty()) {
            sb.append("<ul>");
            for (User x : children) tree(sb, x, depth - 1);
            sb.append("</ul>");
        }
        sb.append("</li>");
    }

    // ---- helpers

    private List<User> downline(User u, int level) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) {
            User up = x;
            for (int k = 0; k < level && up != null; k++) up = users.get(up.referrerId);
            if (up == u) out.add(x);
        }
        return out;
    }

    private User byCode(String code) {
        for (User x : users.values()) if (x.accountCode.equalsIgnoreCase(code)) return x;
        return null;
    }

    private User byReferral(String code) {
        for (User x : users.values()) if (x.referralCode.equals(code)) return x;
        return null;
    }

    private void otp(User u, String why) {
        u.otp = String.format("%06d", random.nextInt(1000000));
        LAST_OTP.put(u.accountCode, u.otp);
        System.out.println("[backend] OTP for " + why + " of " + u.accountCode + " (mobile " + u.mobile + "): " + u.otp);
    }

    private boolean otpMatches(User u, JsonObject r) {
        if (u == null || u.otp == null || !u.otp.equals(s(r, "otp"))) return false;
        u.otp = null;
        return true;
    }

    private JsonObject with(JsonObject o, User u) {
        JsonObject j = new JsonObject();
        j.addProperty("user_id", u.id);
        j.addProperty("account_code", u.accountCode);
        j.addProperty("name", u.name);
        j.addProperty("username", u.username);
        j.addProperty("email", u.email);
        j.addProperty("country_code", u.countryCode);
        j.addProperty("mobile", u.mobile);
        j.addProperty("user_state", u.state);
        j.addProperty("user_district", u.district);
        j.addProperty("refferal_code", u.referralCode);
        j.addProperty("wallet_balance", String.valueOf(u.wallet));
        j.addProperty("reward_balance", String.valueOf(u.points));
        j.addProperty("total_commission", String.valueOf(u.commission));
        j.addProperty("status", u.active ? "1" : "0");
        o.add("response", j);
        return o;
    }

    private void row(List<JsonObject> rows, int balance, int amount, String notes) {
        JsonObject o = new JsonObject();
        o.addProperty("date", now());
        o.addProperty("debit", String.valueOf(amount < 0 ? -amount : 0));
        o.addProperty("credit", String.valueOf(amount > 0 ? amount : 0));
        o.addProperty("notes", notes);
        o.addProperty("balance", String.valueOf(balance));
        rows.add(o);
    }

    private static JsonArray rows(List<JsonObject> rows) { // newest first
        JsonArray a = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) a.add(rows.get(i));
        return a;
    }

    private String address(String id) {
        JsonObject a = addresses.get(id);
        return a == null ? id : s(a, "address");
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(table))
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The rows of a seed table (all, or those whose key equals value when value is not empty), as the app reads them. */
    private JsonArray all(String table, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(table))
            if (value == null || value.isEmpty() || s(e.getAsJsonObject(), key).equals(value)) a.add(strings(e.getAsJsonObject()));
        return a;
    }

    /** Numbers become Strings (the models' fields are String), images become URLs on this server, products get their derived prices. */
    private JsonObject strings(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String v = e.getValue().getAsString();
            c.addProperty(e.getKey(), e.getKey().endsWith("image") ? base + "/images/" + v : v);
        }
        if (o.has("discount_price")) {
            c.addProperty("actual_price", s(o, "discount_price"));
            c.addProperty("discount_type", "flat");
            c.addProperty("discount", String.valueOf(num(s(o, "mrp_price")) - num(s(o, "discount_price"))));
        }
        return c;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("status", false);
        return o;
    }

    private static JsonObject list(JsonArray a) {
        JsonObject o = ok(null);
        o.add("response", a);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static String opt(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? null : v;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String code(int n, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
