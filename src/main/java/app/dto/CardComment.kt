package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Replies nest as this same type; replyItems may be null, so check it before iterating.
 */
data class CardComment(
        @SerializedName("pcdc_idx") val index: Int
        , @SerializedName("pcdc_comcde") val comcde: String
        , @SerializedName("pcdc_crdid") val cardId: String
        , @SerializedName("pcdc_cmtid") val commentId: String
        , @SerializedName("pcdc_usrid") val userId: String
        , @SerializedName("pcdc_parcmtid") val parentCommentId: String?
        , @SerializedName("pcdc_cmtsts") val commentStatus: String
        , @SerializedName("pcdc_msg") val message: String
        , @SerializedName("pcdc_orimsg") val originalMessage: String
        , @SerializedName("pcdc_credat") val createdDate: String
        , @SerializedName("yusi_usrnicnam") val userNickname: String?
        , @SerializedName("yusi_usrpic") val userPic: String
        , @SerializedName("slave") val replyItems: ArrayList<CardComment>?
) : Serializable
