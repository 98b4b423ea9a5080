package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * viewCount, likeCount, userLike and commentList are var so they can change in place; every other
 * field is fixed once built.
 */
data class CardItem(
        @SerializedName("pcdm_idx") val index: Int
        , @SerializedName("pcdm_comcde") val comcde: String
        , @SerializedName("pcdm_crdsts") val cardStatus: String
        , @SerializedName("pcdm_crdid") val cardId: String
        , @SerializedName("pcdm_usrid") val userId: String
        , @SerializedName("yusi_usrnicnam") val userNickname: String?
        , @SerializedName("yusi_usrpic") val userPic: String
        , @SerializedName("pcdm_crdpstdat") val postDate: String
        , @SerializedName("pcdm_crdtit") val title: String?
        , @SerializedName("pcdm_crddsc") val description: String?
        , @SerializedName("pcdm_crdshrlnk") val shareLink: String?
        , @SerializedName("pcdm_crdlnkurl") val linkUrl: String?
        , @SerializedName("pcdt_tagcde") val tagCode: String?
        , @SerializedName("pctd_tagdsc") val tagDescription: String?
        , @SerializedName("viewcount") var viewCount: Int
        , @SerializedName("likecount") var likeCount: Int
        , @SerializedName("userlike") var userLike: Int
        , @SerializedName("trackurl") val trackUrl: String
        , @SerializedName("media") val mediaList: ArrayList<CardMedia>
        , @SerializedName("comment") var commentList: ArrayList<CardComment>
) : Serializable
