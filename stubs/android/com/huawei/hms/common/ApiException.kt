// Stand-in for Huawei's API exception (com.huawei.hms.common, not served).
package com.huawei.hms.common

/**
 * Holds only a message, with no HMS status code.
 */
class ApiException(message: String) : Exception(message)
