/*
 * Composables for a customer. One shows an avatar that falls back to a local icon. The other
 * passes the customer's interaction page, with a signed address, to CrmsWebPage.
 */
package app.compose.shared

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.AppConfig
import app.api.LanguageManager
import app.capture.RequestSigner
import app.api.UserSessionStore
import app.dto.Customer
import coil.compose.AsyncImage
import com.pc.therichlife.pc.R
import screen.CrmsWebPage

/** The customer's picture, or the plain profile icon. */
@Composable
fun CustomerAvatar(customer: Customer) {
    // One 40 dp circle clip serves both branches, so the icon and the picture take the same space.
    val modifier = Modifier.size(40.dp).clip(CircleShape)
    // isBlank treats an empty or all-space usrpic as missing and skips the network load.
    if (customer.usrpic.isBlank()) Image(painterResource(R.drawable.ic_user_profile_round), contentDescription = null, modifier = modifier)
    else AsyncImage(model = customer.usrpic, contentDescription = customer.name, modifier = modifier)
}

/** The customer's interaction page (CRMS web) for the code; back returns to the list. */
@Composable
fun CustomerDetailView(userSessionStore: UserSessionStore, code: String, globalNavController: NavController) {
    val context = LocalContext.current
    val page = AppConfig(context).getBaseUrl() + "/crms/customerInteraction/" + code
    // Without a stored user index, the address is signed as guest; the unsigned page is passed as
    // well. The back callback pops the navigation stack. The string callback starts an ACTION_VIEW
    // intent for whatever app handles that address.
    CrmsWebPage(RequestSigner.signedUrl(page, userSessionStore.getUserIdx() ?: "guest", LanguageManager.getLanguageCode(context)), page,
        { globalNavController.popBackStack() }, { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }, WebComposables.backIcon)
}
