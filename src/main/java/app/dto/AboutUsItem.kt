/*
 * Holds one entry parsed by Gson: the first four fields keep their JSON names and the rest are
 * mapped through SerializedName, while Serializable lets Java serialization write it as one
 * object.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AboutUsItem(
        val pcdm_idx: Int
        , val pcdm_comcde: String
        , val pcdm_crdid: String
        , val pcdm_crdtit: String?
        , @SerializedName("pcdm_crddsc") val description: String?
        , @SerializedName("image_path") val imagePath: String
        , @SerializedName("address_name") val addressName: String?
        , @SerializedName("address_path") val addressPath: String
        , @SerializedName("email_path") val emailPath: String
        , @SerializedName("tel_path") val telPath: String
) : Serializable
