/*
 * Persists session data, device identifiers, flags and counters in an EncryptedSharedPreferences
 * file, one key per setter and getter pair. Setters write asynchronously with apply, while
 * removals use commit, which writes before returning. Most getters catch read exceptions and
 * return null, false or a default, so an unreadable or wrongly typed value reads as absent.
 * isLoggedIn combines two of these reads, and clearAll drops session keys while keeping device,
 * credential and preference keys.
 */
package app.api

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserSessionStore(context: Context) {

    /**
     * Uses the same default master-key alias and AES-256 GCM spec as LanguageManager, so both
     * encrypted files share one Keystore key. Key names use deterministic AES-256 SIV so lookups
     * still match, and values use AES-256 GCM.
     */
    private val prefs: SharedPreferences = run {

        val spec = KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS,KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256).build()

        val masterKey = MasterKey.Builder(context)
            .setKeyGenParameterSpec(spec)
            .build()

        val prefs = EncryptedSharedPreferences.create(
            context,
            "UserLoggedInInfo",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        prefs
    }

    fun setD2faCheckedTime(d2faCheckedTime: Date?) {
        if (d2faCheckedTime != null) {
            // Stored as text in the pattern yyyy-MM-dd HH:mm:ss in the device's current time zone.
            // Milliseconds are dropped, so getD2faCheckedTime returns the time truncated to the
            // second.
            prefs.edit().putString("d2faCheckedTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(d2faCheckedTime)).apply()
        } else {
            // A null time deletes the key, so getD2faCheckedTime then returns null.
            prefs.edit().remove("d2faCheckedTime").commit()
        }
    }

    fun setDeviceId(deviceId: String) {
        prefs.edit().putString("deviceID", deviceId).apply()
    }

    fun setDeviceToken(deviceToken: String) {
        prefs.edit().putString("deviceToken", deviceToken).apply()
    }

    fun setEmail(email: String) {
        prefs.edit().putString("email", email).apply()
    }

    fun setIs2faChecked(is2faChecked: Boolean) {
        prefs.edit().putBoolean("is2faChecked", is2faChecked).apply()
    }

    fun setEnableBioAuth(isEnableBioAuth: Boolean) {
        prefs.edit().putBoolean("isEnableBioAuth", isEnableBioAuth).apply()
    }

    fun setForeground(isForeground: Boolean) {
        prefs.edit().putBoolean("isForeground", isForeground).apply()
    }

    fun setOpenMeeting(isOpenMeeting: Boolean) {
        prefs.edit().putBoolean("isOpenMeeting", isOpenMeeting).apply()
    }

    fun setPassword(password: String) {
        prefs.edit().putString("password", password).apply()
    }

    /**
     * Same text pattern as the 2FA time; getRegistrationDate parses only values in this pattern.
     */
    fun setRegistrationDate(registrationDate: Date) {
        prefs.edit().putString("registrationDate",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(registrationDate)).apply()
    }

    fun setSystemNotificationMessageReadCount(systemNotificationMessageReadCount: Int) {
        Log.d("LNDEBUFG","cm systemNotificationMessageReadCount: $systemNotificationMessageReadCount")
        prefs.edit().putInt("systemNotificationMessageReadCount", systemNotificationMessageReadCount).apply()
    }

    fun setTodayFocusMessageReadCount(todayFocusMessageReadCount: Int) {
        Log.d("LNDEBUFG","cm todayFocusMessageReadCount: $todayFocusMessageReadCount")
        prefs.edit().putInt("todayFocusMessageReadCount", todayFocusMessageReadCount).apply()
    }

    fun setUserIdx(userIdx: String) {
        prefs.edit().putString("useridx", userIdx).apply()
    }

    /**
     * Each removal is its own synchronous commit. deviceToken, email, password, useridx,
     * isEnableBioAuth, isForeground, captureVideoLensFacing and the UAT keys are left in place.
     */
    fun clearAll() {
        prefs.edit().remove("accessToken").commit()
        prefs.edit().remove("registrationDate").commit()
        prefs.edit().remove("deviceID").commit()

        prefs.edit().remove("offlineToken").commit()
        prefs.edit().remove("accountType").commit()
        prefs.edit().remove("userCurrency").commit()
        prefs.edit().remove("userEnglishName").commit()
        prefs.edit().remove("userChineseName").commit()
        prefs.edit().remove("referralUserID").commit()
        prefs.edit().remove("referralUsername").commit()
        prefs.edit().remove("customerCode").commit()
        prefs.edit().remove("customerName").commit()

        prefs.edit().remove("isOpenMeeting").commit()
        prefs.edit().remove("todayFocusMessageReadCount").commit()
        prefs.edit().remove("systemNotificationMessageReadCount").commit()

        prefs.edit().remove("is2faChecked").commit()
        prefs.edit().remove("d2faCheckedTime").commit()
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds another type; the catch turns
     * that, or any other read failure, into null.
     */
    fun getAccessToken(): String? {
        return try {
            val value = prefs.getString("accessToken", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    fun getAccountType(): String? {
        return try {
            val value = prefs.getString("accountType", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Unlike the other getters it has no catch, so a wrongly typed stored value throws to the
     * caller; an absent key gives 0.
     */
    fun getCaptureVideoLensFacing(): Int {
        return prefs.getInt("captureVideoLensFacing", 0)
    }

    fun getCustomerCode(): String? {
        return try {
            val value = prefs.getString("customerCode", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    fun getCustomerName(): String? {
        return try {
            val value = prefs.getString("customerName", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Text that does not match the written pattern makes parse throw, which the catch turns into
     * null, the same as an absent key.
     */
    fun getD2faCheckedTime(): Date? {
        return try {
            val value = prefs.getString("d2faCheckedTime", null)
            if (value != null) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value)
            } else {
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    fun getDeviceId(): String? {
        return try {
            val value = prefs.getString("deviceID", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    fun getDeviceToken(): String? {
        return try {
            val value = prefs.getString("deviceToken", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    fun getEmail(): String? {
        return try {
            val value = prefs.getString("email", null)
            value
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * A missing or unreadable value reads as false, indistinguishable from an explicit false.
     */
    fun getIs2faChecked(): Boolean {
        return try {
            prefs.getBoolean("is2faChecked", false)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Tri-state: null when the key was never set or cannot be read, so it is distinct from an
     * explicit false.
     */
    fun getEnableBioAuth(): Boolean? {
        return if (prefs.contains("isEnableBioAuth")) {
            try {
                prefs.getBoolean("isEnableBioAuth", false)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun getIsForeground(): Boolean {
        return try {
            prefs.getBoolean("isForeground", false)
        } catch (ex: Exception) {
            false
        }
    }

    fun getIsOpenMeeting(): Boolean {
        return try {
            prefs.getBoolean("isOpenMeeting", false)
        } catch (ex: Exception) {
            false
        }
    }

    fun getIsShowUatSwitchButton(): Boolean {
        return try {
            prefs.getBoolean("isShowUatSwitchButton", false)
        } catch (ex: Exception) {
            false
        }
    }

    fun getIsUat(): Boolean {
        return try {
            prefs.getBoolean("isUat", false)
        } catch (ex: Exception) {
            false
        }
    }

    fun getPassword(): String? {
        return try {
            prefs.getString("password", null)
        } catch (ex: Exception) {
            null
        }
    }

    fun getRegistrationDate(): Date? {
        return try {
            val registrationDate = prefs.getString("registrationDate", null)
            if (registrationDate != null) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(registrationDate)
            } else {
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Falls back to UAT1 when the key is absent, holds null or cannot be read.
     */
    fun getUatLocation(): String {
        return try {
            prefs.getString("uatLocation", "UAT1") ?: "UAT1"
        } catch (ex: Exception) {
            "UAT1"
        }
    }

    fun getUserIdx(): String? {
        return try {
            prefs.getString("useridx", null)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Needs both an access token and a parseable registration date; clearAll removes both, so
     * afterwards this returns false until both are set again.
     */
    fun isLoggedIn(): Boolean {
        val token = getAccessToken()
        val date = getRegistrationDate()
        return token != null && date != null
    }

    /**
     * Setting this without setRegistrationDate still leaves isLoggedIn false.
     */
    fun setAccessToken(accessToken: String) {
        prefs.edit().putString("accessToken", accessToken).apply()
    }

    fun setAccountType(accountType: String) {
        prefs.edit().putString("accountType", accountType).apply()
    }

    fun setCaptureVideoLensFacing(captureVideoLensFacing: Int) {
        prefs.edit().putInt("captureVideoLensFacing", captureVideoLensFacing).apply()
    }

    fun setCustomerCode(customerCode: String) {
        prefs.edit().putString("customerCode", customerCode).apply()
    }

    fun setCustomerName(customerName: String) {
        prefs.edit().putString("customerName", customerName).apply()
    }

    companion object
}
