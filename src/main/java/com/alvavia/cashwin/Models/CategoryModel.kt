/*
 * One category in the get_all_category reply; Gson fills each field by key, null when absent.
 */
package com.alvavia.cashwin.Models

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("category_id") var category_id: String? = null,
    @SerializedName("category_name") var category_name: String? = null,
    @SerializedName("category_image") var category_image: String? = null
)
