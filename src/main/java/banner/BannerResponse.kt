/*
 * Gson model for a banner reply. The JSON "header" array fills bannerList and "inner" fills
 * innerBannerList, and either stays null when its key is absent.
 */
package banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerResponse {

  @Expose
  @SerializedName("header")
  private var bannerList: List<Banner>? = null

  @Expose
  @SerializedName("inner")
  private var innerBannerList: List<Banner>? = null

  fun getBannerList(): List<Banner>? {
    return bannerList
  }

  fun getInnerBannerList(): List<Banner>? {
    return innerBannerList
  }
}
