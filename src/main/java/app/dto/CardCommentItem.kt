package app.dto

import java.io.Serializable

/**
 * Replies nest as this same type; replyItems may be null, so check it before iterating.
 */
data class CardCommentItem(
        val pcdc_idx: Int
        , val pcdc_comcde: String
        , val pcdc_crdid: String
        , val pcdc_cmtid: String
        , val pcdc_usrid: String
        , val pcdc_parcmtid: String?
        , val pcdc_cmtsts: String
        , val pcdc_msg: String
        , val pcdc_orimsg: String
        , val pcdc_credat: String
        , val yusi_usrnicnam: String?
        , val yusi_usrpic: String
        , val replyItems: ArrayList<CardCommentItem>?
) : Serializable
