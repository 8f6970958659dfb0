/*
 * Carries member-status data both ways in one object; each field binds to its JSON key, and any
 * key the reply lacks leaves that field null.
 */
package com.alvavia.cashwin.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Request (apikey with user_id or account_code) and reply of the three member-status endpoints.
 */
public final class UserStatusResponse {
    @SerializedName("apikey")
    public String apikey;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("account_code")
    public String account_code;
    /**
     * status is a Boolean object, so it can be null; unboxing it straight into a boolean would
     * then throw.
     */
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    public String message;
    @SerializedName("name")
    public String name;
    @SerializedName("activation_date")
    public String activation_date;
    @SerializedName("remaining_days")
    public String remaining_days;
    @SerializedName("remaining_members")
    public String remaining_members;
    @SerializedName("user_status")
    public String user_status;
    @SerializedName("verify_status")
    public String verify_status;
}
