package app.dto

import java.io.Serializable

/**
 * Only title, description and address name may be null; every other field is required.
 */
data class AboutUsItem(
        val pcdm_idx: Int
        , val pcdm_comcde: String
        , val pcdm_crdid: String
        , val pcdm_crdtit: String?
        , val pcdm_crddsc: String?
        , val image_path: String
        , val address_name: String?
        , val address_path: String
        , val email_path: String
        , val tel_path: String
) : Serializable
