/*
 * PostDetailCallback runs this on the UI thread. It reads the card fields from cardMap, combines
 * them with the already parsed media and comment lists into a CardItem, and passes that with
 * source to activity.openCardDetail.
 */
package com.pc.therichlife.pc.app.activity

import app.dto.CardComment
import app.dto.CardItem
import app.dto.CardMedia

// Builds the card from the response map and opens its detail page.
internal class PostDetailSuccess(private val cardMap: Map<String, String>, private val
activity: MainActivity, private val mediaList: ArrayList<CardMedia>,
                                 private val commentList: ArrayList<CardComment>,
                                 private val source: String) : (MainActivity) -> Unit {

    override fun invoke(target: MainActivity) {
        // Without pcdm_idx nothing opens, and the idx string must be numeric, so "7" gives 7.
        val idx = if (cardMap["pcdm_idx"] != null) (cardMap["pcdm_idx"] as String).toInt()
        else return
        val comcde = cardMap["pcdm_comcde"] as String
        val cardStatus = cardMap["pcdm_crdsts"] as String
        val cardId = cardMap["pcdm_crdid"] as String
        val userId = cardMap["pcdm_usrid"] as String
        val userNickname = cardMap["yusi_usrnicnam"] as String?
        val userPic = cardMap["yusi_usrpic"] as String
        val postDate = cardMap["pcdm_crdpstdat"] as String
        val title = cardMap["pcdm_crdtit"] as String?
        val description = cardMap["pcdm_crddsc"] as String?
        val shareLink = cardMap["pcdm_crdshrlnk"] as String?
        val linkUrl = cardMap["pcdm_crdlnkurl"] as String?
        val tagCode = cardMap["pcdt_tagcde"] as String?
        val tagDescription = cardMap["pctd_tagdsc"] as String?
        val viewCount = (cardMap["viewcount"] as String?)?.toInt() ?: 0
        // Missing viewcount and likecount values become 0. userlike and trackurl have no fallback,
        // so their casts expect present values, and userlike must be a numeric string.
        val likeCount = (cardMap["likecount"] as String?)?.toInt() ?: 0
        val userLike = (cardMap["userlike"] as String).toInt()
        val trackUrl = cardMap["trackurl"] as String
        val cardDetail = CardItem(idx, comcde, cardStatus, cardId, userId, userNickname,
                userPic, postDate, title, description, shareLink, linkUrl, tagCode,
                tagDescription, viewCount, likeCount, userLike, trackUrl, mediaList, commentList)
        // The invoke argument is not used; the card detail opens on activity.
        activity.openCardDetail(cardDetail = cardDetail, source = source)
    }
}
