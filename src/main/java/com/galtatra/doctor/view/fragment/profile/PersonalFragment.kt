/*
 * Shows the user's profile in editable fields and sends edits, a new profile photo and a
 * home-clinic request to the activity-scoped ProfileViewModel. LiveData observers registered in
 * onActivityCreated fill the fields, the blood-group dropdown and the photo, and report the
 * Loading, Success and Error states of the view model calls. A photo goes from the chooser sheet
 * through a permission check, an activity result, bitmap decoding and a JPEG written to internal
 * storage before changeProfilePic uploads it. Blood-group selection needs both the profile and the
 * blood-group list, so it is re-applied whenever either arrives.
 */
package com.galtatra.doctor.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil.Coil
import coil.request.ImageRequest
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPersonalBinding
import com.galtatra.doctor.model.BloodGroup
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.model.UserBasicDetailsResponse
import com.galtatra.doctor.model.UserGetProfileNameAndPicResponse
import com.galtatra.doctor.model.adddetails.DTOOtherDetails
import com.galtatra.doctor.model.adddetails.DTOUserDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.NetworkState.Error
import com.galtatra.doctor.remote.NetworkState.Loading
import com.galtatra.doctor.remote.NetworkState.Success
import com.galtatra.doctor.util.ACTION_PROFILE_UPDATED
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.FileUtils
import com.galtatra.doctor.util.decodeUri
import com.galtatra.doctor.util.isValidEmail
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.isPermissionGranted
import com.galtatra.doctor.util.extensions.requestPermission
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.activity.CameraActivity
import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.ChooseFileBottomSheet
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ProfileViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalFragment : Fragment() {
    /**
     * Assigned in onCreateView; as a lateinit, any handler that ran before inflation would throw.
     */
    private lateinit var binding: FragmentPersonalBinding
    /**
     * Scoped to the host activity, so profileData and the LiveData states outlive this fragment's
     * view.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    /**
     * Reads resources, so it needs an attached fragment; it is first read in onViewCreated on the
     * main thread, which is why no locking is used.
     */
    private val genderList: Array<String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.select_gender_array)
    }

    companion object {
        private const val REQUEST_UPDATE_PHONE_NO = 19

        /**
         * These two codes serve both the permission request and startActivityForResult, so
         * onRequestPermissionsResult can resume the same action once access is granted.
         */
        private const val REQUEST_GALLERY = 6
        private const val REQUEST_IMAGE_CAPTURE = 7
    }

    /**
     * Created empty in onViewCreated, refilled by onBloodGroups, and read by
     * setBloodGroupSelection and saveBasicDetails to map between blood-group names and ids.
     */
    private var bloodGroupAdapter: NoFilterArrayAdapter<BloodGroup>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalBinding.inflate(inflater, container, false)
        return binding.rootLayoutIdScroll
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the adapter and listeners exist before
        // any observer fires, and LiveData hands each new observer its latest value.
        viewModel.profileInfoState.observe(viewLifecycleOwner, ::onProfile)
        viewModel.bloodGroupState.observe(viewLifecycleOwner, ::onBloodGroups)
        viewModel.updateUserBasicDetailsState.observe(viewLifecycleOwner, ::onBasicDetailsUpdated)

        viewModel.profilePicState.observe(viewLifecycleOwner, ::onProfilePicChange)

        viewModel.addAsHomeClinic.observe(viewLifecycleOwner, ::onAddHomeClinicState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileImage.setOnClickListener {
            changeProfileImage()
        }

        binding.etDob.setOnClickListener {
            showDatePicker()
        }

        binding.etPhone.setOnClickListener {
            val intent = Intent(requireContext(), UpdatePhoneNoActivity::class.java)
            startActivityForResult(intent, REQUEST_UPDATE_PHONE_NO)
        }

        // Starts with an empty mutable list because onBloodGroups clears and refills it.
        bloodGroupAdapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            mutableListOf<BloodGroup>()
        )
        binding.etBloodGroup.setAdapter(bloodGroupAdapter)

        val genderAdapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            genderList.toMutableList()
        )
        binding.etGender.setAdapter(genderAdapter)

        binding.btnSave.setOnClickListener {
            saveBasicDetails()
        }

        binding.chipAddAsHomeClinic.setOnClickListener {
            showAddHomeClinicDialog()
        }

        attachTextChangeListeners()

        viewModel.noInternetState.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(status: Boolean) {
                if (status) {
                    (activity as BaseActivity).toast("Failed to connect. Make sure you have an active internet connection.")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results end here; the when below also requires non-null data, so RESULT_OK
        // without an Intent does nothing.
        if (resultCode != Activity.RESULT_OK) return

        when {
            resultCode == Activity.RESULT_OK && data != null -> {
                when (requestCode) {
                    // The picked content Uri is in data.data; a null Uri is skipped, and any
                    // exception while resolving or decoding it ends in a "Failed!" toast.
                    REQUEST_GALLERY -> {
                        try {
                            data.data?.also {
                                setFile(it)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show()

                        }
                    }

                    REQUEST_IMAGE_CAPTURE -> {
                        onImageCapture(data)
                    }
                }
            }
        }
    }

    private fun setFile(fileUri: Uri) {
        val context = activity ?: return
        val file = File(
            FileUtils.getPath(context, fileUri)
        )

        // Bytes divided by 1024 give whole kilobytes, and 100 * 1024 is 102,400 KB, that is 100
        // MB. Example: a 5,242,880-byte image is 5,120 KB and passes; a 110 MB file is 112,640 KB
        // and is rejected.
        val fileSizeInKB = file.length() / 1024

        if (fileSizeInKB.toString().toInt() > 100 * 1024) {
            Toast.makeText(context, "File size exceed 100 MB", Toast.LENGTH_SHORT).show()
            return
        }

        val uri = Uri.fromFile(file)
        uploadImage(uri)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Nothing happens when isPermissionGranted reports a denial; otherwise the action that
        // asked is run again and, now holding access, launches its activity.
        if (!isPermissionGranted(grantResults)) return

        if (requestCode == REQUEST_GALLERY) {
            chooseImage()
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            captureImage()
        }
    }

    private fun onProfile(state: NetworkState<ProfileData>?) {
        // Progress is hidden first so every non-Loading state restores the Save button; only
        // Loading shows it again. A Success with null data stops after that.
        hideProgress()

        if (state is Loading) {
            showProgress()
        } else if (state is Success) {
            val data = state.data ?: return

            setProfilePic(data.profileInfo)
            setBasicDetails(data.basicInfo)

            setAddHomeClinicView(data.hasHomeClinic)

        } else if (state is Error) {
            (activity as? BaseActivity)?.onError(state)
        }
    }

    private fun setAddHomeClinicView(hasHomeClinic: Boolean?) {
        // Only an explicit true hides the chip group; false or null keeps it visible.
        binding.chipGroup.visibility = if (hasHomeClinic == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun setProfilePic(profileInfo: UserGetProfileNameAndPicResponse?) {
        if (profileInfo == null) return
        hideKeyboard(this)

        // With no image path the view keeps its current drawable; otherwise Coil loads the path
        // with no crossfade, showing ic_user_placeholder while loading and on failure.
        if (profileInfo.getImagePath().isNullOrEmpty()) return
        val imageLoader = Coil.imageLoader(binding.profileImage.context)
        val request = ImageRequest.Builder(binding.profileImage.context)
            .data(profileInfo.getImagePath())
            .target(binding.profileImage)
        request.crossfade(false)
        request.error(R.drawable.ic_user_placeholder)
        request.placeholder(R.drawable.ic_user_placeholder)
        imageLoader.enqueue(request.build())
    }

    private fun setBasicDetails(basicInfo: UserBasicDetailsResponse) {
        hideKeyboard(this)

        // Only the first element of each list is used; an empty or null list leaves its fields
        // untouched. setText fires the text watchers, which clear leftover errors.
        val userBasicDetails = basicInfo.userBasicDetails
        val otherDetails = basicInfo.otherDetails

        //user basic Details
        if (!userBasicDetails.isNullOrEmpty()) {
            binding.etFullName.setText(userBasicDetails[0].name)
            binding.etEmail.setText(userBasicDetails[0].email)
            binding.etPhone.setText(userBasicDetails[0].phoneNo)
            binding.etPin.setText(userBasicDetails[0].userPin)
        }

        // User other details
        if (!otherDetails.isNullOrEmpty()) {
            var dobStr: String? = null
            otherDetails[0].DOB?.let {
                dobStr = DateTime.formatDate(it, "dd-MM-yyyy")
            }
            binding.etDob.setText(dobStr ?: "")

            binding.etGender.setText(otherDetails[0].gender ?: "")
            // Called here and from onBloodGroups, so whichever of the profile and the blood-group
            // list arrives last applies the selection.
            setBloodGroupSelection()
        }
    }

    private fun onBloodGroups(bloodGroups: List<BloodGroup>?) {
        if (bloodGroups != null) {
            // A null list keeps the old entries; a non-null one replaces them completely.
            bloodGroupAdapter?.clear()
            bloodGroupAdapter?.addAll(bloodGroups)
            bloodGroupAdapter?.notifyDataSetChanged()
            setBloodGroupSelection()
        }
    }

    private fun setBloodGroupSelection() {
        val otherDetails = viewModel.profileData?.basicInfo?.otherDetails
        // The id comes from viewModel.profileData, not from the state just delivered. Every item
        // is scanned, so with duplicate ids the last match wins.
        val bloodGroupId = otherDetails?.firstOrNull()?.bloodGroupId ?: return
        bloodGroupAdapter?.values?.forEachIndexed { index, bloodGroup ->
            if (bloodGroup.id == bloodGroupId) {
                // The shown text is the item's toString, but saveBasicDetails finds the id by
                // BloodGroup.name, so both must give the same string for the id to be found again.
                // Passing false keeps the dropdown from filtering.
                val bloodGroupName =
                    binding.etBloodGroup.adapter.getItem(index).toString()
                binding.etBloodGroup.setText(bloodGroupName, false)
            }
        }
    }

    private fun showProgress() {
        // Save disappears while progress shows, so it can't be tapped mid-request; all four state
        // observers toggle this same pair, so whichever reports last decides what is shown.
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.btnSave.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSave.visibility = View.VISIBLE
    }

    private fun showDatePicker() {
        // Moved back 25 years, this calendar is the initial date, the maxDate and, in the
        // listener, the holder of the chosen date; currentYear, currentMonth and currentDay are
        // that earlier date.
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -25)
        val year25Before = c.timeInMillis

        val currentYear = c.get(Calendar.YEAR)
        val currentMonth = c.get(Calendar.MONTH)
        val currentDay = c.get(Calendar.DAY_OF_MONTH)

        // The listener's month is zero-based, hence month + 1; day, month and year fill
        // R.string.date_format in that order.
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val date = String.format(
                        getString(R.string.date_format),
                        dayOfMonth, month + 1, year
                    )

                    // set keeps the calendar's time of day. A date 30 years back lies before now,
                    // so compareTo is positive and the text is shown; only a date not before now
                    // takes the else branch.
                    c.set(year, month, dayOfMonth)
                    val currentDate = Date()
                    val selectedDate = c.time
                    if (currentDate.compareTo(selectedDate) > 0) {
                        binding.etDob.setText(date)
                    } else {
                        // Clearing first lets the watcher drop the old error; the invalid-date
                        // error set afterwards stays visible.
                        binding.etDob.setText("")
                        binding.tilDob.error = getString(R.string.invalid_dob)
                    }
                }, currentYear, currentMonth, currentDay
            )

        datePickerDialog.datePicker.maxDate = year25Before
        datePickerDialog.show()
    }

    private fun saveBasicDetails() {
        val pin = binding.etPin.text?.toString()?.trim() ?: ""

        val name = binding.etFullName.text?.toString()?.trim() ?: ""
        val gender = binding.etGender.text?.toString()?.trim() ?: ""
        val dob = binding.etDob.text?.toString()?.trim() ?: ""

        val email = binding.etEmail.text?.toString()?.trim() ?: ""
        val phoneNo = binding.etPhone.text?.toString()?.trim() ?: ""

        val bloodGroupName = binding.etBloodGroup.text?.toString()?.trim() ?: ""
        // Null when no loaded blood group has exactly that name, as with an empty field; validate
        // does not check it, so the request then carries no blood-group id.
        val bloodGroupId =
            bloodGroupAdapter?.values?.firstOrNull { it.name == bloodGroupName }
                ?.id?.toString()

        if (!validate(name, gender, dob, pin, email, phoneNo)) return

        val profileData = viewModel.profileData
        val userBasicDetails = profileData?.basicInfo?.userBasicDetails?.firstOrNull()
        val otherDetails = profileData?.basicInfo?.otherDetails?.firstOrNull()

        if (userBasicDetails == null || otherDetails == null) return

        // Only name, email and pin come from the form; the other user fields are copied from the
        // loaded record. The phone number is validated but placed in neither DTO.
        val dtoUserDetails = DTOUserDetails(
            name, email, userBasicDetails.about,
            userBasicDetails.address,
            userBasicDetails.cityId.toString(),
            userBasicDetails.state,
            "", UserPin = pin
        )

        val qualificationDetails = otherDetails.qualificationDetails.map {
            it.qualificationId
        }

        // Blood group, dob and gender come from the form, dob as the field's display text;
        // everything else is copied unchanged.
        val dtoOtherDetails = DTOOtherDetails(
            bloodGroupId,
            dob,
            otherDetails.departmentID.toString(),
            otherDetails.experience,
            gender,
            otherDetails.licenseNo,
            otherDetails.locality,
            otherDetails.location,
            otherDetails.professionalStatement,
            otherDetails.qualification,
            otherDetails.specialityID,
            otherDetails.pricing,
            qualificationDetails
        )
        viewModel.updateUserBasicDetail(dtoUserDetails, dtoOtherDetails)
    }

    private fun validate(
        name: String, gender: String, dob: String,
        pin: String, email: String, phoneNo: String
    ): Boolean {
        // Checks stop at the first failure, so at most one field shows an error per tap. The pin
        // is optional: "" passes, "1234" fails with pin_not_less_6, "123456" passes; no upper
        // length or digit check is made.
        if (pin.isNotEmpty() && pin.length < 6) {
            binding.tilPin.error = getString(R.string.pin_not_less_6)
            return false
        }

        if (name.isEmpty()) {
            binding.tilFullName.error = getString(R.string.required)
            return false
        }

        if (gender.isEmpty()) {
            binding.tilGender.error = getString(R.string.required)
            return false
        }

        if (dob.isEmpty() || "".equals(dob, ignoreCase = true)) {
            binding.tilDob.error = getString(R.string.invalid_dob)
            return false
        }

        if (email.isEmpty()) {
            binding.tilEmail.error = getString(R.string.required)
            return false
        }

        if (!email.isValidEmail) {
            binding.tilEmail.error = getString(R.string.invalid_email)
            return false
        }

        if (phoneNo.trim().isEmpty()) {
            binding.tilPhone.error = getString(R.string.required)
            return false
        }

        return true
    }

    private fun attachTextChangeListeners() {
        // Each watcher clears only its own layout's error on every change, including setText from
        // setBasicDetails and the date picker.
        binding.etPin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPin.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etFullName.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilFullName.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etGender.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilGender.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etDob.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilDob.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilEmail.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPhone.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onBasicDetailsUpdated(state: NetworkState<String?>) {
        // Loading shows progress; every other state, success or error, only hides it, with no
        // message here.
        if (activity == null) return

        if (state is Loading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun changeProfileImage() {
        // Position 1 starts the camera path, 2 the gallery path; any other value does nothing.
        val chooseFileBottomSheet =
            ChooseFileBottomSheet.newInstance { position ->
                when (position) {
                    1 -> {
                        captureImage()
                    }

                    2 -> {
                        chooseImage()
                    }
                }
            }
        chooseFileBottomSheet.show(childFragmentManager, chooseFileBottomSheet.tag)
    }

    private fun chooseImage() {
        val context = activity ?: return
        // Without READ_EXTERNAL_STORAGE the permission is requested under REQUEST_GALLERY, and
        // onRequestPermissionsResult calls chooseImage again once granted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_GALLERY
            )
        } else {
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            i.type = "image/*"
            startActivityForResult(Intent.createChooser(i, "Select Image"), REQUEST_GALLERY)
        }
    }

    private fun captureImage() {
        // The camera opens only when requestPermission returns true; onImageCapture reads its
        // result as a File extra named data.
        if (requestPermission(this, REQUEST_IMAGE_CAPTURE, Manifest.permission.CAMERA)) {
            val intent = Intent(requireActivity(), CameraActivity::class.java).apply {
                putExtra("type", "profile")
            }
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun uploadImage(uri: Uri?) {
        if (uri == null) return

        try {
            // A null bitmap ends the upload silently. The try covers only this synchronous decode,
            // not the coroutine launched below.
            val bitmap = decodeUri(
                requireContext(), uri
            ) ?: return

            // The block runs only while the lifecycle is at least STARTED; the JPEG size is then
            // checked against the same 102,400 KB limit as setFile.
            lifecycleScope.launchWhenStarted {
                val file = getFile(bitmap)
                if (file == null) {
                    return@launchWhenStarted
                }
                val fileSizeInKB = file.length() / 1024

                if (fileSizeInKB.toString().toInt() > 100 * 1024) {
                    requireContext().toast("File size exceed 100 MB")
                    return@launchWhenStarted
                }
                viewModel.changeProfilePic(file)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    suspend fun getFile(bitmap: Bitmap, name: String = "image"): File? {
        // Runs on the IO dispatcher. With the default name every call writes filesDir/image.jpg at
        // JPEG quality 90, replacing the last one; use closes the stream, and any exception
        // returns null, which uploadImage treats as a silent stop.
        return withContext(Dispatchers.IO) {
            val filesDir = requireContext().filesDir
            val file: File? = try {
                val imageFile = File(filesDir, "$name.jpg")
                val os: OutputStream = FileOutputStream(imageFile)
                os.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                }
                imageFile
            } catch (e: Exception) {
                null
            }
            file
        }
    }


    private fun onImageCapture(data: Intent?) {
        if (data == null) return
        val context = context ?: return
        // A missing extra shows "No data found"; a present file becomes a file Uri and goes
        // through uploadImage, which launches its own coroutine.
        val file = data.getSerializableExtra("data") as File?
        if (file != null) {
            lifecycleScope.launchWhenStarted {
                val uri = Uri.fromFile(file)
                uploadImage(uri)
            }
        } else {
            Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onProfilePicChange(state: NetworkState<String?>?) {
        // While uploading, the label reads R.string.uploading; any other state restores it and
        // hides progress.
        if (activity == null) return

        if (state is Loading) {
            showProgress()
            binding.tvProfilePhoto.text = getString(R.string.uploading)

        } else {
            hideProgress()
            binding.tvProfilePhoto.text = getString(R.string.profile_photo)
        }
    }

    private fun showAddHomeClinicDialog() {
        val context = context ?: return

        // The confirmation string becomes the dialog title and add_home_clinic_message its body;
        // the variables message and title hold them the other way round.
        val message = getString(R.string.confirmation)
        val title = getString(R.string.add_home_clinic_message)

        MaterialAlertDialogBuilder(context, com.galtatra.doctor.R.style.ThemeOverlay_MaterialAlertDialog)
            .setTitle(message)
            .setMessage(title)
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                // Progress and result come back through the addAsHomeClinic LiveData to
                // onAddHomeClinicState.
                viewModel.addAsHomeClinic()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    private fun onAddHomeClinicState(state: NetworkState<String?>?) {
        hideProgress()

        if (state is Loading) {
            showProgress()
        } else if (state is Success) {
            // The dashboard reloads the profile, so its home-clinic entries show.
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent(ACTION_PROFILE_UPDATED))
            // The broadcast goes out on every Success before the null check, so a success with no
            // message still sends it.
            val data = state.data ?: return
            context?.toast(data)
        } else if (state is Error) {
            // An error with no message shows nothing; errors here are toasted rather than passed
            // to BaseActivity.onError as in onProfile.
            val message = state.message ?: return
            context?.toast(message)
        }
    }

}
