/*
 * Exercises the doctor's profile screen, ProfileActivity2, and the screens it opens, against the
 * test backend. Tests open one pager tab (0 personal, 1 address, 2 curriculum, 3 pricing, 4 bank
 * accounts, 5 languages), edit or break fields, save, and check both the UI and the backend's held
 * data. open stores the started activity in screen, which returnTo and several tests rely on, so
 * it must be set before they run. Child activities are driven by hand: the started intent is read
 * from the Robolectric shadow, the child is built or reached with next, and its result is passed
 * back with receiveResult. Pictures come from files written into the app cache.
 */
package com.galtatra.doctor.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.util.Size
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.AddBankDetailsActivity
import com.galtatra.doctor.view.activity.CameraActivity
import com.galtatra.doctor.view.activity.DashboardActivity
import com.galtatra.doctor.view.activity.ProfileActivity2
import com.galtatra.doctor.view.commons.ChooseFileBottomSheet
import com.galtatra.doctor.view.fragment.languages.AddLanguageDetailActivity
import com.galtatra.doctor.view.fragment.languages.LanguageFragment
import com.galtatra.doctor.view.fragment.profile.AddressFragment
import com.galtatra.doctor.view.fragment.profile.BankDetails
import com.galtatra.doctor.view.fragment.profile.CurriculumFragment
import com.galtatra.doctor.view.fragment.profile.PersonalFragment
import com.galtatra.doctor.view.fragment.profile.PricingFragment
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.ProfileRoutes

class ProfileTest : AppTest() {
    /**
     * Set by open, or directly in addHomeClinic. Reading it before either one throws, because it
     * is lateinit.
     */
    private lateinit var screen: ProfileActivity2
    /**
     * held, profile and doctor are getters, evaluated again on each access, so assertions see the
     * backend's state after a save.
     */
    private val held get() = ProfileRoutes.of(backend).data
    /**
     * first throws if no profile for doctor 1 is held.
     */
    private val profile get() = held.profiles.first { it.doctorId == 1L }
    private val doctor get() = backend.store.doctors.first { it.id == 1L }

    /** Opens the profile on [tab] and waits until the tab shows the loaded profile. */
    private inline fun <reified F : Fragment> open(tab: Int, crossinline loaded: F.() -> Boolean): F {
        login()
        screen = start(ProfileActivity2::class.java).get()
        // The tab is chosen by setting currentItem directly. idle() then lets the pager create the
        // fragment before it is looked up.
        screen.view<ViewPager>(R.id.view_pager).currentItem = tab
        idle()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<F>().first()
        // The fragment is polled with loaded until the profile data fills it.
        waitUntil { fragment.loaded() }
        return fragment
    }

    /**
     * These helpers search the fragment's own view, so the same calls work for fragments in
     * ProfileActivity2 and in the add-bank and language activities.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()
    private fun Fragment.type(id: Int, text: String) = v<TextView>(id).setText(text)
    /**
     * Idles after the click so that posted work runs before the next check.
     */
    private fun Fragment.click(id: Int) = v<View>(id).performClick().also { idle() }
    /**
     * Gives null when the layout shows no error.
     */
    private fun Fragment.error(id: Int) = v<TextInputLayout>(id).error?.toString()
    /**
     * True only when the adapter holds exactly these items in this order. A null adapter counts as
     * zero items, so it matches only an empty list.
     */
    private fun AutoCompleteTextView.offers(vararg items: String) = (0 until (adapter?.count ?: 0)).map { adapter.getItem(it).toString() } == items.toList()
    private fun string(id: Int) = app.getString(id)

    /** Saves with [edits] made first and returns the error shown on [layout]. */
    private fun Fragment.refused(layout: Int, edits: () -> Unit): String? {
        // Edits first, then Save. Callers chain these so that each one restores the previous bad
        // value before breaking another field; personalDetailsRules, for example, clears the short
        // PIN before blanking the name.
        edits(); click(R.id.btn_save); return error(layout)
    }

    /** The row at [position] of [list], laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // The list is measured and laid out by hand at 1000 by 4000 pixels so its view holders
        // exist. The !! throws for a position with no laid-out row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A small picture in the app's cache, as a gallery pick would hand it over. */
    private fun picture(): Uri = File(app.cacheDir, "proof.png").apply {
        // Writes a 40 by 30 PNG, overwriting the same cache file on each call. The quality value
        // of 100 has no effect on PNG.
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.let(Uri::fromFile)

    /** A file of 101 MB (sparse, so nothing is written). */
    private fun bigFile(): Uri = File(app.cacheDir, "big.jpg").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(101L shl 20) } }
        .let(Uri::fromFile)

    /**
     * When several sheets have been added, last() takes the newest one.
     */
    private fun sheet(owner: Fragment) = owner.childFragmentManager.fragments.filterIsInstance<ChooseFileBottomSheet>().last()

    /** Picks [uri] from the gallery through [host]'s file sheet, which [opener] shows. */
    private fun pickPicture(host: Activity, owner: Fragment, uri: Uri = picture(), opener: () -> Unit) {
        // Read permission is granted first so that the gallery path does not stop for a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        opener(); idle()
        sheet(owner).binding.ivFiles.performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        // The gallery icon must have started a chooser. Its result goes back to host with the uri
        // set as the data.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** Hands the result of [child], started by the profile screen, back to it. */
    private fun returnTo(child: Activity) {
        // The child must already be finishing. Its result code and intent, read from its shadow,
        // are delivered to screen so the profile can react; manageBankAccounts and manageLanguages
        // then wait for their lists to change.
        assertTrue(child.isFinishing)
        shadowOf(screen).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun editPersonalDetails() {
        // The tab counts as loaded only once both the name and the blood group show.
        val f = open<PersonalFragment>(0) { text(R.id.et_full_name) == "Asha Rao" && text(R.id.et_blood_group) == "B+" }
        assertEquals(listOf("15-06-1980", "Female", "asha.rao@clinic.test", "9000000001", "411004"),
            listOf(R.id.et_dob, R.id.et_gender, R.id.et_email, R.id.et_phone, R.id.et_pin).map { f.text(it) })
        f.type(R.id.et_full_name, "Asha R. Rao")
        f.type(R.id.et_pin, "411005")
        // setText with false does not filter, so only the text changes and no drop-down opens.
        f.v<AutoCompleteTextView>(R.id.et_blood_group).setText("O+", false)
        f.click(R.id.btn_save)
        waitUntil { toast() == "Profile updated successfully" }
        assertEquals("Asha R. Rao", doctor.name)
        // The birth date shown as dd-MM-yyyy is stored as yyyy-MM-dd, and "O+" is stored as blood
        // group id 5.
        assertEquals(listOf("411005", 5L, "1980-06-15"), listOf(profile.pin, profile.bloodGroupId, profile.dob))
    }

    @Test
    fun personalDetailsRules() {
        val f = open<PersonalFragment>(0) { text(R.id.et_full_name) == "Asha Rao" }
        // Each refused save breaks one field: a 4-digit PIN, a blank name, an empty birth date,
        // then an email with no domain.
        assertEquals(string(R.string.pin_not_less_6), f.refused(R.id.til_pin) { f.type(R.id.et_pin, "4110") })
        assertEquals(string(R.string.required), f.refused(R.id.til_full_name) { f.type(R.id.et_pin, ""); f.type(R.id.et_full_name, " ") })
        assertEquals(string(R.string.invalid_dob), f.refused(R.id.til_dob) { f.type(R.id.et_full_name, "Asha"); f.type(R.id.et_dob, "") })
        assertEquals(string(R.string.invalid_email), f.refused(R.id.til_email) { f.type(R.id.et_dob, "15-06-1980"); f.type(R.id.et_email, "asha@") })
        // None of the refused saves may change the stored name.
        assertEquals("Asha Rao", doctor.name)
        f.type(R.id.et_email, "asha@clinic.test")
        // A six-character PIN containing a letter gets past the field checks and is refused with a
        // toast. The screen is expected to close, and the stored PIN stays 411004.
        f.type(R.id.et_pin, "41100A")
        f.click(R.id.btn_save)
        waitUntil { toast() == "PIN code must have 6 digits" && screen.isFinishing }
        assertEquals("411004", profile.pin)
    }

    @Test
    fun changeProfilePhoto() {
        val f = open<PersonalFragment>(0) { text(R.id.et_full_name) == "Asha Rao" }
        pickPicture(screen, f) { f.click(R.id.profile_image) }
        waitUntil { toast() == "Profile picture updated successfully" }
        // Files are keyed by the lowercased image path.
        val photo = backend.files.getValue(profile.image!!.lowercase())
        // A PNG was picked, but the stored bytes carry the JFIF marker at offset 6, so the picture
        // is expected to be stored as a JPEG.
        assertEquals("JFIF", String(photo, 6, 4))
        // The same bytes must be served at the backend's URL followed by the stored path.
        assertTrue(photo.contentEquals(java.net.URL("${backend.url}/${profile.image}").readBytes()))
        waitUntil { f.text(R.id.tv_profile_photo) == string(R.string.profile_photo) }
    }

    @Test
    fun capturePhoto() {
        // The camera is added before the screen starts so that the capture path finds one.
        hostCamera()
        val f = open<PersonalFragment>(0) { text(R.id.et_full_name) == "Asha Rao" }
        f.click(R.id.profile_image)
        sheet(f).binding.ivCamera.performClick()
        // The first tap only asks for CAMERA. The test grants it and replays the answer to the
        // activity, which then starts the capture activity.
        val ask = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val shot = shadowOf(screen).nextStartedActivityForResult
        // CameraActivity is built from the intent the profile started, so it receives the same
        // extras.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shot.intent).setup().get()
        // With permission granted the switch button shows, whereas cameraPermissionRules sees it
        // gone before any grant.
        assertEquals(View.VISIBLE, camera.binding.fabSwitchCamera.visibility)
        // Once the camera is bound, the flash button shows the torch state.
        waitUntil { camera.binding.fabFlash.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_flash_off }
        camera.binding.fabCamera.performClick()
        // Taking a shot shows the progress bar while the capture runs.
        assertEquals(View.VISIBLE, camera.binding.progressBar.visibility)
        // The host's camera gives CameraX no frames, so the shot is handed back as CameraActivity hands it.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", File(picture().path!!)))
        waitUntil { toast() == "Profile picture updated successfully" }
        assertTrue(backend.files.getValue(profile.image!!.lowercase()).isNotEmpty())
    }

    @Test
    fun profilePhotoRules() {
        val f = open<PersonalFragment>(0) { text(R.id.et_full_name) == "Asha Rao" }
        // Three failures in a row, each with its own toast: an oversized file, a content uri that
        // nothing can open, and a camera result without data. The profile image stays null
        // throughout.
        pickPicture(screen, f, bigFile()) { f.click(R.id.profile_image) }
        assertEquals("File size exceed 100 MB", toast())
        pickPicture(screen, f, Uri.parse("content://nowhere/photo.jpg")) { f.click(R.id.profile_image) }
        assertEquals("Failed!", toast())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        f.click(R.id.profile_image)
        sheet(f).binding.ivCamera.performClick()
        // An OK result with an empty intent carries no "data" extra.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertEquals("No data found", toast())
        assertEquals(null, profile.image)
    }

    @Test
    fun cameraPermissionRules() {
        // Started without camera permission, the activity asks for it at once and keeps the switch
        // button gone. Denying the request makes it finish.
        val camera = start(CameraActivity::class.java).get()
        val ask = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        assertEquals(View.GONE, camera.binding.fabSwitchCamera.visibility)
        camera.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(camera.isFinishing)
    }

    /** A back camera in the host's camera service, as a phone has. */
    private fun hostCamera() {
        // Describes one full-level back camera with flash and a sensor turned 90 degrees,
        // registered under id "0".
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            // Output sizes by the camera service's own format codes: 0x21 JPEG, 0x22 private (preview), 0x23 YUV.
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets the same five sizes, 15 entries in all.
                for (format in 0x21..0x23) for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(800, 600), Size(640, 480), Size(320, 240)))
                    addOutputSize(format, size)
            }.build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    @Test
    fun addHomeClinic() {
        // Clearing homeOf on every clinic leaves the doctor with no home clinic, so the profile
        // offers the add chip.
        backend.store.clinics.forEach { it.homeOf = null }
        login()
        val dashboard = start(DashboardActivity::class.java)
        // The sheet view is captured before leaving the dashboard so its texts can be read after
        // it resumes.
        val sheet = dashboard.get().view<View>(R.id.dashboard_bottom_sheet)
        waitUntil { "Asha Rao" in texts(dashboard.get()) }
        dashboard.get().view<View>(R.id.iv_user_pic).performClick()
        // The dashboard is paused as leaving it would be, and next() takes the ProfileActivity2 it
        // started.
        dashboard.pause()
        screen = next(dashboard.get(), ProfileActivity2::class.java)
        val f = screen.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().first()
        waitUntil { f.text(R.id.et_full_name) == "Asha Rao" }
        assertEquals(View.VISIBLE, f.v<View>(R.id.chip_group).visibility)
        f.click(R.id.chip_add_as_home_clinic)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming the dialog makes the clinic at the profile's address, 12 FC Road, doctor 1's
        // home clinic.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { toast() == "Home clinic added successfully" }
        assertEquals("12 FC Road", backend.store.clinics.single { it.homeOf == 1L }.address)
        waitUntil { f.v<View>(R.id.chip_group).visibility == View.GONE }
        // Back on the dashboard, the home clinic's entries are offered.
        dashboard.resume()
        // After resuming, the dashboard is expected to offer the home clinic's appointment
        // entries.
        waitUntil { texts(sheet).containsAll(listOf("Manual appointment", "Appointment requests")) }
    }

    @Test
    fun editAddress() {
        val f = open<AddressFragment>(1) { text(R.id.et_address) == "12 FC Road" }
        // The three fields show city, state and clinic location. The clinic location keeps "Pune"
        // after the city changes, and it is saved as the locality.
        assertEquals(listOf("Pune", "Maharashtra", "Pune"), listOf(R.id.et_city, R.id.et_state, R.id.et_clinic_loc).map { f.text(it) })
        f.type(R.id.et_address, "7 Marine Drive")
        f.type(R.id.et_city, "Mumbai")
        // Save is pressed only after the city list offers just Mumbai and the location list offers
        // just Pune.
        waitUntil { f.v<AutoCompleteTextView>(R.id.et_city).offers("Mumbai") && f.v<AutoCompleteTextView>(R.id.et_clinic_loc).offers("Pune") }
        f.click(R.id.btn_save)
        waitUntil { toast() == "Profile updated successfully" }
        // The address is saved to profile.address, the city to location and the clinic location to
        // locality, and Mumbai's id 2 goes to the doctor's cityId.
        assertEquals(listOf<Any?>("7 Marine Drive", "Mumbai", "Pune", 2L), listOf(profile.address, profile.location, profile.locality, doctor.cityId))
    }

    @Test
    fun addressRules() {
        val f = open<AddressFragment>(1) { text(R.id.et_address) == "12 FC Road" }
        assertEquals(string(R.string.required), f.refused(R.id.til_address) { f.type(R.id.et_address, "") })
        // An unknown city is refused with invalid_city, and the stored address stays as before.
        assertEquals(string(R.string.invalid_city), f.refused(R.id.til_city) { f.type(R.id.et_address, "7 Marine Drive"); f.type(R.id.et_city, "Atlantis") })
        assertEquals("12 FC Road", profile.address)
    }

    @Test
    fun editCurriculumAndAddQualification() {
        val f = open<CurriculumFragment>(2) { text(R.id.et_specialization) == "Diabetology" }
        // The curriculum shows years and months of experience separately, 12 and 6 here.
        assertEquals(listOf("General Medicine", "12", "6", "MC-1001"), listOf(R.id.et_department, R.id.et_year, R.id.et_month, R.id.et_reg_no).map { f.text(it) })
        f.click(R.id.tv_add_qualification_details)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_name).text = "Fellowship in Diabetology"
        dialog.findViewById<TextView>(R.id.et_short_name).text = "FID"
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals("Qualification added successfully", toast())
        val search = f.v<AutoCompleteTextView>(R.id.et_qualification)
        search.setText("FID")
        waitUntil { search.offers("Fellowship in Diabetology") }
        // Picks the first suggestion by calling the click listener with a ListView over the same
        // adapter at position 0, as a tap would.
        search.onItemClickListener.onItemClick(android.widget.ListView(app).apply { adapter = search.adapter }, null, 0, 0)
        f.type(R.id.et_year, "13")
        f.type(R.id.et_month, "2")
        f.click(R.id.btn_save)
        waitUntil { toast() == "Profile updated successfully" }
        // The new qualification is stored with id 5, next to the existing id 1.
        assertEquals(listOf(1, 5), profile.qualificationIds)
        // Experience is stored as total months: 12 years 6 months was 150, and 13 years 2 months
        // gives 13 × 12 + 2 = 158.
        assertEquals(listOf<Any?>("158", 11L), listOf(profile.experience, profile.specialityId))
    }

    @Test
    fun curriculumRules() {
        val f = open<CurriculumFragment>(2) { text(R.id.et_specialization) == "Diabetology" }
        // A department that is not a known entry is refused with required. Month 13 is out of
        // range, and 60 years of experience exceeds the age given by the 1980 birth date.
        assertEquals(string(R.string.required), f.refused(R.id.til_department) { f.type(R.id.et_department, "Cardiology") })
        assertEquals(string(R.string.valid_month), f.refused(R.id.til_month) { f.type(R.id.et_department, "General Medicine"); f.type(R.id.et_month, "13") })
        assertEquals(string(R.string.experience_greater_than_dob), f.refused(R.id.til_year) { f.type(R.id.et_month, "0"); f.type(R.id.et_year, "60") })
        assertEquals(string(R.string.please_select_qualification), f.refused(R.id.til_qualification) {
            // Removing every chip directly leaves no qualification selected.
            f.v<com.google.android.material.chip.ChipGroup>(R.id.chip_group_qualification).removeAllViews()
        })
        f.click(R.id.tv_add_qualification_details)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting an empty name shows qualification_name on the dialog's name layout.
        assertEquals(string(R.string.qualification_name), dialog.findViewById<TextInputLayout>(R.id.til_name).error?.toString())
        dialog.findViewById<TextView>(R.id.et_name).text = "Doctor of Medicine"
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { toast() == "Qualification already exists" }
        // An existing name gives a toast and leaves the dialog open.
        assertTrue(dialog.isShowing)
        // Nothing was saved: experience is still 150 months and four qualifications are held.
        assertEquals(listOf("150", 4), listOf(profile.experience, held.qualifications.size))
    }

    @Test
    fun setConsultationPrice() {
        // The price loads as "300.0", and page 3's title must be Pricing.
        val f = open<PricingFragment>(3) { text(R.id.et_pricing) == "300.0" }
        assertEquals("Pricing", screen.view<ViewPager>(R.id.view_pager).adapter!!.getPageTitle(3))
        // A price of zero is refused with invalid_pricing.
        assertEquals(string(R.string.invalid_pricing), f.refused(R.id.til_pricing) { f.type(R.id.et_pricing, "0") })
        f.type(R.id.et_pricing, "450")
        f.click(R.id.btn_save)
        waitUntil { toast() == "Profile updated successfully" }
        // The typed "450" is stored as 450.0.
        assertEquals(450.0, profile.pricing!!, 0.0)
    }

    @Test
    fun manageBankAccounts() {
        val f = open<BankDetails>(4) { v<RecyclerView>(R.id.recycler_view_bank_details).adapter?.itemCount == 2 }
        val list = f.v<RecyclerView>(R.id.recycler_view_bank_details)
        // Row 0 starts as the primary HDFC account.
        assertTrue(texts(row(list, 0)).containsAll(listOf("HDFC Bank", string(R.string.primary_account))))
        row(list, 1).findViewById<View>(R.id.tv_make_primary).performClick()
        // Making row 1 primary must update both the held account and that row's label.
        waitUntil { held.accounts[1].primary && texts(row(list, 1)).contains(string(R.string.primary_account)) }
        // Deleting row 0, the former primary, after confirming leaves one account.
        row(list, 0).findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        row(list, 0).findViewById<View>(R.id.iv_edit).performClick()
        // Editing opens AddBankDetailsActivity filled with the remaining account.
        val edit = next(screen, AddBankDetailsActivity::class.java)
        val form = edit.supportFragmentManager.fragments.single()
        assertEquals("987654321098", form.text(R.id.et_account_no))
        form.type(R.id.et_bank_branch, "Camp")
        form.v<View>(R.id.btn_save).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Camp", held.accounts.single().branch)
        // The edit result is handed back before the next tap, so the profile screen is current
        // again.
        returnTo(edit)
        f.click(R.id.tv_add_bank_details)
        val add = next(screen, AddBankDetailsActivity::class.java)
        val form2 = add.supportFragmentManager.fragments.single()
        listOf(R.id.et_bank_ac_name to "Asha Rao", R.id.et_account_no to "5550001112", R.id.et_ifsc_code to "ICIC0000777",
            R.id.et_bank_name to "ICICI Bank", R.id.et_bank_branch to "Baner").forEach { (id, text) -> form2.type(id, text) }
        // The proof picture is picked through the form's own file sheet, and the result goes to
        // the add activity.
        pickPicture(add, form2) { form2.v<View>(R.id.et_proof_id).performClick() }
        form2.v<View>(R.id.btn_save).performClick()
        waitUntil { add.isFinishing }
        val account = held.accounts.single { it.number == "5550001112" }
        // The proof file must be stored under the account's lowercased path.
        assertTrue(backend.files.getValue(account.proofPath!!.lowercase()).isNotEmpty())
        returnTo(add)
        // The new account appears as row 1 with the unconfirmed label.
        waitUntil { list.adapter!!.itemCount == 2 && texts(row(list, 1)).contains(string(R.string.unconformed)) }
    }

    @Test
    fun bankAccountRules() {
        login()
        val add = start(AddBankDetailsActivity::class.java).get()
        val form = add.supportFragmentManager.fragments.single()
        val fields = listOf(R.id.et_bank_ac_name to "Asha Rao", R.id.et_account_no to "123456789012", R.id.et_ifsc_code to "HDFC0001234",
            R.id.et_bank_name to "HDFC Bank", R.id.et_bank_branch to "FC Road", R.id.et_proof_id to "")
        // Fills a complete form with an empty proof, then breaks one field at a time.
        fields.forEach { (id, text) -> form.type(id, text) }
        // A 5-digit account number is refused, and then an IFSC in lower case.
        assertEquals(string(R.string.inValid_acc_no), form.refused(R.id.til_account_no) { form.type(R.id.et_account_no, "12345") })
        assertEquals(string(R.string.invalid_ifsc_code), form.refused(R.id.til_ifsc_code) { form.type(R.id.et_account_no, "123456789012"); form.type(R.id.et_ifsc_code, "hdfc0001234") })
        // With the other fields valid, only the missing proof remains, which gives required.
        assertEquals(string(R.string.required), form.refused(R.id.til_proof) { form.type(R.id.et_ifsc_code, "HDFC0001234") })
        // An oversized proof is refused with the size toast before a valid picture is picked.
        pickPicture(add, form, bigFile()) { form.v<View>(R.id.et_proof_id).performClick() }
        assertEquals("File size exceed 100 MB", toast())
        pickPicture(add, form) { form.v<View>(R.id.et_proof_id).performClick() }
        form.v<View>(R.id.btn_save).performClick()
        // The filled account number already exists, so the save is refused and still two accounts
        // are held.
        waitUntil { toast() == "Bank account already exists" }
        assertEquals(2, held.accounts.size)
    }

    @Test
    fun manageLanguages() {
        val f = open<LanguageFragment>(5) { v<RecyclerView>(R.id.recycler_view_language).adapter?.itemCount == 2 }
        val list = f.v<RecyclerView>(R.id.recycler_view_language)
        // The first text of each row is the language name.
        assertEquals(listOf("English", "Hindi"), (0..1).map { texts(row(list, it)).first() })
        f.click(R.id.tv_add_language_details)
        val add = next(screen, AddLanguageDetailActivity::class.java)
        val form = add.supportFragmentManager.fragments.single()
        // The list must offer only the two languages not yet added.
        waitUntil { form.v<AutoCompleteTextView>(R.id.et_language).offers("Marathi", "Kannada") }
        form.type(R.id.et_language, "Marathi")
        // The speak box is checked before its level is typed.
        form.click(R.id.speakCheckBox_cb)
        form.type(R.id.et_language_speak, "Fluent")
        form.click(R.id.btnSubmit)
        waitUntil { add.isFinishing }
        returnTo(add)
        waitUntil { list.adapter!!.itemCount == 3 }
        row(list, 1).findViewById<View>(R.id.edit).performClick()
        val edit = next(screen, AddLanguageDetailActivity::class.java)
        val form2 = edit.supportFragmentManager.fragments.single()
        // Editing row 1 (Hindi) shows its stored speak level.
        assertEquals("Intermediate", form2.text(R.id.et_language_speak))
        // The read list has to load before a level can be set.
        waitUntil { form2.v<AutoCompleteTextView>(R.id.et_language_read).adapter != null }
        form2.click(R.id.readCheckBox_cb)
        form2.type(R.id.et_language_read, "Basic")
        form2.click(R.id.btnSubmit)
        waitUntil { edit.isFinishing }
        // The "Basic" read level is stored as 1 for language 2.
        assertEquals(1, held.userLanguages.single { it.languageId == 2 }.read)
        row(list, 0).findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { list.adapter!!.itemCount == 2 }
        // Languages 2 and 3 remain, so the added Marathi is held as language 3.
        assertEquals(listOf(2, 3), held.userLanguages.map { it.languageId })
    }

    @Test
    fun languageRules() {
        login()
        // Passing ids 1 and 2 as existing makes the list offer only Marathi and Kannada.
        val add = start(AddLanguageDetailActivity::class.java, Intent(app, AddLanguageDetailActivity::class.java)
            .putExtra("key_existing_language_type_ids", longArrayOf(1, 2)))
            .get()
        val form = add.supportFragmentManager.fragments.single()
        waitUntil { form.v<AutoCompleteTextView>(R.id.et_language).offers("Marathi", "Kannada") }
        form.click(R.id.btnSubmit)
        // Submitting with no ability checked gives select_language_hold_error as a toast.
        assertEquals(string(R.string.select_language_hold_error), toast())
        form.click(R.id.writeCheckBox_cb)
        form.click(R.id.btnSubmit)
        // With write checked but no language, the language layout shows required.
        assertEquals(string(R.string.required), form.error(R.id.til_language))
        form.type(R.id.et_language, "Kannada")
        form.click(R.id.btnSubmit)
        // A language with no write level shows required on the write layout.
        assertEquals(string(R.string.required), form.error(R.id.til_language_write))
        form.type(R.id.et_language, "English")
        form.type(R.id.et_language_write, "Basic")
        form.click(R.id.btnSubmit)
        // "English" is not offered but can be typed, and submitting it gives "Language already
        // added", so still two languages are held.
        waitUntil { toast() == "Language already added" }
        assertEquals(2, held.userLanguages.size)
    }
}
