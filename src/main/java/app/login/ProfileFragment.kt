/*
 * Shows the user's profile, lets each field be edited through the host activity, and lets a new
 * profile picture be uploaded. loadProfile sends a signed Retrofit request from an Anko background
 * task, stores the raw field codes in private fields and maps them to display labels through
 * parallel string arrays. The click listeners pass those stored values to ProfileDelegate only
 * once userProfileLoaded is true. A new picture comes from either the gallery or
 * CaptureImageActivity after a permission check, and is sent Base64-encoded through
 * submitProfileField. onAttach must run before the view is created, because the listeners and
 * launchers use delegate; onDestroyView sets viewClosed so that late responses leave the view
 * alone.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.UserProfileBinding
import app.capture.DateUtils
import app.capture.DensityUtils
import app.capture.RequestSigner
import app.capture.ResizeTransformation
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Displays the user profile screen with editable fields
class ProfileFragment : BaseProfileFragment() {

    // Creates a new ProfileFragment instance
    companion object Factory {
        /**
         * Takes no arguments; the fragment gets its host, context and session only later, in
         * onAttach and onCreateView.
         */
        fun create(): ProfileFragment = ProfileFragment()
    }

    // Holds user data values
    private var nickname: String = ""
    /**
     * Keeps the raw date string from the reply with its dashes; only the displayed text swaps them
     * for slashes, and the picker receives this raw form.
     */
    private var dob: String = ""
    /**
     * Holds a raw code from the reply, not a label; the label is found by its position in the
     * matching values array.
     */
    private var gender: String = ""
    private var country: String = ""
    private var postalAddress: String = ""
    private var educationLevel: String = ""
    private var employmentStatus: String = ""
    private var annualIncome: String = ""
    /**
     * Keys are entries of interest_list_values. A load only adds or overwrites entries and never
     * removes any, so a key missing from a later reply keeps its earlier value.
     */
    private val interests = HashMap<String, String>()

    // Tracks loading state
    private var userProfileLoaded = false

    // Tracks view lifecycle
    private var viewClosed = false

    // Stores view binding
    private var binding: UserProfileBinding? = null

    // Accesses non-null binding
    private val requireBinding: UserProfileBinding
        get() = binding!!

    // Holds activity delegate
    private lateinit var delegate: ProfileDelegate

    // Holds context reference
    private lateinit var mContext: Context

    // Holds user session store
    private lateinit var manager: UserSessionStore

    // Handles permission requests
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

        val allGranted = result.all { it.value }
        // all() is true on an empty map, so an empty result also opens the dialog; a single denied
        // permission among several leads to the toast.
        if (allGranted) {
            showImageSourceDialog()
        } else {
            // The text is a string resource id, so the Toast overload that takes a resource id is
            // used.
            Toast.makeText(
                /* context = */ context,
                /* text = */ R.string.permission_denied,
                /* duration = */ Toast.LENGTH_LONG
            ).show()
        }
    }

    // Handles gallery selection
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // With no Intent in the result nothing happens, even when the result code is OK.
            val data: Intent? = result.data
            if (data != null) {
                // Stays null if decoding throws, and in that case nothing is uploaded.
                var bitmap: Bitmap? = null
                val photoUri = data.data
                try {
                    // Below Android P the older MediaStore bitmap call is used; from P on,
                    // ImageDecoder reads the picked Uri.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        bitmap = MediaStore.Images.Media.getBitmap(
                            /* cr = */ activity?.contentResolver,
                            /* url = */ photoUri
                        )
                    } else {
                        // A missing Uri makes photoUri!! throw inside the try, so it ends up as a
                        // printed stack trace and no upload.
                        val source = ImageDecoder.createSource(requireActivity().contentResolver, photoUri!!)
                        bitmap = ImageDecoder.decodeBitmap(source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    // The gallery image is re-encoded as JPEG before Base64. Base64.DEFAULT wraps
                    // its output with line breaks, and these become part of the submitted value.
                    val base64Encoded = Base64.encodeToString(bitmap.toJpegBytes(), Base64.DEFAULT)
                    // Sends the picture under the reply's own picture key "yusi_usrpic", the same
                    // key that loadProfile reads back.
                    submitProfileField(delegate, "yusi_usrpic", base64Encoded, false)
                }
            }
        }
    }

    // Converts bitmap to JPEG bytes
    private fun Bitmap.toJpegBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        // The quality of 50 is on the 0–100 JPEG scale, which trades picture detail for a smaller
        // Base64 payload.
        this.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        return stream.toByteArray()
    }

    // Handles camera capture
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // The capture screen must return the file path in the "SavedFilePath" extra; if that
            // extra is absent, nothing is uploaded.
            val photoPath = data?.getStringExtra("SavedFilePath")
            if (photoPath != null) {
                // The camera file's bytes are encoded as they are, with no JPEG recompression,
                // unlike the gallery path.
                val base64Encoded = Base64.encodeToString(photoPath.readFileBytes(), Base64.DEFAULT)
                submitProfileField(delegate, "yusi_usrpic", base64Encoded, false)
            }
        }
    }

    // Reads file bytes from path
    private fun String.readFileBytes(): ByteArray {
        // Reads the whole file into memory at once; a path that cannot be read throws from
        // readBytes.
        val file = File(this)
        return file.readBytes()
    }

    // Handles activity delegate callbacks
    interface ProfileDelegate : BackPressHandler {
        /**
         * The host activity implements this interface, and onAttach checks that. Each open method
         * receives the value currently stored in this fragment.
         */
        fun openNicknameEditor(nickname: String)
        fun openDobPicker(dob: String)
        fun openGenderPicker(gender: String)
        fun openCountryPicker(country: String)
        fun openPostalEditor(postalAddress: String)
        /**
         * Passes the fragment's own map instance, not a copy, so changes the host makes to it are
         * seen here.
         */
        fun openInterestsPicker(interests: HashMap<String, String>)
        fun openEducationPicker(educationLevel: String)
        fun openEmploymentPicker(employmentStatus: String)
        fun openAnnualIncomePicker(annualIncome: String)
        fun onCloseProfile()
    }

    // Binds UI interaction listeners
    private fun bindClickListeners() {

        // Handles back navigation
        requireBinding.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Back is triggered on ACTION_DOWN, and the listener returns true for every event,
                // so the button never receives a normal click.
                delegate.onBackPressed()
            }
            true
        }

        // Opens date picker once the profile is loaded
        requireBinding.dobContainer.setOnClickListener {
            // userProfileLoaded is cleared at the start of every loadProfile and set again at the
            // end of its response handler, so taps made while a request is in flight are ignored.
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openDobPicker(dob)
            }
        }
        
        // Opens nickname editor once the profile is loaded
        requireBinding.nicknameContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openNicknameEditor(nickname)
            }
        }

        // Opens gender picker once the profile is loaded
        requireBinding.genderContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openGenderPicker(gender)
            }
        }

        // Opens country picker once the profile is loaded
        requireBinding.locationContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openCountryPicker(country)
            }
        }

        // Opens postal address editor once the profile is loaded
        requireBinding.postalAddressContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openPostalEditor(postalAddress)
            }
        }

        // Opens interests picker once the profile is loaded
        requireBinding.interestContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openInterestsPicker(interests)
            }
        }

        // Opens education picker once the profile is loaded
        requireBinding.educationLevelContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openEducationPicker(educationLevel)
            }
        }

        // Opens employment picker once the profile is loaded
        requireBinding.employmentStatusContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openEmploymentPicker(employmentStatus)
            }
        }

        // Opens annual income picker once the profile is loaded
        requireBinding.annualIncomeContainer.setOnClickListener {
            Log.d("USERPROFILEDEBUG", "isUserProfileLoaded = $userProfileLoaded")
            if (userProfileLoaded) {
                delegate.openAnnualIncomePicker(annualIncome)
            }
        }

        // Notifies delegate on password container click
        requireBinding.passwordContainer.setOnClickListener {
            // Has no loaded check, and calls onCloseProfile rather than one of the open methods.
            delegate.onCloseProfile()
        }

        // Opens profile photo picker
        requireBinding.profilePic.setOnClickListener {
            // The picture and its update button start the same permission check and then the same
            // source dialog.
            this.requestImagePermissions()
        }
        requireBinding.updateProfilePic.setOnClickListener {
            this.requestImagePermissions()
        }
    }

    // Requests permissions depending on Android version
    private fun requestImagePermissions() {
        // From API 33 on, only CAMERA is checked and requested; storage permissions are not part
        // of this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.CAMERA
                    )
                )
            } else {
                showImageSourceDialog()
            }
        } else {
            // Below API 33 all three permissions are checked. If any one is denied, all three are
            // requested together, and the dialog opens only if every one is granted.
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                showImageSourceDialog()
            }
        }
    }

    // Shows image source selection dialog
    private fun showImageSourceDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(resources.getString(R.string.user_profile_select_profile_pic_source))

        // The order here fixes the indexes used below, with 0 for gallery and 1 for camera;
        // reordering the items means changing the when branches too.
        val items = arrayOf(
            R.string.register_select_photo_from_gallery,
            R.string.register_capture_photo_from_camera)

        // Resource ids are turned into strings because setItems takes the item labels as text.
        builder.setItems(items.map { resources.getString(it) }.toTypedArray()) { _: DialogInterface?, at: Int ->

            when(at) {
                0 -> launchGalleryPicker()
                1 -> launchCamera()
            }
        }
        builder.show()
    }

    // Opens gallery picker
    private fun launchGalleryPicker() {
        // Picks from external image storage; the result arrives in galleryLauncher.
        val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(photoIntent)
    }

    // Opens camera capture screen
    private fun launchCamera() {
        // Opens the capture screen explicitly; cameraLauncher expects it to return OK together
        // with the saved file path.
        val captureIntent = Intent(mContext, CaptureImageActivity::class.java)
        cameraLauncher.launch(captureIntent)
    }

    // Loads and applies profile data
    private fun loadProfile(isPicturePropertyOnly: Boolean) {

        // Marks profile as not loaded
        userProfileLoaded = false

        // Gets logged-in user ID, falling back to the guest ID
        val userId = if (manager.isLoggedIn()) {
            // Falls back to "guest" when no one is logged in, and also when a logged-in session
            // has no user id.
            manager.getUserIdx() ?: "guest"
        } else "guest"

        // Generates timestamp and request signature
        val timestamp = DateUtils.currentTimestamp
        // The signature is built from the same userId and timestamp that are sent with the request
        // below, so the three must stay together.
        val signature = RequestSigner(userId, timestamp).sign()
        val languageCode = LanguageManager
            .getLanguageCode(context)

        // Loading the certificate and building the client happen off the main thread; anything
        // that touches views is posted back with uiThread.
        doAsync {

            // Loads certificate
            val certificate = CertificateLoader(mContext).getCertificate()

            // Builds API client
            val factory = ApiClientFactory(mContext, certificate)
            // A new client is built for every load, using the certificate just loaded.
            val client = factory.create()

            // Calls user profile API
            val call = client.getProfile(
                "GET",
                languageCode,
                "YOUR_APP_ID",
                "YOUR_API_SECRET",
                signature,
                userId,
                timestamp,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0"
            ) as Call<Any>

            // enqueue sends the request asynchronously; exactly one of onResponse or onFailure
            // handles the outcome.
            call.enqueue(object : Callback<Any> {
                override fun onResponse(
                    call: Call<Any>,
                    response: Response<Any>,
                ) {
                    Log.d("USERPROFILEDEBUG", "isViewClosed = $viewClosed")
                    // Once onDestroyView has run, the whole reply is ignored, and
                    // userProfileLoaded is not set either.
                    if (!viewClosed) {

                        // Reads parsed profile response
                        if (response.isSuccessful && response.body() != null) {
                            val json = response.body() as Map<String, Any>
                            // Success requires errno to equal the string "SUCCESS_200"; any other
                            // value or type takes the error branch.
                            val success = json["errno"] == "SUCCESS_200"
                            if (success) {
                                // If data is missing or is not a map, every data?.get below
                                // returns null, no field changes, and the profile is still marked
                                // loaded.
                                val data = json["data"] as? Map<String, Any?>

                                // true comes from onCreateView and onSubmitFinished and refreshes
                                // only the picture; false comes from onResume and refreshes the
                                // text fields and interests.
                                if(isPicturePropertyOnly) {
                                    // Loads only profile picture
                                    val picBase64 = data?.get("yusi_usrpic") as? String
                                    if(!picBase64.isNullOrEmpty()) {
                                        uiThread {
                                            try {
                                                // This 88 is in dp; DensityUtils turns it into
                                                // pixels for the current screen, and that pixel size
                                                // goes to ResizeTransformation.
                                                val length = 88
                                                Picasso.get()
                                                    .load(picBase64)
                                                    .transform(
                                                        ResizeTransformation(
                                                            DensityUtils.dpToPxRounded(
                                                                length.toFloat(),
                                                                resources
                                                            )
                                                        )
                                                    ).into(
                                                        binding?.profilePic
                                                    )
                                            } catch(e: Exception) {
                                                // A Picasso error is only printed; loading is still
                                                // cleared after it.
                                                e.printStackTrace()
                                            }
                                            // Loading is cleared once the picture is loaded;
                                            // an empty picture or a failed reply clears it too.
                                            setLoading(false)
                                        }
                                    } else uiThread { setLoading(false) }
                                } else {
                                    // Loads and stores each profile field
                                    val nicknameInApi = data?.get("yusi_usrnicnam") as? String
                                    // Each field is overwritten only when the reply holds a string
                                    // under its key; otherwise the stored value and the displayed
                                    // text keep their earlier state.
                                    if(nicknameInApi != null) {
                                        nickname = nicknameInApi
                                        Log.d("USERPROFILEDEBUG", "nickname: $nickname")
                                        uiThread {
                                            binding?.passportNameField?.setText(nickname)
                                        }
                                    }

                                    // Formats DOB for display
                                    val dobInApi = data?.get("yusi_usrdob") as? String
                                    if(dobInApi != null) {
                                        dob = dobInApi
                                        Log.d("USERPROFILEDEBUG", "dob: $dob")
                                        uiThread {
                                            // A value in the form YYYY-MM-DD is shown as
                                            // YYYY/MM/DD, while dob keeps the dashed form.
                                            binding?.dobField?.setText(dob.replace("-", "/"))
                                        }
                                    }

                                    // Maps gender code to display text
                                    val genderInApi = data?.get("yusi_usrgnd") as? String
                                    if(genderInApi != null) {
                                        gender = genderInApi
                                        Log.d("USERPROFILEDEBUG", "gender: $gender")
                                        uiThread {
                                            val values = resources.getStringArray(R.array.gender_list_values)
                                            // The values array and the label array run in
                                            // parallel. For example, a code equal to
                                            // gender_list_values[1] shows gender_list[1]; a code
                                            // not in the values array leaves the field text
                                            // unchanged.
                                            val index = values.indexOf(gender)
                                            if(index != -1) {
                                                binding?.genderField?.setText(resources.getStringArray(R.array.gender_list)[index])
                                            }
                                        }
                                    }

                                    // Maps country code to display text
                                    val locationInApi = data?.get("nth") as? String
                                    // The country code is read from the key "nth" and matched
                                    // against country_list_values in the same way as gender.
                                    if(locationInApi != null) {
                                        country = locationInApi
                                        Log.d("USERPROFILEDEBUG", "education level: $country")
                                        uiThread {
                                            val values = resources.getStringArray(R.array.country_list_values)
                                            val index = values.indexOf(country)
                                            if(index != -1) {
                                                binding?.locationField?.setText(resources.getStringArray(R.array.country_list)[index])
                                            }
                                        }
                                    }

                                    // Maps email to display text
                                    val emailInApi = data?.get("eml") as? String
                                    // Email is only displayed; it is not stored in a field, so no
                                    // delegate call receives it.
                                    if(emailInApi != null) {
                                        Log.d("USERPROFILEDEBUG", "email: $emailInApi")
                                        uiThread {
                                            binding?.emailField?.setText(emailInApi)
                                        }
                                    }

                                    // Maps mobile to display text
                                    val mobileInApi = data?.get("mbltel") as? String
                                    // Like email, the mobile number is only displayed and not
                                    // stored.
                                    if(mobileInApi != null) {
                                        Log.d("USERPROFILEDEBUG", "mbltel: $mobileInApi")
                                        uiThread {
                                            binding?.mobileField?.setText(mobileInApi)
                                        }
                                    }

                                    // Maps postal address
                                    val postalAddressInApi = data?.get("peradd") as? String
                                    if(postalAddressInApi != null) {
                                        postalAddress = postalAddressInApi
                                        Log.d("USERPROFILEDEBUG", "postal address: $postalAddress")
                                        // A blank address is still stored and passed to the
                                        // editor, but it does not overwrite the text already
                                        // shown.
                                        if(!postalAddress.isBlank()) {
                                            uiThread {
                                                binding?.postalAddressField?.setText(postalAddress)
                                            }
                                        }
                                    }

                                    // Maps education level code to display text
                                    val educationLevelInApi = data?.get("edusts") as? String
                                    if(educationLevelInApi != null) {
                                        educationLevel = educationLevelInApi
                                        Log.d("USERPROFILEDEBUG", "education level: $educationLevel")
                                        uiThread {
                                            val values = resources.getStringArray(R.array.education_level_list_values)
                                            val index = values.indexOf(educationLevel)
                                            if(index != -1) {
                                                // Uses the same parallel-array lookup as gender,
                                                // with the education arrays.
                                                binding?.educationLevelField?.setText(resources.getStringArray(R.array.education_level_list)[index])
                                            }
                                        }
                                    }

                                    // Maps employment status code to display text
                                    val employmentStatusInApi = data?.get("empsts") as? String
                                    if(employmentStatusInApi != null) {
                                        employmentStatus = employmentStatusInApi
                                        Log.d("USERPROFILEDEBUG", "employment status: $employmentStatus")
                                        uiThread {
                                            val values = resources.getStringArray(R.array.employment_status_list_values)
                                            val index = values.indexOf(employmentStatus)
                                            if(index != -1) {
                                                // Uses the same parallel-array lookup, with the
                                                // employment status arrays.
                                                binding?.employmentStatusField?.setText(resources.getStringArray(R.array.employment_status_list)[index])
                                            }
                                        }
                                    }

                                    // Maps annual income code to display text
                                    val annualIncomeInApi = data?.get("anuinc") as? String
                                    if(annualIncomeInApi != null) {
                                        annualIncome = annualIncomeInApi
                                        Log.d("USERPROFILEDEBUG", "annual income: $annualIncome")
                                        uiThread {
                                            val values = resources.getStringArray(R.array.annual_income_list_values)
                                            val index = values.indexOf(annualIncome)
                                            if(index != -1) {
                                                // Uses the same parallel-array lookup, with the
                                                // annual income arrays.
                                                binding?.annualIncomeField?.setText(resources.getStringArray(R.array.annual_income_list)[index])
                                            }
                                        }
                                    }

                                    // Collects selected interests
                                    val keys = resources.getStringArray(R.array.interest_list_values)
                                    // Each entry of interest_list_values serves directly as a key
                                    // in the reply; only entries whose values are strings are
                                    // copied into interests.
                                    for (key in keys) {
                                        val selectedInterest = data?.get(key) as? String
                                        if (selectedInterest != null) {
                                            interests[key] = selectedInterest
                                        }
                                    }
                                }
                            } else {
                                // Shows server message on failure
                                setLoading(false)
                                // Shows the server's errorMsg when it is present, and the generic
                                // unknown-error text when it is absent.
                                Toast.makeText(context, json["errorMsg"] as String? ?: resources.getString(
                                    R.string.error_server_unknown
                                ), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Shows unexpected response message
                            setLoading(false)
                            // Used when the HTTP status is not successful or the body is null; the
                            // profile is still marked loaded after this.
                            Toast.makeText(
                                /* context = */ context,
                                /* text = */ R.string.error_unexpected_response,
                                /* duration = */ Toast.LENGTH_LONG
                            ).show()
                        }

                        // Marks profile as loaded
                        userProfileLoaded = true
                    }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // On a connection failure userProfileLoaded stays false, so the field taps
                    // stay ignored until a later load's response arrives.
                    if (!viewClosed) {
                        // Shows connection failure message
                        setLoading(false)
                        Toast.makeText(
                            /* context = */ context,
                            /* text = */ R.string.error_connection_failed,
                            /* duration = */ Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
        }
    }

    /**
     * The order matters here: the binding must exist before requireBinding is used, and mContext
     * and manager must be set before bindClickListeners and loadProfile use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflates profile layout
        binding = UserProfileBinding.inflate(
            inflater,
            container,
            false
        )

        // Sets profile header title
        Log.d("USERPROPFILEDEBUG", "onCreateView")
        // Line breaks in the header string are replaced with spaces, so the title shows on one
        // line.
        requireBinding.title.setText(
            resources.getString(R.string.start_menu_header_profile).replace(
                "\n",
                " "
            )
        )

        // Loads user session state
        mContext = requireContext()
        // A new session store is created each time the view is created, from the context attached
        // at that point.
        manager = UserSessionStore(mContext)

        // Hides password settings for the default account number
        if(manager.getUserIdx() == "+86-11111111111") {
            requireBinding.securityTitle.visibility = View.GONE
            requireBinding.passwordContainer.visibility = View.GONE
        } else {
            // Any other id, including a null one, shows the security title and the password row.
            requireBinding.securityTitle.visibility = View.VISIBLE
            requireBinding.passwordContainer.visibility = View.VISIBLE
        }

        // Binds UI
        bindClickListeners()

        // Loads profile picture
        viewClosed = false
        // viewClosed is reset first so this new view accepts replies. onResume then calls
        // loadProfile(false), so a fresh view sends two requests, the picture request first.
        loadProfile(true)

        return requireBinding.root
    }

    /**
     * After this, pending callbacks stop at the viewClosed check; any binding?. call does nothing,
     * and requireBinding would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Updates lifecycle flag
        viewClosed = true

        // Clears view binding
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("USERPROPFILEDEBUG", "onResume")

        // Updates and binds data (except profile picture)
        loadProfile(false)
    }

    /**
     * Shows the progress bar, then reloads only the picture; the picture response handler clears
     * loading again.
     */
    override fun onSubmitFinished() {
        super.onSubmitFinished()
        this.setLoading(true)
        this.loadProfile(true)
    }

    override fun setLoading(loading: Boolean) {
        // While loading, the form is INVISIBLE, so it keeps its space in the layout. When not
        // loading, the progress bar is GONE. Both calls do nothing once binding is null.
        binding?.userProfileForm?.visibility = if(loading) View.INVISIBLE else View.VISIBLE
        binding?.userProfileProgressBar?.visibility = if(!loading) View.GONE else View.VISIBLE
    }

    // Validates delegate implementation
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ProfileDelegate fails here with ClassCastException.
        // Setting the lateinit delegate here means it is ready before any listener or launcher
        // callback runs.
        if (context !is ProfileDelegate) {
            throw ClassCastException("$context must implement ProfileDelegate.")
        }
        delegate = context
    }
}
