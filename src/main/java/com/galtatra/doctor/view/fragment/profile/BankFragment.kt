/*
 * Collects a user's bank account details and an identity-proof image, then submits them through
 * the activity-scoped ProfileViewModel. On view creation it asks the view model for existing
 * details and wires the form. If the arguments carry AccountDetails, the form is prefilled and
 * Save sends an update; otherwise Save sends a new entry. The proof image comes from the camera or
 * the gallery: a permission check runs first, then an activity result, and the chosen File is
 * handed to the view model. Three observed network states toggle the progress bar, fill the
 * fields, or show a toast and finish the host activity.
 */
package com.galtatra.doctor.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import coil.load

import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentBankBinding
import com.galtatra.doctor.model.AccountDetails
import com.galtatra.doctor.model.BankDetail
import com.galtatra.doctor.model.UpdateBankDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.FileUtils
import com.galtatra.doctor.util.getMimeType
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.finishSuccess
import com.galtatra.doctor.util.extensions.isPermissionGranted
import com.galtatra.doctor.util.extensions.requestPermission
import com.galtatra.doctor.view.activity.CameraActivity
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.ChooseFileBottomSheet
import com.galtatra.doctor.viewModel.ProfileViewModel

import java.io.File
import java.util.Locale

class BankFragment :Fragment(){

    companion object{
        /**
         * Argument key for an AccountDetails Parcelable; when it is present the fragment runs in
         * edit mode instead of add mode.
         */
        const val KEY_BANK_DETAILS = "key_bank_details"
        /**
         * Used by validate as a lower bound: a 9-character account number is rejected and a
         * 10-character one passes.
         */
        private const val ACCOUNT_NO_MIN_LENGTH = 10

        /**
         * The same code tags both the camera permission request and the camera activity result, so
         * one number routes both callbacks.
         */
        private const val REQUEST_IMAGE_CAPTURE = 7

        /**
         * Shared by the storage permission request and the gallery pick result, as with the camera
         * code above.
         */
        private const val REQUEST_GALLERY = 6

    }

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentBankBinding

    /**
     * Scoped to the host activity, so the chosen proof file and the network states are the ones
     * that activity's other screens see.
     */
    private val viewModel : ProfileViewModel by activityViewModels()

    /**
     * Re-reads the arguments on every access and is null when no AccountDetails was passed.
     */
    private val accDetails: AccountDetails? get() = arguments?.getParcelable(KEY_BANK_DETAILS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so the handlers stop receiving updates once the view is
        // destroyed.
        viewModel.bankDetailState.observe(viewLifecycleOwner, ::onBankDetail)

        viewModel.addBankDetailState.observe(viewLifecycleOwner,::onAddBankDetails)

        viewModel.updateBankDetailState.observe(viewLifecycleOwner,::onUpdateBankDetails)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //get if bank details already added
        viewModel.getBankDetailList()

        // This watcher and the five after it clear their field's error as soon as the user types,
        // removing the message validate set.
        binding.etBankAcName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilBankAcName.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.etAccountNo.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAccountNo.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.etIfscCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilIfscCode.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.etBankName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilBankName.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.etBankBranch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilBankBranch.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        binding.etProofId.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilProof.clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        // Tapping the proof field opens the camera/gallery chooser rather than accepting typed
        // text.
        binding.etProofId.setOnClickListener {
            changeProfileImage()
        }

        // The close icon discards the chosen proof image and its name.
        binding.ivCloseIcon.setOnClickListener {
            clear()
        }

        // setEditBankDetailView returns Unit, which is non-null, so the elvis branch runs only
        // when accDetails is null. Each mode therefore installs exactly one Save listener: update
        // in edit mode, add otherwise.
        accDetails?.let {
            setEditBankDetailView(it)
        } ?: binding.btnSave.setOnClickListener {
            saveBankDetails()
        }

    }

    /**
     * Prefills every field, including the proof name, so validation passes without re-picking an
     * image. It also attaches the update action to Save.
     */
    private fun setEditBankDetailView(accountDetails: AccountDetails){
        binding.etBankAcName.setText(accountDetails.nameinbankaccount)
        binding.etAccountNo.setText(accountDetails.accountNumber)
        binding.etIfscCode.setText(accountDetails.iFSCCode)
        binding.etBankName.setText(accountDetails.bankName)
        binding.etBankBranch.setText(accountDetails.bankBranch)
        binding.etProofId.setText(accountDetails.proofId)
        //set proof id image
        binding.ivPreviewImage.load(accountDetails.proofImage){
            crossfade(false)
            // With a custom target, Coil does not set the image itself, hence the explicit
            // setImageDrawable. The preview and close icon appear only when the load succeeds and
            // are hidden when it fails.
            target(
                onError = {
                    binding.ivPreviewImage.visibility = View.GONE
                    binding.ivCloseIcon.visibility = View.GONE
                },
                onSuccess = { result ->
                    binding.ivPreviewImage.visibility = View.VISIBLE
                    binding.ivCloseIcon.visibility = View.VISIBLE
                    binding.ivPreviewImage.setImageDrawable(result)
                }
            )
        }
        binding.btnSave.setOnClickListener {
            updateBankDetails(accountDetails.accountId)
        }
    }

    private fun changeProfileImage() {
        // Only the two handled choice values do anything; any other value passed to the callback
        // is ignored.
        val bottomSheetFragment = ChooseFileBottomSheet.newInstance {
            when (it) {
                // camera
                1 -> {
                    captureImage()
                }
                // gallery
                2 -> {
                    chooseImage()
                }
            }
        }
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Resets the preview, empties the proof field and passes nulls to viewModel.file, dropping the
     * held file. It also runs after a successful add or update.
     */
    private fun clear(){
        binding.ivPreviewImage.setImageResource(0)
        binding.etProofId.setText("")
        viewModel.file(null,null)
        binding.ivPreviewImage.visibility = View.GONE
        binding.ivCloseIcon.visibility = View.GONE
    }

    private fun chooseImage(){
        // Nothing happens while the fragment is detached from an activity.
        activity?.let {
            // Without read permission it only asks and returns. After a grant,
            // onRequestPermissionsResult calls chooseImage again, and this check then passes.
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //request permission
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_GALLERY
                )
                return
            }
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            // The picked Uri comes back in onActivityResult under REQUEST_GALLERY.
            startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_GALLERY)
        }
    }

    private fun captureImage(){
        // A false result stops here. A later grant reported with REQUEST_IMAGE_CAPTURE calls
        // captureImage again.
        if (!requestPermission(
                REQUEST_IMAGE_CAPTURE,
                Manifest.permission.CAMERA
            )
        ) {
            return
        }
        val intent = Intent(requireActivity(), CameraActivity::class.java)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial does nothing; the user must tap the proof field again to retry.
        if (!isPermissionGranted(grantResults)) return
        when (requestCode) {
            REQUEST_GALLERY -> {
                // request for gallery
                chooseImage()
            }
            REQUEST_IMAGE_CAPTURE -> {
                captureImage()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture, or a result with no data, is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_GALLERY -> {
                // handle chosen image from Gallery
                setFile(data.data)
            }
            REQUEST_IMAGE_CAPTURE -> {
                // handle photo taken by CameraActivity
                onImageCapture(data)
            }
        }
    }

    /**
     * The MIME type comes from the content resolver first. If that is null or empty, it is derived
     * from the resolved file path instead.
     */
    private fun setFile(fileUri: Uri?) {
        if (fileUri == null) return
        activity?.let {
            val mimeType = context?.contentResolver?.getType(fileUri)
            // getPath must resolve the Uri to a path; a Uri with no local path is not used.
            val filePath = FileUtils.getPath(it, fileUri)
            if (filePath == null) {
                Toast.makeText(it, "Unable to read the selected file", Toast.LENGTH_SHORT).show()
                return
            }
            var type = mimeType
            if (type.isNullOrEmpty()) {
                type = getMimeType(filePath)
            }
            // Create file
            val file = File(filePath)
            // length() is in bytes, so /1024 gives KB, compared with 100*1024 KB. Example:
            // 104,857,600 bytes gives 102400, which is not greater, so it is accepted; 104,858,624
            // bytes gives 102401 and is rejected.
            if (file.length() / 1024 > 100 * 1024) {
                Toast.makeText(it, "File size exceed 100 MB", Toast.LENGTH_SHORT).show()
                return
            }
            // The file and its type are stored in the view model, and the field shows the file
            // name, which later satisfies the proof check in validate.
            viewModel.file(file, type)
            binding.etProofId.setText(file.name)
            setPreview(file)
        }
    }

    /**
     * Expects CameraActivity to return the photo as a File in the "data" extra.
     */
    private fun onImageCapture(intent: Intent){
        val file = intent.getSerializableExtra("data") as File
        val uri = Uri.fromFile(file)
        // The type comes from the file extension: for example "photo.JPG" gives "JPG", which
        // becomes "jpg" and maps to "image/jpeg". If no type is found, the capture is dropped
        // without any message.
        val mimeType = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType.lowercase(
            Locale.ENGLISH))
        if (type != null) {
            viewModel.file(file, type)
            binding.etProofId.setText(file.name)
            setPreview(file)
        }
    }

    /**
     * The preview and close icon become visible at once, before Coil finishes loading the local
     * file.
     */
    private fun setPreview(file : File){
        binding.ivPreviewImage.load(file){
            crossfade(false)
        }
        binding.ivPreviewImage.visibility = View.VISIBLE
        binding.ivCloseIcon.visibility = View.VISIBLE
    }

    /**
     * Reads trimmed field text, with null text becoming empty, and stops at the first validation
     * failure. The proof file is not part of BankDetail; it is held separately through
     * viewModel.file.
     */
    private fun saveBankDetails(){
        val accountHolderName = binding.etBankAcName.text?.toString()?.trim() ?: ""
        val accountNumber = binding.etAccountNo.text?.toString()?.trim() ?: ""
        val ifscCode = binding.etIfscCode.text?.toString()?.trim() ?: ""
        val bankName = binding.etBankName.text?.toString()?.trim() ?: ""
        val bankBranch = binding.etBankBranch.text?.toString()?.trim() ?: ""
        val proofOfTheIdentity = binding.etProofId.text?.toString()?.trim() ?: ""

        if (!validate(accountHolderName, accountNumber, ifscCode, bankName, bankBranch, proofOfTheIdentity)) {
            return
        }
        val bankDetail = BankDetail(
            accountHolderName,
            accountNumber,
            ifscCode,
            bankName,
            bankBranch,
            null,
            null
        )
        viewModel.addBankDetail(bankDetail)
    }

    /**
     * Same reading and validation as saveBankDetails, but builds an UpdateBankDetails keyed by the
     * existing accountId.
     */
    private fun updateBankDetails(accountId : Int){
        val accountHolderName = binding.etBankAcName.text?.toString()?.trim() ?: ""
        val accountNumber = binding.etAccountNo.text?.toString()?.trim() ?: ""
        val ifscCode = binding.etIfscCode.text?.toString()?.trim() ?: ""
        val bankName = binding.etBankName.text?.toString()?.trim() ?: ""
        val bankBranch = binding.etBankBranch.text?.toString()?.trim() ?: ""
        val proofOfTheIdentity = binding.etProofId.text?.toString()?.trim() ?: ""

        if (!validate(accountHolderName, accountNumber, ifscCode, bankName, bankBranch, proofOfTheIdentity)) {
            return
        }

        val editBankDetail = UpdateBankDetails(
            accountId,
            accountHolderName,
            accountNumber,
            ifscCode,
            bankName,
            bankBranch,
            null,
            null
        )
        viewModel.updateBankDetail(editBankDetail)
    }

    /**
     * The pattern of the [ifscCode] is:
    1. There should be exactly 11 characters
    2. The first 4 characters should be alphabets from A-Z, uppercase
    3. The fifth character should always be numeric 0
    4. The last 6 characters can be take alphabets from A-Z or digits from 0-9.
     */

    private fun validate(
        accountHolderName : String,
        accountNumber : String,
        ifscCode : String,
        bankName : String,
        bankBranch : String,
        proofOfTheIdentity : String
    ): Boolean {
        // The checks run in field order and return at the first failure, so only one error shows
        // at a time. Example: an empty name plus a short account number marks only the name.
        if (accountHolderName.isEmpty()) {
            binding.tilBankAcName.error = getString(R.string.required)
            return false
        }

        // Example: "123456789" has 9 characters, is below the minimum, and is flagged.
        if (accountNumber.isEmpty() || accountNumber.length < ACCOUNT_NO_MIN_LENGTH) {
            binding.tilAccountNo.error = getString(R.string.inValid_acc_no)
            return false
        }

        // Example: "SBIN0001234" matches. "sbin0001234" fails because the input is not upper-cased
        // before matching.
        if (ifscCode.isEmpty() || !Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifscCode)){
            binding.tilIfscCode.error = getString(R.string.invalid_ifsc_code)
            return false
        }

        if (bankName.isEmpty()) {
            binding.tilBankName.error = getString(R.string.required)
            return false
        }
        if (bankBranch.isEmpty()) {
            binding.tilBankBranch.error = getString(R.string.required)
            return false
        }
        // Only the proof field's text is checked; it holds a picked file name or the prefilled
        // proofId.
        if (proofOfTheIdentity.isEmpty()) {
            binding.tilProof.error = getString(R.string.required)
            return false
        }
        return true
    }

    /**
     * Progress is hidden first, and Loading shows it again. A Success fills the form only when
     * consume() yields a BankDetail. Errors go to BaseActivity.onError, and nothing happens when
     * the host is not a BaseActivity.
     */
    private fun onBankDetail(state : NetworkState<Event<BankDetail?>>){
        hideProgress()
        when(state){
            is NetworkState.Success ->{
                state.data?.consume()?.let { bankDetail ->
                    onSuccess(bankDetail)
                }
            }
            is NetworkState.Loading -> showProgress()
            is NetworkState.Error -> (activity as? BaseActivity)?.onError(state)
        }
    }

    /**
     * Fills five fields from a fetched BankDetail; the proof field and preview are left unchanged.
     * This overload is chosen by the BankDetail? argument type.
     */
    private fun onSuccess(bankDetail: BankDetail?){

        bankDetail?.let {
            binding.etBankAcName.setText(bankDetail.username)
            binding.etAccountNo.setText(bankDetail.accountNumber)
            binding.etBankName.setText(bankDetail.bankName)
            binding.etBankBranch.setText(bankDetail.bankBranch)
            binding.etIfscCode.setText(bankDetail.IFSCCode)
        }
    }

    /**
     * Hiding Save while loading keeps the user from sending the same request twice.
     */
    private fun showProgress(){
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.btnSave.visibility = View.GONE
    }

    private fun hideProgress(){
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSave.visibility = View.VISIBLE
    }

    /**
     * A null message shows nothing.
     */
    private fun onError(message : String?){
        message?.let { MToast.showToast(requireActivity(),it,Toast.LENGTH_LONG) }
    }

    /**
     * state.data is a String?, so this calls the message overload of onSuccess, which clears the
     * form and finishes the activity.
     */
    private fun onAddBankDetails(state : NetworkState<String?>){
        hideProgress()
        when(state){
            is NetworkState.Success -> {
                onSuccess(state.data)
            }
            is NetworkState.Loading -> showProgress()

            is NetworkState.Error -> {
                onError(state.message)
            }
        }
    }

    /**
     * Handles update results the same way onAddBankDetails handles add results.
     */
    private fun onUpdateBankDetails(state : NetworkState<String?>){
        hideProgress()
        when(state){
            is NetworkState.Success -> {
                onSuccess(state.data)
            }
            is NetworkState.Loading -> showProgress()

            is NetworkState.Error -> {
                onError(state.message)
            }
        }
    }

    /**
     * The toast is shown only for a non-null message, but clear and finishSuccess run in both
     * cases, and only while an activity is attached.
     */
    private fun onSuccess(message : String?){
        activity?.let {
            message?.let { msg -> MToast.showToast(requireActivity(),msg,
                Toast.LENGTH_SHORT) }
            clear()
            it.finishSuccess()
        }

    }

}
