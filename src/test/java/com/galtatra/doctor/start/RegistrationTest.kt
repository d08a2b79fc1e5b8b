/*
 * Tests doctor sign-up through a three-page pager: mobile number, the code sent to it, then a
 * profile form. The city and council fields are autocomplete searches answered by the backend, and
 * the speciality spinner is filled from it too. The helpers therefore wait for adapters to fill
 * before choosing. Success is checked in the backend's store under the new phone. The rule test
 * clicks register after each added field and ends with the server refusing the code, which returns
 * the pager to the code step.
 */
package com.galtatra.doctor.start

import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.RegistrationActivity2
import com.galtatra.doctor.view.fragment.registration.MobileNoFragment
import com.galtatra.doctor.view.fragment.registration.OTPFragment
import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RegistrationTest : StartScreens() {

    /**
     * DOCTOR_PHONE is refused as already registered, so this other number is used for the flow and
     * for looking up its code.
     */
    private val phone = "9000000099"

    private fun RegistrationActivity2.sendNumber(number: String) = page<MobileNoFragment>().apply {
        type(R.id.etMobileNo, number)
        click(R.id.btnNext)
    }

    /** Mobile number, then the code the backend sent: the profile step. */
    private fun toProfile(otp: String? = null): RegistrationActivity2 {
        val reg = start(RegistrationActivity2::class.java).get()
        reg.sendNumber(phone)
        waitUntil { reg.pager.currentItem == 1 }
        // A wrong code still reaches the profile page; the code is checked only when registering.
        reg.page<OTPFragment>().type(R.id.otp_view, otp ?: backend.store.otps[phone]!!)
        waitUntil { reg.pager.currentItem == 2 }
        return reg
    }

    /** Types [query] into the search field [id] and picks the first suggestion the backend sent. */
    private fun RegistrationActivity2.pick(id: Int, query: String) {
        val field = page<ProfileDetailsFragment>().findViewById<AutoCompleteTextView>(id)
        // The plain setText lets the field's text handling run, which starts the search.
        field.setText(query)
        waitUntil { field.adapter.count > 0 }
        // setText with filter false places the first suggestion without searching again.
        field.setText(field.adapter.getItem(0).toString(), false)
    }

    private fun RegistrationActivity2.speciality(position: Int) {
        val spinner = page<ProfileDetailsFragment>().findViewById<Spinner>(R.id.spinner_Speciality)
        // Waits for more than one entry, so positions 1 and 2 used by the tests exist.
        waitUntil { spinner.adapter.count > 1 }
        spinner.setSelection(position)
        // idle() lets the spinner's selection callback run before the next step.
        idle()
    }

    @Test
    fun registerNewDoctor() {
        val reg = toProfile()
        val form = reg.page<ProfileDetailsFragment>()
        form.type(R.id.et_full_name, "Neha Joshi")
        // Pun and Karna are search prefixes, and the first suggestion is taken. The assert below
        // expects city id 1 and council id 2 from them.
        reg.pick(R.id.tvCity, "Pun")
        form.type(R.id.et_reg_no, "MC-2040")
        // Position 2 is expected to store speciality id 2.
        reg.speciality(2)
        reg.pick(R.id.tvMedical_Council_ID, "Karna")
        form.type(R.id.et_password, "Neha@2040")
        form.type(R.id.et_confirm_password, "Neha@2040")
        form.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        form.click(R.id.btn_register)

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Registration successful. You can now log in.", dialog.findViewById<TextView>(R.id.tv_description).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        assertTrue(reg.isFinishing)

        val doctor = backend.store.doctorByPhone(phone)!!
        // One list compare shows every stored field at once if any differs.
        assertEquals(listOf<Any?>("Neha Joshi", 1L, "MC-2040", 2L, 2L, "Neha@2040"),
            listOf(doctor.name, doctor.cityId, doctor.regNo, doctor.specialityId, doctor.councilId, doctor.password))
    }

    @Test
    fun mobileNumberAndOtpRules() {
        val reg = start(RegistrationActivity2::class.java).get()
        // Empty and five-digit numbers get different messages in the same field, both checked
        // locally.
        val mobile = reg.sendNumber("")
        assertEquals("Please enter mobile number", mobile.error(R.id.tilMobileNo))
        reg.sendNumber("98765")
        assertEquals("Please enter 10 digit mobile number", mobile.error(R.id.tilMobileNo))
        reg.sendNumber(DOCTOR_PHONE)
        // The server refuses a registered number, and the pager stays on page 0.
        waitForToast("Mobile number already registered")
        assertEquals(0, reg.pager.currentItem)

        reg.sendNumber(phone)
        waitUntil { reg.pager.currentItem == 1 }
        val otp = reg.page<OTPFragment>()
        // Three digits is short: clicking next only shows the message view and leaves the pager on
        // page 1.
        otp.type(R.id.otp_view, "123")
        otp.click(R.id.btnNext)
        assertTrue(otp.shows(R.id.tv_msg))
        assertEquals(1, reg.pager.currentItem)
    }

    @Test
    fun profileRulesAndOtpMismatch() {
        // The profile page is reached with WRONG_OTP, since the code is checked only on register.
        val reg = toProfile(otp = WRONG_OTP)
        val form = reg.page<ProfileDetailsFragment>()
        // Each step below adds one field and clicks register to reach the next message.
        fun register() = form.click(R.id.btn_register)

        register()
        assertEquals(str(R.string.enter_fullname), form.error(R.id.til_full_name))
        form.type(R.id.et_full_name, "Neha Joshi")
        // Typed text that was not picked from the suggestions does not count as a city.
        form.type(R.id.tvCity, "Atlantis")
        register()
        assertEquals("Please select city", toast())
        reg.pick(R.id.tvCity, "Mum")
        register()
        assertEquals(str(R.string.enter_reg_no), form.error(R.id.til_reg_no))
        form.type(R.id.et_reg_no, "MC-2040")
        register()
        assertEquals("Please select speciality", toast())
        reg.speciality(1)
        register()
        assertEquals("Please select medical council", toast())
        reg.pick(R.id.tvMedical_Council_ID, "Maha")
        register()
        assertEquals(str(R.string.empty_password), form.error(R.id.til_password))
        // Ne@1, four characters, gets the minimum-length error. nehajoshi passes length but fails
        // the strength rule, shown in the separate error view.
        form.type(R.id.et_password, "Ne@1")
        register()
        assertEquals(str(R.string.password_minimum_character), form.error(R.id.til_password))
        form.type(R.id.et_password, "nehajoshi")
        register()
        assertTrue(form.shows(R.id.tvPasswordError))
        form.type(R.id.et_password, "Neha@2040")
        form.type(R.id.et_confirm_password, "Neha@2041")
        register()
        assertEquals(str(R.string.password_not_match), form.error(R.id.til_confirm_password))
        form.type(R.id.et_confirm_password, "Neha@2040")
        register()
        // The terms box is the last local check before the request is sent.
        assertEquals("Please agree Terms & Conditions", toast())

        // The server refuses the wrong code: back to the code step, nobody stored.
        form.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        register()
        // The refusal sends the pager back to the code page (index 1), and nothing is stored under
        // the new phone.
        waitForToast("Incorrect Galtatra Code")
        assertEquals(1, reg.pager.currentItem)
        assertNull(backend.store.doctorByPhone(phone))
        assertFalse(reg.isFinishing)
    }
}
