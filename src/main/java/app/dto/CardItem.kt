package app.dto

import java.io.Serializable

/**
 * viewcount, likecount, userlike and commentList are var so they can change in place; every other
 * field is fixed once built.
 */
data class CardItem(
        val pcdm_idx: Int
        , val pcdm_comcde: String
        , val pcdm_crdsts: String
        , val pcdm_crdid: String
        , val pcdm_usrid: String
        , val yusi_usrnicnam: String?
        , val yusi_usrpic: String
        , val pcdm_crdpstdat: String
        , val pcdm_crdtit: String?
        , val pcdm_crddsc: String?
        , val pcdm_crdshrlnk: String?
        , val pcdm_crdlnkurl: String?
        , val pcdt_tagcde: String?
        , val pctd_tagdsc: String?
        , var viewcount: Int
        , var likecount: Int
        , var userlike: Int
        , val trackurl: String
        , val mediaList: ArrayList<CardMediaItem>
        , var commentList: ArrayList<CardCommentItem>
) : Serializable
