package com.alvavia.cashwin.Models

import com.google.gson.annotations.SerializedName

/**
 * Request and reply of get_all_category.
 */
data class CategoryResponse(
    @SerializedName("apikey") var apikey: String? = null,
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("response") var response: ArrayList<CategoryModel>? = null
)
