/*
 * Covers the two password flows: the three-page forgot-password pager (phone, code, new password)
 * and the change-password screen of a logged-in doctor. Page helpers find each fragment's view by
 * type and type into it, so a step can be driven only once its fragment is attached. Success tests
 * use the code the backend recorded for the phone, then read the stored password back from the
 * backend. Rule tests walk each validation message in turn and end by checking that the stored
 * password did not change.
 */
package com.galtatra.doctor.start

import android.view.View
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.ChangePasswordActivity
import com.galtatra.doctor.view.activity.ForgotPasswordActivity
import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment
import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment
import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordTest : StartScreens() {

    /**
     * Returns the phone page's view so its error text can still be read after the click.
     */
    private fun ForgotPasswordActivity.sendNumber(number: String) = page<PhoneNumberFragment>().apply {
        type(R.id.etMobileNo, number)
        click(R.id.btnNext)
    }

    /** Number, then [otp] (the code the backend sent unless given): the new-password step. */
    private fun toNewPassword(otp: String? = null): Pair<ForgotPasswordActivity, View> {
        val forgot = start(ForgotPasswordActivity::class.java).get()
        forgot.sendNumber(DOCTOR_PHONE)
        // The pager reaches the code page only after the server answers; page() would throw if the
        // fragment were not attached yet.
        waitUntil { forgot.pager.currentItem == 1 }
        forgot.page<ForgotPasswordOTPFragment>().apply {
            // With no code given, the one the backend stored for this phone is used, and the !!
            // fails the test if none was sent.
            type(R.id.otp_view, otp ?: backend.store.otps[DOCTOR_PHONE]!!)
        }
        // No wait here: a full code moves straight to the new-password page without a request,
        // even a wrong one.
        assertEquals(2, forgot.pager.currentItem)
        return forgot to forgot.page<NewPasswordFragment>()
    }

    private fun View.reset(password: String, confirm: String) {
        type(R.id.et_password, password)
        type(R.id.et_confirm_password, confirm)
        click(R.id.btn_reset)
    }

    @Test
    fun resetForgottenPassword() {
        val (forgot, form) = toNewPassword()
        form.reset("Fresh@2024", "Fresh@2024")
        waitUntil { forgot.isFinishing }
        // The toast is read only after the screen finishes, so the success message must already be
        // up.
        assertEquals("Password reset", toast())
        // The new password is read from the backend's doctor record, not from the app.
        assertEquals("Fresh@2024", backend.store.doctorByPhone(DOCTOR_PHONE)!!.password)
    }

    @Test
    fun forgottenPasswordRules() {
        val start = start(ForgotPasswordActivity::class.java).get()
        // Five digits fails the length check locally, with no request sent.
        val phone = start.sendNumber("90000")
        assertEquals("Please enter 10 digit mobile number", phone.error(R.id.tilMobileNo))
        start.sendNumber("9999999999")
        waitForToast("User not found")
        start.sendNumber(DOCTOR_PHONE)
        waitUntil { start.pager.currentItem == 1 }
        val otp = start.page<ForgotPasswordOTPFragment>()
        // A four-digit code is too short, so clicking next only shows the message view.
        otp.type(R.id.otp_view, "1234")
        otp.click(R.id.btnNext)
        assertTrue(otp.shows(R.id.tv_msg))

        // A fresh activity reaches the new-password page with WRONG_OTP, which no backend code
        // matches.
        val (forgot, form) = toNewPassword(otp = WRONG_OTP)
        // A weak password is reported in its own error view, not as the field's error.
        form.reset("Fr@1aa", "")
        assertTrue(form.shows(R.id.tv_password_error))
        form.reset("Fresh@2024", "")
        assertEquals(str(R.string.confirm_your_password), form.error(R.id.til_confirm_password))
        form.reset("Fresh@2024", "Fresh@2025")
        assertEquals(str(R.string.password_not_match), form.error(R.id.til_confirm_password))
        form.reset("Fresh@2024", "Fresh@2024")
        // The request goes out only once every local check passes, and the server then refuses
        // WRONG_OTP.
        waitForToast("Invalid OTP")
        assertFalse(forgot.isFinishing)
        // The stored password is unchanged, so the refused reset wrote nothing.
        assertEquals(DOCTOR_PASSWORD, backend.store.doctorByPhone(DOCTOR_PHONE)!!.password)
    }

    private fun ChangePasswordActivity.change(old: String, new: String, confirm: String): View = window.decorView.apply {
        type(R.id.edt_old_password, old)
        type(R.id.edt_new_password, new)
        type(R.id.edt_confirm_password, confirm)
        click(R.id.btn_save)
    }

    @Test
    fun changePassword() {
        // The object login() returns reflects the backend's record, so its password is read after
        // the change.
        val doctor = login()
        val screen = start(ChangePasswordActivity::class.java).get()
        screen.change(DOCTOR_PASSWORD, "Better@456", "Better@456")
        waitUntil { screen.isFinishing }
        assertEquals("Password changed successfully", toast())
        assertEquals("Better@456", doctor.password)
    }

    @Test
    fun changePasswordRules() {
        // Without a session the server turns the change away.
        val noSession = start(ChangePasswordActivity::class.java).get()
        // Without a session the request still goes out, and the server's denial text is toasted.
        noSession.change(DOCTOR_PASSWORD, "Better@456", "Better@456")
        waitForToast("Authorization has been denied for this request.")
        assertFalse(noSession.isFinishing)

        val doctor = login()
        val screen = start(ChangePasswordActivity::class.java).get()
        network(online = false)
        screen.change(DOCTOR_PASSWORD, "Better@456", "Better@456")
        // This screen shows no_internet where the login screen shows unable_to_connect. It is read
        // without waiting, since the check comes before any request.
        assertEquals(str(R.string.no_internet), toast())
        network(online = true)

        // change() returns the same decor view each time, so form stays valid for every later
        // error read.
        val form = screen.change("", "", "")
        assertEquals(str(R.string.enter_current_password), form.error(R.id.tilOldPassword))
        screen.change(DOCTOR_PASSWORD, "", "")
        assertEquals(str(R.string.enter_new_password), form.error(R.id.tilNewPassword))
        // better456 breaks the strength rule, which is shown in the separate error view.
        screen.change(DOCTOR_PASSWORD, "better456", "")
        assertTrue(form.shows(R.id.tv_password_error))
        // Reusing the current password as the new one is refused on the new-password field.
        screen.change(DOCTOR_PASSWORD, DOCTOR_PASSWORD, "")
        assertEquals(str(R.string.new_old_password_are_same), form.error(R.id.tilNewPassword))
        screen.change(DOCTOR_PASSWORD, "Better@456", "")
        assertEquals(str(R.string.confirm_your_password), form.error(R.id.tilConfirmPassword))
        screen.change(DOCTOR_PASSWORD, "Better@456", "Better@457")
        assertEquals(str(R.string.password_not_match), form.error(R.id.tilConfirmPassword))
        // A wrong current password passes every local rule and is refused only by the server.
        screen.change("Guess@123", "Better@456", "Better@456")
        waitForToast("Incorrect password.")
        assertFalse(screen.isFinishing)
        assertEquals(DOCTOR_PASSWORD, doctor.password)
    }
}
