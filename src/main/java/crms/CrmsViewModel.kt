/*
 * Loads the RM's customer list from the server and serves a filtered view of it to Compose.
 * loadCustomerList fetches on the IO dispatcher, stores the full result in allCustomers and then
 * calls filterCustomers, which rebuilds the observable customers list from allCustomers and the
 * current search text. loading is true only while a load is running.
 */
package crms

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.Customer
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The RM's customers (CRMS/list/getCustomerList) and the search over them. */
class CrmsViewModel(private val context: Context) {
    private val loading = MutableStateFlow(false)
    /**
     * Observed by the search field; after changing it, call filterCustomers to update the list.
     */
    private val searchText = mutableStateOf(TextFieldValue(""))
    /**
     * The full unfiltered result of the last successful load, kept so that each search starts
     * again from every customer.
     */
    private var allCustomers = listOf<Customer>()
    private val customers = mutableStateListOf<Customer>()

    fun getLoadingFlow(): StateFlow<Boolean> = loading

    fun getSearchText(): MutableState<TextFieldValue> = searchText

    fun getCustomers(): List<Customer> = customers

    /** Keeps the customers whose search key, name or code contains the search text (any case). */
    fun filterCustomers() {
        // Trimming means that "  kim " matches "Kimberly", and blank text keeps every customer.
        val text = searchText.value.text.trim()
        customers.clear()
        customers.addAll(allCustomers.filter {
            text.isEmpty() || listOf(it.searchKey, it.name, it.customerCode).any { field -> field.contains(text, ignoreCase = true) }
        })
    }

    suspend fun loadCustomerList() {
        loading.value = true
        val manager = UserSessionStore(context)
        val userIdx = manager.getUserIdx() ?: "guest"
        // One timestamp is both signed and sent, so the signature and the header refer to the same
        // moment.
        val timestamp = DateUtils.currentTimestamp
        val reply = withContext(Dispatchers.IO) {
            // Any network or TLS exception becomes a null reply instead of reaching the caller.
            runCatching {
                ApiClientFactory(context, CertificateLoader(context).getCertificate()).create().getCustomerList("LANTERIA", "GET",
                    LanguageManager.getLanguageCode(context), "THERICHLIFE", "YOUR_APP_KEY", RequestSigner(userIdx, timestamp).sign(),
                    userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0").execute().body()
            }.getOrNull()
        }
        // On any other errno or a null reply, the previous customers stay in place and are
        // filtered again.
        if (reply?.get("errno") == "SUCCESS_200") {
            // The body is untyped, so its data part is written back to JSON and read again as an
            // array of Customer.
            allCustomers = Gson().fromJson(Gson().toJson(reply["data"]), Array<Customer>::class.java).toList()
        }
        filterCustomers()
        loading.value = false
    }
}
