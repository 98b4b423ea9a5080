/*
 * Renders a customer list screen in Jetpack Compose, together with a nested navigation graph that
 * leads from the list to a detail screen for each customer. CustomerListView owns a local
 * NavController. Its home destination shows a loading indicator while the view model's loading
 * flow is true. Otherwise it shows a Scaffold holding CustomerListTopBar, a SearchView and a
 * LazyColumn of CustomerListRow cards. Tapping a card builds a route from the customer code and
 * navigates to it, where the code is read back and handed to CustomerDetailView. The customer list
 * is requested once through a LaunchedEffect keyed on Unit.
 */
package app.compose.shared

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.api.UserSessionStore
import app.component.search.SearchLoadingIndicator
import app.component.search.SearchView
import app.dto.Customer
import com.pc.therichlife.pc.R
import crms.CrmsViewModel

/**
 * Draws one customer as a card: a coloured header with name, code and RM details, then a body with
 * avatar, phone number and related people. A non-blank parentCustomerCode switches padding,
 * colours and which header lines appear.
 */
@Composable
fun CustomerListRow(
    customer: Customer,
    navController: NavController
) {
    // A customer with a parent code is shown as a related person
    val isRmClient = !customer.parentCustomerCode.isNullOrBlank()

    // Related persons get no top padding, so their card touches the card above, while top-level
    // customers are separated by a 10dp gap. The whole surface is the click target.
    Surface (
        modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = if(isRmClient) 0.dp else 10.dp, bottom = 0.dp)
            .fillMaxSize()
            .clickable {
                // The route embeds customerCode; the customer-interaction destination in
                // CustomerListView reads it back as its "customerCode" string argument.
                val route = Route.CustomerInteractionRoute.buildPath(customer.customerCode)
                // navController is the local controller passed down from CustomerListView, so this
                // navigation stays inside that nested NavHost.
                navController.navigate(route)
            },
    ) {
        Column {
            // Related persons get a lighter blue header and top-level customers a darker one, so
            // the two kinds can be told apart in the list.
            Row (
                modifier = Modifier.background(
                    if(isRmClient) Color(0xFF689BFF) else Color(0xFF04699B)
                ).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The down-left arrow icon is drawn only for related persons, before the name.
                if(isRmClient){
                    Image(
                        painter = painterResource(id = R.drawable.ic_related_person_down_left),
                        contentDescription = "Related Person Down Left",
                        modifier = Modifier.size(15.dp)
                    )
                }
                // The relationship suffix is added only when relationshipToParent is not the empty
                // string. For example, name "A", code "C1" and relationship "Son" give "A (C1)
                // (Son)", and an empty relationship gives "A (C1) ". The weight makes this text
                // take the width left over after the right-hand column.
                Text(
                    text = "${customer.name} (${customer.customerCode}) ${if(customer.relationshipToParent != "") "(${customer.relationshipToParent})" else ""}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(4f),
                    color = Color.White
                )

                Spacer(
                    modifier = Modifier.fillMaxHeight()
                )

                Column(horizontalAlignment = Alignment.End) {
                    // The RM line is drawn only when rm is non-null.
                    customer.rm?.let {
                        Text(
                            text = it,
                            fontSize = 14.sp,
                            color = Color.White
                        )
                    }

                    // Only top-level customers show days since the last RM interaction. The count
                    // both picks the plural form and fills the format argument, so 1 selects the
                    // singular text and 3 selects the plural text with 3 inserted.
                    if(!isRmClient){
                        Text(
                            text = pluralStringResource(
                                R.plurals.crms_customer_list_rm_interacted_n_days_before,
                                customer.daysBeforeInteractedWithRm, customer.daysBeforeInteractedWithRm
                            ),
                            fontSize = 10.sp,
                            color = Color.White
                        )
                    }
                }
            }

            // The body row is top-aligned, so the avatar and the text columns start at the same
            // height even when their heights differ.
            Row (modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.Top){
                CustomerAvatar(customer)

                Column(
                    modifier = Modifier.padding(start = 10.dp)
                ){
                    // The phone label is always drawn, even when there is no number beneath it.
                    Text(
                        text = stringResource(id = R.string.crms_customer_list_phone_number),
                        fontSize = 10.sp,
                        color = Color.Black
                    )
                    // The number is shown only when mobile is not the empty string, followed by
                    // mobileWho in parentheses.
                    if(customer.mobile != "") {
                        Text(
                            text = "${customer.mobile} (${customer.mobileWho})",
                            fontSize = 13.sp,
                            color = Color.Black
                        )
                    }
                }

                // The whole related-people column, label included, is left out when relatedPeople
                // is the empty string.
                if(customer.relatedPeople != "") {
                    Column(
                        modifier = Modifier.padding(start = 10.dp)
                    ){
                        Text(
                            text = stringResource(id = R.string.crms_customer_list_relative_ppl),
                            fontSize = 10.sp,
                            color = Color.Black
                        )
                        Text(
                            text = customer.relatedPeople,
                            fontSize = 13.sp,
                            color = Color.Black
                        )
                    }
                }

            }

        }
    }
}

/**
 * A 50dp blue bar holding a single back button. Its only effects are a debug log line and a call
 * to activityKiller, which the caller supplies.
 */
@Composable
fun CustomerListTopBar(
    activityKiller: () -> Unit
) {
    Column (modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
        Row (modifier = Modifier.background(Color(0xFF0372BB)).height(50.dp).fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The transparent background and null elevation leave only the white arrow icon
            // visible on the blue bar.
            Button(
                onClick = {
                    Log.d("Jet Pack", "Back Button Hit");
                    activityKiller();
                },
                elevation = null,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
            ){
                Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
            }
        }

    }
}

/**
 * Hosts the nested navigation graph for the customer list and its detail screen, and starts
 * loading the customer list.
 */
@Composable fun CustomerListView(
    manager: UserSessionStore, crmsViewModel: CrmsViewModel, activityKiller:() -> Unit
){
    // The list state is remembered here, outside the NavHost, so the scroll position survives
    // while the loading indicator temporarily replaces the list.
    val scrollState = rememberLazyListState()
    val localNavController = rememberNavController()
    // collectAsState triggers recomposition on each emission. While the value is true, the home
    // destination shows only the loading indicator.
    val isSearching = crmsViewModel.getLoadingFlow().collectAsState().value
    // remember keeps the same search state object across recompositions, so the view model is
    // asked for it only once.
    val searchText = remember{crmsViewModel.getSearchText()}
    // Runs on every text change that SearchView reports and asks the view model to filter again.
    val onSearch: () -> Unit = {
        crmsViewModel.filterCustomers()
    }

    NavHost(
        navController = localNavController,
        startDestination = Route.HomeRoute.route
    ) {
        composable(Route.HomeRoute.route){
            if (isSearching) {
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SearchLoadingIndicator()
                }
            } else {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        CustomerListTopBar(activityKiller)
                    },
                    content = { contentPadding ->
                        Column {
                            SearchView(
                                state = searchText,
                                onSearchTextFieldValueChange = onSearch
                            )
                            // The customers are read from the view model each time this content
                            // recomposes, and each one becomes one CustomerListRow.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().background(Color.White).padding(contentPadding),
                                state = scrollState,
                                content = {
                                    val customers = crmsViewModel.getCustomers()
                                    items(customers) { customer ->
                                        CustomerListRow(customer, localNavController)
                                    }
                                }
                            )
                        }
                    }
                )
            }
        }
        // The arguments declare customerCode as a string, which matches what the row passes to
        // buildPath.
        composable(
            route = Route.CustomerInteractionRoute.route,
            arguments = listOf(navArgument("customerCode") { type = NavType.StringType })
        ) { backStackEntry ->
            val customerCode = backStackEntry.arguments?.getString("customerCode")!!
            // The local controller is passed as globalNavController, so the detail screen
            // navigates within this same nested graph.
            CustomerDetailView(
                userSessionStore = manager,
                code = customerCode,
                globalNavController = localNavController
            )
        }
    }

    // A Unit key makes this run once when CustomerListView enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        crmsViewModel.loadCustomerList()
    }
}
