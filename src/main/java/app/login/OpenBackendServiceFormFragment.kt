/*
 * Shows a form that collects a passport name, a date of birth, up to two phone numbers with
 * calling codes, up to two e-mail addresses and an ID image, then sends them with the service's
 * putCgRequest call. The image comes either from CaptureImageActivity or from a content chooser,
 * after a permission check. Both paths end by storing the image as Base64 in uploadIdImage and
 * previewing it on the upload button. submitForm checks the fields in a fixed order and stops at
 * the first failure. Only when every check passes does it call sendPutRequest, which reads the
 * fields again, builds the signed request and reports success to the host through
 * OpenBackendServiceFormDelegate.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.OpenBackendServiceFormBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.capture.ResizeTransformation
import app.capture.UriPathResolver
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.CaptureImageActivity
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OpenBackendServiceFormFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; every asynchronous callback goes through binding?. so a late result does nothing
     * instead of crashing.
     */
    private var binding: OpenBackendServiceFormBinding? = null

    /**
     * Assigned in onAttach, which throws unless the host implements the interface, so it is set
     * before any request can finish.
     */
    private lateinit var delegate: OpenBackendServiceFormDelegate
    private lateinit var mContext: Context
    private lateinit var manager: UserSessionStore
    /**
     * Display size in pixels, filled in onCreateView; only its width is used, as the target width
     * for the Picasso preview.
     */
    private lateinit var screenSize: Point

    // Date of birth picked in the dialog
    private var dobCalendar: Calendar = Calendar.getInstance()

    /**
     * Base64 text of the chosen ID image, null until an image is picked or captured; submitForm
     * refuses to send while it is null or blank, and a later pick replaces it.
     */
    private var uploadIdImage: String? = null

    /**
     * Throws when binding is null, so it may only be used while the view exists; submitForm,
     * sendPutRequest and onCreateView run only in that window.
     */
    private val requireBinding get() = binding!!

    // Requests the permissions; shows a toast when any of them is denied.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // When every permission is granted nothing more happens here; the chooser opens on the
        // user's next tap, when requestMediaPermissions finds the permissions already held.
        val grantedAll = it.entries.all { it.value } // this only true if every entry is true
        if (!grantedAll) {
            Toast.makeText(context, R.string.permission_denied, Toast.LENGTH_LONG).show()
        }
    }

    // Handles an image picked with the file chooser.
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Log.d("OBSDEBUG", "result: $result")
        // A cancelled chooser returns a result other than RESULT_OK and is ignored, leaving any
        // earlier image in place.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            Log.d("OBSDEBUG", "data: $data")
            if (data != null) {
                val uriData: Uri? = data.data
                val clipData = data.clipData
                Log.d("OBSDEBUG", "uriData: $uriData")
                Log.d("OBSDEBUG", "clipData: $clipData")
                // A single pick arrives in data, while a multi-item result arrives in clipData;
                // the single URI is checked first.
                if (uriData != null) {
                    val type = mContext.contentResolver.getType(uriData)
                    Log.d("OBSDEBUG", "file type: $type")
                    // only image types are handled
                    if (type != null && type.startsWith("image")) {
                        // The resolved path is passed straight to compressImage; if it is null or
                        // unreadable, decoding fails inside the try below.
                        val imagePath = UriPathResolver.getPath(mContext, uriData)
                        Log.d("OBSDEBUG", "imagePath: $imagePath")

                        var imageFile: File? = null
                        try {
                            // compressImage throws when the file can't be decoded, because its
                            // decoded bitmap is declared non-null; the catch reports that with a
                            // toast and leaves imageFile null.
                            imageFile = compressImage(imagePath)
                            Log.d("OBSDEBUG", "compressed image file: $imageFile")
                        } catch (e: Exception) {
                            Toast.makeText(mContext, R.string.error_create_post_compress_failed, Toast.LENGTH_LONG).show()
                        }
                        val imageBytes = imageFile?.readBytes()
                        // The compressed JPEG bytes, not the original file, are what get encoded,
                        // so the upload is the rotated, 50% quality copy; on failure uploadIdImage
                        // keeps its previous value.
                        imageBytes?.let { uploadIdImage = Base64.encodeToString(it, Base64.DEFAULT) }
                        if (imageFile != null) {
                            try {
                                Picasso
                                    .get()
                                    .load(imageFile)
                                    .transform(ResizeTransformation(screenSize.x))
                                    .into(binding?.uploadImgButton)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (clipData != null) {
                    // Only the first clip item is used, and unlike the single-URI branch its MIME
                    // type is not checked before compressing.
                    if (clipData.itemCount > 0) {
                        val uri = clipData.getItemAt(0).uri
                        val imagePath = UriPathResolver.getPath(mContext, uri)
                        Log.d("OBSDEBUG", "imagePath: $imagePath")

                        var imageFile: File? = null
                        try {
                            imageFile = compressImage(imagePath)
                            Log.d("OBSDEBUG", "compressed image file: $imageFile")
                        } catch (e: Exception) {
                            Toast.makeText(mContext, R.string.error_create_post_compress_failed, Toast.LENGTH_LONG).show()
                        }
                        val imageBytes = imageFile?.readBytes()
                        imageBytes?.let { uploadIdImage = Base64.encodeToString(it, Base64.DEFAULT) }
                        if (imageFile != null) {
                            try {
                                Picasso
                                    .get()
                                    .load(imageFile)
                                    .transform(ResizeTransformation(screenSize.x))
                                    .into(binding?.uploadImgButton)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                Log.d("OBSDEBUG", "data is null")
            }
        }
    }

    // Handles an image taken with CaptureImageActivity.
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Log.d("OBSDEBUG", "result: $result")
        // Same flow as the chooser result, except the camera activity hands back a saved file path
        // instead of a content URI.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            Log.d("OBSDEBUG", "data: $data")
            if (data != null) {
                val imagePath = data.getStringExtra("SavedFilePath")
                Log.d("OBSDEBUG", "saved file path: $imagePath")
                if (imagePath != null) {
                    // The captured file is read as-is, without the rotation and JPEG re-encoding
                    // that compressImage applies to chosen files.
                    val imageBytes = readFileBytes(imagePath)
                    uploadIdImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                    // The preview is set straight from the file URI with no resize, unlike the
                    // Picasso path used for chosen images.
                    binding?.uploadImgButton?.setImageURI(UriPathResolver.getUriFromPath(imagePath))
                    Log.d("OBSDEBUG", "uploadIdImage: $uploadIdImage")
                }
            } else {
                Log.d("OBSDEBUG", "data is null")
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return email.length >= 4 && !email.startsWith('@') && email.contains('@') && !email.endsWith('@')
    }

    /**
     * The number length must match the calling code exactly: "+86" with "13800000000" (11
     * characters) passes, "+65" with "1234567" (7) fails; any code not listed here accepts any
     * length, including empty.
     */
    private fun isValidPhone(code: String, tel: String): Boolean {
        when(code) {
            "+65" -> return tel.length == 8
            "+86" -> return tel.length == 11
            "+852" -> return tel.length == 8
            "+886" -> return tel.length == 9
            else -> return true
        }
    }

    private fun submitForm() {
        // The keyboard is hidden first so that error popups and toasts are not covered.
        hideKeyboard()

        // Reset errors and focuses.
        var errorFormField: View? = null
        // All errors are cleared before validation, so only the field that fails in this pass
        // shows an error.
        binding?.passportNameField?.error = null
        binding?.dobField?.error = null
        val selectedView = binding?.custTelCountrySpinner1?.selectedView
        (selectedView as? TextView)?.error = null
        binding?.custTelField1?.error = null
        binding?.custTelField2?.error = null
        binding?.custEmailField1?.error = null
        binding?.custEmailField2?.error = null

        // Get values from form.
        val passportName = binding?.passportNameField?.text.toString().trim()
        val dob = binding?.dobField?.text.toString()
        // The spinner shows the countrycallingcode_list entries, but the value is taken by the
        // same position from countrycallingcode_list_values, so both arrays must have the same
        // length and order.
        val custTelCountryCode1 = resources.getStringArray(R.array.countrycallingcode_list_values)[requireBinding.custTelCountrySpinner1.selectedItemPosition] // spinner
        val custTel1 = binding?.custTelField1?.text.toString().trim()
        val custTelCountryCode2 = resources.getStringArray(R.array.countrycallingcode_list_values)[requireBinding.custTelCountrySpinner2.selectedItemPosition] // spinner
        val custTel2 = binding?.custTelField2?.text.toString().trim()
        val custEmail1 = binding?.custEmailField1?.text.toString().trim()
        val custEmail2 = binding?.custEmailField2?.text.toString().trim()

        Log.d("OBSDEBUG", "passportName: $passportName, dob: $dob, custTelCountryCode1: $custTelCountryCode1")
        Log.d("OBSDEBUG", "custTel1: $custTel1, custTelCountryCode2: $custTelCountryCode2, custTel2: $custTel2")
        Log.d("OBSDEBUG", "custEmail1: $custEmail1, custEmail2: $custEmail2")

        // Check that a passport name was entered.
        if (TextUtils.isEmpty(passportName)) {
            binding?.passportNameField?.error = getString(R.string.error_field_required)
            errorFormField = binding?.passportNameField
        }

        else if (TextUtils.isEmpty(dob)) {
            binding?.dobField?.error = getString(R.string.error_open_backend_service_form_dob)
            Toast.makeText(context, R.string.error_open_backend_service_form_dob, Toast.LENGTH_LONG).show()
            // Focus goes to the overlay rather than the date field, since the overlay is what
            // opens the date picker.
            errorFormField = binding?.dobFieldOverlay
        }

        else if (TextUtils.isEmpty(custTelCountryCode1)) {
            // The spinner's error can only be shown on its selected view when that view is a
            // TextView; the toast is shown only in that case too.
            if (selectedView is TextView) {
                selectedView.error = getString(R.string.error_open_backend_service_form_country_code_1)
                Toast.makeText(context, R.string.error_open_backend_service_form_country_code_1, Toast.LENGTH_LONG).show()
            }
            errorFormField = selectedView
        }

        else if (TextUtils.isEmpty(custTel1)) {
            binding?.custTelField1?.error = getString(R.string.error_field_required)
            errorFormField = binding?.custTelField1
        }

        // check whether the valid phone number
        else if (!isValidPhone(custTelCountryCode1, custTel1)) {
            binding?.custTelField1?.error = getString(R.string.error_invalid_username)
            errorFormField = binding?.custTelField1
        }

        // the second phone number is only checked when both of its parts are filled in
        else if (!TextUtils.isEmpty(custTelCountryCode2) && !TextUtils.isEmpty(custTel2) && !isValidPhone(custTelCountryCode2, custTel2)) {
            binding?.custTelField2?.error = getString(R.string.error_invalid_username)
            errorFormField = binding?.custTelField2
        }

        else if (TextUtils.isEmpty(custEmail1)) {
            binding?.custEmailField1?.error = getString(R.string.error_field_required)
            errorFormField = binding?.custEmailField1
        }

        else if (!isValidEmail(custEmail1)) {
            binding?.custEmailField1?.error = getString(R.string.error_invalid_useremail)
            errorFormField = binding?.custEmailField1
        }

        else if (!TextUtils.isEmpty(custEmail2) && !isValidEmail(custEmail2)) {
            binding?.custEmailField2?.error = getString(R.string.error_invalid_useremail)
            errorFormField = binding?.custEmailField2
        }

        else if (uploadIdImage.isNullOrBlank()) {
            Toast.makeText(context, R.string.error_open_backend_service_form_upload_img, Toast.LENGTH_LONG).show()
        }

        else {
            // Reached only when all checks pass, which guarantees uploadIdImage is non-blank when
            // sendPutRequest dereferences it.
            sendPutRequest()
        }

        // Focus is requested after the chain so that exactly one field, the first invalid one,
        // receives it.
        if (errorFormField != null) {
            errorFormField.requestFocus()
        }
    }

    private fun sendPutRequest() {
        // The form is hidden and the progress bar shown until a response arrives; every failure
        // path below restores the form.
        setProgressVisible(true)
        // Get values from form
        val passportName = binding?.passportNameField?.text.toString().trim()
        val dob = binding?.dobField?.text.toString()
        var custTelCountryCode1 = resources.getStringArray(R.array.countrycallingcode_list_values)[requireBinding.custTelCountrySpinner1.selectedItemPosition] // spinner
        val custTel1 = binding?.custTelField1?.text.toString().trim()
        var custTelCountryCode2 = resources.getStringArray(R.array.countrycallingcode_list_values)[requireBinding.custTelCountrySpinner2.selectedItemPosition] // spinner
        var custTel2 = binding?.custTelField2?.text.toString().trim()
        val custEmail1 = binding?.custEmailField1?.text.toString().trim()
        val custEmail2 = binding?.custEmailField2?.text.toString().trim()

        // add "-" after telephone country code
        if (!TextUtils.isEmpty(custTelCountryCode1) && !TextUtils.isEmpty(custTel1)) {
            custTelCountryCode1 = custTelCountryCode1 + "-"
        }
        if (!TextUtils.isEmpty(custTelCountryCode2) && !TextUtils.isEmpty(custTel2)) {
            custTelCountryCode2 = custTelCountryCode2 + "-"
        } else {
            // When either part of the second number is missing, both parts are sent empty, so a
            // lone code or a lone number never reaches the server.
            custTelCountryCode2 = ""
            custTel2 = ""
        }

        // Falls back to "guest" both when no one is logged in and when the stored user index is
        // null.
        var memberIdx = "guest"
        if (manager.isLoggedIn()) {
            memberIdx = manager.getUserIdx() ?: "guest"
        }
        // The same timestamp is passed to the signer and sent with the request, so both refer to
        // one instant.
        val requestTimestamp = DateUtils.currentTimestamp
        // Generate the token sent with the request
        val signer = RequestSigner(memberIdx, requestTimestamp)
        // The token is computed by RequestSigner from the member index and the timestamp taken
        // above.
        val token = signer.sign()

        val language = LanguageManager.getLanguageCode(mContext)
        // Load the API certificate
        val fileLoader = CertificateLoader(mContext)
        // The certificate is loaded and a new service client built on each submission rather than
        // reused.
        val certificate = fileLoader.getCertificate()
        val apiFactory = ApiClientFactory(mContext, certificate)
        val service = apiFactory.create()

        // Non-null here because submitForm only calls this method after its blank check on
        // uploadIdImage passes.
        val imgNames = uploadIdImage

        (service.putCgRequest(
            passportName, dob, custTelCountryCode1, custTel1, custTelCountryCode2, custTel2,
            custEmail1, custEmail2, imgNames!!,
            "LANTERIA", "PUT", language, "YOUR_APP_ID",
            "YOUR_API_KEY", token, memberIdx, requestTimestamp,
            "3", "5", DateUtils.getTimeZoneOffset(), "0"
        ) as Call<Map<String, Any>>)
        .enqueue(object : Callback<Map<String, Any>> {
            override fun onResponse(
                call: Call<Map<String, Any>>,
                response: Response<Map<String, Any>>
            ) {
                Log.d("OBSDEBUG", "response: $response")
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()!!
                    Log.d("OBSDEBUG", "responseBody: $responseBody")
                    // The call counts as successful only when the HTTP status is a success, the
                    // body parses, and its errno field equals "SUCCESS_200".
                    if (responseBody["errno"] == "SUCCESS_200") {
                        val commentData = responseBody["data"] as? String
                        Log.d("OBSDEBUG", "data: $commentData")
                        // The progress bar is left visible on success; what follows is up to the
                        // host's onSubmitSuccess.
                        delegate.onSubmitSuccess()
                    } else {
                        Log.d("OBSDEBUG", "putCGRequest 3")
                        setProgressVisible(false)
                        // Shows the server's errorMsg when it is a string, otherwise the generic
                        // unknown-error text.
                        val errorMsg = responseBody["errorMsg"] as String? ?: mContext.getString(R.string.error_server_unknown)
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Covers non-success HTTP codes and empty bodies alike with one generic
                    // message.
                    Log.d("OBSDEBUG", "putCGRequest 4")
                    setProgressVisible(false)
                    Toast.makeText(mContext, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
                }
            }

            // Network errors and response conversion failures land here; the form is shown again
            // so the user can resubmit.
            override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                Log.d("OBSDEBUG", "putCGRequest 1")
                setProgressVisible(false)
                Toast.makeText(mContext, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
            }
        })
    }
    private fun requestMediaPermissions() {
        // From API level 33 only the camera permission is checked, and the chooser opens as soon
        // as it is held.
        if (Build.VERSION.SDK_INT >= 33) {
            // only the camera permission is requested here
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
            if (hasCameraPermission == PackageManager.PERMISSION_DENIED) {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            } else {
                showUploadChooser()
            }
        } else {
            // manage read external, get camera, writer external storage cases
            val hasReadPermission =
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_DENIED
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
            val hasWriterPermission =
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
            // Below API level 33 all three permissions must be held; if any one is missing, all
            // three are requested together.
            if (hasReadPermission && hasCameraPermission && hasWriterPermission) {
                showUploadChooser()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }

    /*
     * Rotates an image according to its EXIF orientation and saves it
     * as a JPEG in a new file.
     */
    private fun compressImage(filePath: String?): File {
        // With inJustDecodeBounds the first decode only fills outWidth and outHeight and returns
        // no bitmap, so the size is known without loading pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // The full decode is declared non-null, so a path that can't be decoded throws here, and
        // the callers' catch turns that into a toast.
        val bitmap1: Bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())
        var exif: ExifInterface? = null

        if (filePath != null) {
            try {
                exif = ExifInterface(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // A missing tag or EXIF reader leaves the orientation UNDEFINED, which matches no case
        // below and keeps the angle at 0.
        val orientString = exif?.getAttribute(ExifInterface.TAG_ORIENTATION)
        val orientation = orientString?.toInt() ?: ExifInterface.ORIENTATION_UNDEFINED
        var rotationAngle = 0f
        // Each listed EXIF orientation maps to one rotation angle; the flip orientations are also
        // handled only by rotating, since the matrix gets no scale.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotationAngle = 180f
            ExifInterface.ORIENTATION_TRANSVERSE -> rotationAngle = -90f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270f
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180f
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90f
        }
        val matrix = Matrix()
        // Rotating about the bitmap's center, for example (2000, 1500) for a 4000x3000 image, so
        // createBitmap can then fit the rotated result into a new bitmap.
        matrix.setRotate(rotationAngle, bitmap1.width.toFloat() / 2, bitmap1.height.toFloat() / 2)
        // The crop size comes from the bounds decode, which matches the full decode because both
        // use default options; filtering smooths the rotated pixels.
        val bitmap = Bitmap.createBitmap(bitmap1, 0, 0, options.outWidth, options.outHeight, matrix, true)

        // Despite the name, the size is unchanged here; only the JPEG quality drop reduces the
        // byte count.
        val resizedBitmapBytes = bitmapToJpegBytes(bitmap)

        // A new file is created for each call, so repeated picks leave earlier temp images on
        // disk.
        val tempAvatarImage = createImageFile()
        tempAvatarImage.writeBytes(resizedBitmapBytes)
        return tempAvatarImage
    }

    private fun readFileBytes(imagePath: String): ByteArray {
        return File(imagePath).readBytes()
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The first entry of the external pictures directories is used, which is the primary
        // external storage.
        val storageDir: Array<out File> = ContextCompat.getExternalFilesDirs(mContext, Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and the ".jpg" suffix, so two calls
        // in the same second still get different names.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir[0] /* directory */
        )
    }

    /*
     * Encodes the bitmap as a JPEG at 50% quality.
     */
    private fun bitmapToJpegBytes(bitmap: Bitmap): ByteArray {
        val bytes = ByteArrayOutputStream()
        // Quality 50 on the 0 to 100 scale; the PNG alpha is not kept because JPEG has none.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        return bytes.toByteArray()
    }

    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the form's space in the layout while loading, whereas the progress bar
        // is GONE when idle so it takes no space.
        binding?.openBackendServiceForm?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding?.openBackendServiceFormProgressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /*
     * Close the keyboard for this Activity.
     */
    private fun hideKeyboard() {
        // The cast throws if the fragment has no activity, so this must run while it is attached,
        // as it does from the submit click.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only asks to hide when an input method is active, and uses the focused view's window
        // token, which may be null if nothing has focus.
        if (inputManager.isAcceptingText) {
            inputManager.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken, 0
            )
        }
    }

    private fun setupCountrySpinners() {
        // The selection listeners only log the chosen code; the value that is sent is read from
        // the spinner position in submitForm.
        binding?.custTelCountrySpinner1?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val language = resources.getStringArray(R.array.countrycallingcode_list_values)[pos]
                Log.d("OPENBACKENDSERVICE", "country code: $language")
            }
        }

        // Entries show the display list, while the matching value is looked up by position in
        // countrycallingcode_list_values.
        val adapter1 = ArrayAdapter.createFromResource(mContext, R.array.countrycallingcode_list, R.layout.spinner_dropdown_title)
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding?.custTelCountrySpinner1?.adapter = adapter1

        binding?.custTelCountrySpinner2?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                var countryCode = resources.getStringArray(R.array.countrycallingcode_list_values)[pos]
                Log.d("OPENBACKENDSERVICE", "country code: $countryCode")
            }
        }

        val adapter2 = ArrayAdapter.createFromResource(mContext, R.array.countrycallingcode_list, R.layout.spinner_dropdown_title)
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding?.custTelCountrySpinner2?.adapter = adapter2
    }

    /*
     * Receives the date after the user has interacted with the
     * date-picker dialog (after the user has tapped OK).
     */
    private val onDateSet = DatePickerDialog.OnDateSetListener { _, year, month, date ->
        // Set the Calendar appropriately
        dobCalendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored unchanged.
        dobCalendar.set(Calendar.MONTH, month)
        dobCalendar.set(Calendar.DATE, date)
        // dobCalendar keeps the picked date, but the dialog was built once with the starting date,
        // so it does not reopen on the new choice.
        updateDobText(dobCalendar)
    }

    private fun updateDobText(calendar: Calendar) {
        // Locale.US keeps ASCII digits, so 7 March 1990 becomes "1990-03-07" whatever the device
        // language.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dobStr = simpleDateFormat.format(calendar.time)
        binding?.dobField?.setText(dobStr)
    }

    /*
     * Sets up the date-picking dialog, where yesterday is the latest valid DOB,
     * and the click listeners of the form.
     */
    private fun setupDatePicker() {
        // Moves the shared calendar back one day, so the dialog first opens on yesterday, the same
        // date as the maximum below.
        dobCalendar.add(Calendar.DATE, -1)
        val dateDialog = DatePickerDialog(
            mContext,
            onDateSet,
            dobCalendar.get(Calendar.YEAR),
            dobCalendar.get(Calendar.MONTH),
            dobCalendar.get(Calendar.DATE)
        )
        // A separate calendar gives the latest date allowed, one day before now, so today and
        // future dates can't be picked.
        val minAge = Calendar.getInstance()
        minAge.add(Calendar.DATE, -1)
        dateDialog.datePicker.maxDate = minAge.timeInMillis

        binding?.dobFieldOverlay?.setOnClickListener {
            // The first touchable view of the picker is clicked before showing, so the dialog
            // opens in the state that click puts it in.
            dateDialog.datePicker.touchables[0].performClick()
            dateDialog.show()
        }

        binding?.dobButton?.setOnClickListener {
            dateDialog.datePicker.touchables[0].performClick()
            dateDialog.show()
        }

        // Each tap on the upload image first checks permissions, and the chooser opens only if
        // they are already held.
        binding?.uploadImgButton?.setOnClickListener {
            requestMediaPermissions()
        }

        binding?.submitButton?.setOnClickListener {
            submitForm()
        }
    }

    private fun showUploadChooser() {
        var chooserDialog: AlertDialog? = null
        // Without an attached activity no dialog is built, and all the calls below are skipped
        // through the null checks.
        val ownerActivity: Activity? = activity
        if (ownerActivity != null) {
            val chooserBuilder = AlertDialog.Builder(ownerActivity,
                R.style.Theme_AppCompat_Dialog_Alert_Primary)
            val chooserContent: View =
                LayoutInflater.from(ownerActivity).inflate(R.layout.dialog_chat_action_chooser, null)
            chooserBuilder.setView(chooserContent)
            chooserDialog = chooserBuilder.create()
        }
        chooserDialog?.setOnCancelListener { dialog -> onChooserCancel(dialog) }
        // The dialog is shown before its views are looked up, since an AlertDialog built with
        // setView creates its content views when shown.
        chooserDialog?.show()
        val cameraButton = chooserDialog?.findViewById<LinearLayout>(R.id.captureImageContainer)
        // Touch listeners are used instead of click listeners, so the action starts on the first
        // touch down.
        cameraButton?.setOnTouchListener { v: View, m: MotionEvent -> onCaptureImageTouch(chooserDialog, v, m) }
        val libraryButton = chooserDialog?.findViewById<LinearLayout>(R.id.fileChooserContainer)
        libraryButton?.setOnTouchListener { v: View, m: MotionEvent -> onFileChooserTouch(chooserDialog, v, m) }
    }

    private fun onCaptureImageTouch(chooserDialog: AlertDialog?, v: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            Log.d("OBSDEBUG", "Capture Image From Camera")
            val intent = Intent(mContext, CaptureImageActivity::class.java)
            captureImageLauncher.launch(intent)
            // The dialog is hidden, not dismissed, and a new one is built on each call to
            // showUploadChooser.
            chooserDialog?.hide()
        }
        // Returning true consumes every touch event on the button, including those after
        // ACTION_DOWN.
        return true
    }

    private fun onFileChooserTouch(chooserDialog: AlertDialog?, v: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            val extraMimeTypes = arrayOf(
                "image/*"
            )
            val chooserIntent = Intent(Intent.ACTION_GET_CONTENT)
            chooserIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            chooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
            var acceptTypes = ""
            for (type in extraMimeTypes) {
                acceptTypes += "$type|"
            }
            acceptTypes = acceptTypes.substring(0, acceptTypes.length - 1)
            // setType clears any data URI, and CATEGORY_OPENABLE limits results to content that
            // can be opened as a stream.
            chooserIntent.setType(acceptTypes)
            fileChooserLauncher.launch(chooserIntent)
            chooserDialog?.hide()
        }
        return true
    }

    /*
     * Handle cancellation of the media chooser dialog.
     */
    private fun onChooserCancel(dialog: DialogInterface) {
        // Only logs; a cancelled chooser leaves uploadIdImage as it was.
        Log.d("OBSDEBUG", "on cancel, set null to mUploadMessage")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is made first because setupCountrySpinners, the prefill and setupDatePicker
        // all reach the views through it.
        binding = OpenBackendServiceFormBinding.inflate(inflater, container, false)
        mContext = requireContext()
        manager = UserSessionStore(mContext)

        val size = Point()
        // The raw display size from the window manager is stored for the preview width.
        context?.getSystemService(Context.WINDOW_SERVICE).let {
            it as WindowManager
        }.defaultDisplay.getSize(size)
        screenSize = size

        // The adapters must be set before the prefill below, because setSelection on the first
        // spinner needs its entries in place.
        setupCountrySpinners()

        // get bundle data from caller
        val firstName = requireArguments().get("FIRST_NAME") as String?
        val lastName = requireArguments().get("LAST_NAME") as String?
        val email = requireArguments().get("EMAIL") as String?
        val mblTel = requireArguments().get("MBLTEL") as String?

        // init default text for full name, email and mobile number
        var passportName = ""
        // The names are joined with a space, so "Ann" and "Lee" give "Ann Lee".
        if (!firstName.isNullOrBlank()) passportName += firstName
        // The space is added only when a first name came before, so a last name alone gives "Lee"
        // with no leading space.
        if (!lastName.isNullOrBlank()) passportName += (if (passportName.isEmpty()) "" else " ") + lastName
        binding?.passportNameField?.setText(passportName)
        binding?.custEmailField1?.setText(email)
        if (!mblTel.isNullOrBlank()) {
            // A stored number such as "+65-91234567" splits into code "+65" and number "91234567";
            // any part after a second "-" is ignored.
            val tels = mblTel.split("-")
            if (tels.size >= 2) {
                val countryCode = tels[0]
                val tel = tels[1]
                binding?.custTelField1?.setText(tel)
                // The spinner is selected by looking the code up in the value array, the same
                // array submitForm reads by position.
                binding?.custTelCountrySpinner1?.setSelection(resources.getStringArray(R.array.countrycallingcode_list_values).indexOf(countryCode))
            }
        }

        // The date picker and the click listeners are set up last, after the view and its
        // prefilled values are ready.
        setupDatePicker()
        return requireBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be freed, and pending callbacks then see null
        // and skip their view updates.
        binding = null
    }

    interface OpenBackendServiceFormDelegate {
        fun onSubmitSuccess()
    }

    companion object {

        /**
         * Creates the fragment with no arguments; onCreateView calls requireArguments, so the
         * caller must set an arguments bundle before the fragment is shown.
         */
        fun newInstance() = OpenBackendServiceFormFragment()
    }

    // The host must implement OpenBackendServiceFormDelegate.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the context here, so it must implement the delegate; otherwise
        // attaching fails with ClassCastException.
        if (context is OpenBackendServiceFormDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement OpenBackendServiceFormDelegate.")
        }
    }
}
