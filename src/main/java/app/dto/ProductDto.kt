package app.dto

import java.io.Serializable

/**
 * prdimage_idx and prdimage_path default to null but sit before trackurl, so callers omitting them
 * must pass trackurl by name.
 */
class ProductDto (
    private val pcdm_idx: Int,
    private val pcdm_comcde: String,
    private val pcdm_crdid: String,
    val pcdm_crdtit: String,
    val pcdm_crddsc: String,
    private val image_idx: Int,
    val image_path: String,
    private val prdimage_idx: Int? = null,
    val prdimage_path: String? = null,
    val trackurl: String) : Serializable {
    /**
     * Every field counts here, including the private indexes, so products differing only in
     * pcdm_idx are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDto) return false

        if (pcdm_idx != other.pcdm_idx) return false
        if (pcdm_comcde != other.pcdm_comcde) return false
        if (pcdm_crdid != other.pcdm_crdid) return false
        if (pcdm_crdtit != other.pcdm_crdtit) return false
        if (pcdm_crddsc != other.pcdm_crddsc) return false
        if (image_idx != other.image_idx) return false
        if (image_path != other.image_path) return false
        if (prdimage_idx != other.prdimage_idx) return false
        if (prdimage_path != other.prdimage_path) return false
        if (trackurl != other.trackurl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pcdm_idx.hashCode()
        result = 31 * result + pcdm_comcde.hashCode()
        result = 31 * result + pcdm_crdid.hashCode()
        result = 31 * result + pcdm_crdtit.hashCode()
        result = 31 * result + pcdm_crddsc.hashCode()
        result = 31 * result + image_idx.hashCode()
        result = 31 * result + image_path.hashCode()
        // Both product-image fields hash as 0 when absent, so omitting them and passing null
        // explicitly give equal hashes.
        result = 31 * result + (prdimage_idx?.hashCode() ?: 0)
        result = 31 * result + (prdimage_path?.hashCode() ?: 0)
        result = 31 * result + trackurl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDto(pcdm_idx=$pcdm_idx, pcdm_comcde=$pcdm_comcde, pcdm_crdid=$pcdm_crdid, pcdm_crdtit=$pcdm_crdtit, pcdm_crddsc=$pcdm_crddsc, image_idx=$image_idx, image_path=$image_path, prdimage_idx=$prdimage_idx, prdimage_path=$prdimage_path, trackurl=$trackurl)"
    }


}
