/*
 * Holds update and maintenance settings that Gson fills from the JSON keys given in each
 * @SerializedName. Every parameter has a default, so Kotlin also emits a no-argument constructor,
 * and keys absent from the JSON keep these defaults.
 */
package com.jalneno.app.model

import com.google.gson.annotations.SerializedName

data class UpdateConfig(
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("updateNotes")
    val updateNotes: String = "",
    @SerializedName("directDownloadUrl")
    val directDownloadUrl: String = "",
    @SerializedName("webPortalUrl")
    val webPortalUrl: String = "",
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean = false,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("currentStatus")
    val currentStatus: String = "ACTIVE",
    @SerializedName("maintenanceMessage")
    val maintenanceMessage: String = "",
    @SerializedName("maintenanceNotes")
    val maintenanceNotes: String = "",
    @SerializedName("maintenanceEstimatedTime")
    val maintenanceEstimatedTime: String = ""
)
