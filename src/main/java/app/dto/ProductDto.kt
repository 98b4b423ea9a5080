/*
 * Holds one product card decoded by Gson, with @SerializedName mapping keys such as pcdm_crdtit,
 * image_path and trackurl onto readable property names. pcdm_idx, pcdm_comcde, pcdm_crdid,
 * image_idx and prdimage_idx are private and surface only through equals, hashCode and toString.
 * Those three methods are written by hand over all ten constructor values. Serializable lets
 * instances pass through Java serialization.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * prdimage_idx and productImagePath default to null but sit before trackUrl, so callers omitting them
 * must pass trackUrl by name.
 */
class ProductDto (
    private val pcdm_idx: Int,
    private val pcdm_comcde: String,
    private val pcdm_crdid: String,
    @SerializedName("pcdm_crdtit") val cardTitle: String,
    @SerializedName("pcdm_crddsc") val cardDescription: String,
    private val image_idx: Int,
    @SerializedName("image_path") val imagePath: String,
    private val prdimage_idx: Int? = null,
    @SerializedName("prdimage_path") val productImagePath: String? = null,
    @SerializedName("trackurl") val trackUrl: String) : Serializable {
    /**
     * Compares all ten fields in order. Because prdimage_idx and productImagePath are nullable, a
     * card lacking a product image equals only another card that also lacks one and matches in
     * everything else.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDto) return false

        if (pcdm_idx != other.pcdm_idx) return false
        if (pcdm_comcde != other.pcdm_comcde) return false
        if (pcdm_crdid != other.pcdm_crdid) return false
        if (cardTitle != other.cardTitle) return false
        if (cardDescription != other.cardDescription) return false
        if (image_idx != other.image_idx) return false
        if (imagePath != other.imagePath) return false
        if (prdimage_idx != other.prdimage_idx) return false
        if (productImagePath != other.productImagePath) return false
        if (trackUrl != other.trackUrl) return false

        return true
    }

    /**
     * Each nullable image field contributes 0. For example, if both are null, their two steps
     * reduce to result = 961 * result before the final step adds 31 times that plus trackUrl's
     * hash.
     */
    override fun hashCode(): Int {
        var result = pcdm_idx.hashCode()
        result = 31 * result + pcdm_comcde.hashCode()
        result = 31 * result + pcdm_crdid.hashCode()
        result = 31 * result + cardTitle.hashCode()
        result = 31 * result + cardDescription.hashCode()
        result = 31 * result + image_idx.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + (prdimage_idx?.hashCode() ?: 0)
        result = 31 * result + (productImagePath?.hashCode() ?: 0)
        result = 31 * result + trackUrl.hashCode()
        return result
    }

    /**
     * Prints the private fields as well, so log lines show every value, including null image
     * fields.
     */
    override fun toString(): String {
        return "ProductDto(pcdm_idx=$pcdm_idx, pcdm_comcde=$pcdm_comcde, pcdm_crdid=$pcdm_crdid, cardTitle=$cardTitle, cardDescription=$cardDescription, image_idx=$image_idx, imagePath=$imagePath, prdimage_idx=$prdimage_idx, productImagePath=$productImagePath, trackUrl=$trackUrl)"
    }


}
