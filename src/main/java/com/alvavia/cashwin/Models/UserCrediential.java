/*
 * Holds one user as Gson maps it: every field is a public string bound to its JSON key by
 * SerializedName. Getters and setters cover only part of the fields, so the rest are read or
 * written directly.
 */
package com.alvavia.cashwin.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The user record: the request body of the user endpoints, the response of UserResponse, and what
 * CurrentUser stores. Kotlin callers read and write the fields directly.
 */
public final class UserCrediential {
    /**
     * SerializedName fixes the JSON key, so renaming a field in Java leaves the wire format
     * unchanged; removing the annotation would make Gson fall back to the field name.
     */
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("account_code")
    public String account_code;
    @SerializedName("name")
    public String name;
    @SerializedName("username")
    public String username;
    @SerializedName("email")
    public String email;
    @SerializedName("country_code")
    public String country_code;
    @SerializedName("mobile")
    public String mobile;
    /**
     * password, otp and token have setters but no getters; reading them needs the public field.
     */
    @SerializedName("password")
    public String password;
    @SerializedName("otp")
    public String otp;
    @SerializedName("token")
    public String token;
    @SerializedName("user_state")
    public String user_state;
    @SerializedName("user_district")
    public String user_district;
    /**
     * Like username, user_state and user_district, transaction_pin has a setter but no getter.
     */
    @SerializedName("transaction_pin")
    public String transaction_pin;
    @SerializedName("refferal_code")
    public String refferal_code;
    /**
     * Balances are strings too; Gson reads a JSON number into a String field as its text, so
     * arithmetic needs an explicit parse.
     */
    @SerializedName("wallet_balance")
    public String wallet_balance;
    @SerializedName("reward_balance")
    public String reward_balance;
    @SerializedName("total_commission")
    public String total_commission;
    /**
     * This status is a string inside the user record, unlike the Boolean status of the
     * UserResponse that wraps it; the two keys are separate.
     */
    @SerializedName("status")
    public String status;

    public final void setApikey(String apikey) {
        this.apikey = apikey;
    }

    /**
     * Getters and setters only pass the field through, with no check or copy, so a null from the
     * reply stays null.
     */
    public final String getUser_id() {
        return user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final String getAccount_code() {
        return account_code;
    }

    public final void setAccount_code(String account_code) {
        this.account_code = account_code;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getCountry_code() {
        return country_code;
    }

    public final void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public final void setUser_district(String user_district) {
        this.user_district = user_district;
    }

    public final void setTransaction_pin(String transaction_pin) {
        this.transaction_pin = transaction_pin;
    }

    public final String getRefferal_code() {
        return refferal_code;
    }

    public final void setRefferal_code(String refferal_code) {
        this.refferal_code = refferal_code;
    }

    public final String getStatus() {
        return status;
    }
}
