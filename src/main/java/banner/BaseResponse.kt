package banner

/** The base of the content replies that Gson reads (MapResponse, StringListResponse). */
open class BaseResponse
