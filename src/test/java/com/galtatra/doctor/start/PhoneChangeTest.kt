/*
 * Tests changing the registered phone through a three-page pager: password check, new number, then
 * the code the backend sent to that number. The logged-in doctor's object is read afterwards to
 * see whether the phone changed. Success ends in a confirmation dialog whose OK button finishes
 * the screen with RESULT_OK. Each pager step is reached only after the server answers, so the
 * helpers wait on the pager's current item.
 */
package com.galtatra.doctor.start

import android.app.Activity
import android.widget.TextView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity
import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment
import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment
import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PhoneChangeTest : StartScreens() {

    /**
     * The code for this number is looked up under it in backend.store.otps.
     */
    private val newPhone = "9000000077"

    private fun UpdatePhoneNoActivity.password(password: String) = page<PasswordFragment>().apply {
        type(R.id.et_password, password)
        click(R.id.btn_next)
    }

    private fun UpdatePhoneNoActivity.number(number: String) = page<PhoneNoFragment>().apply {
        type(R.id.et_phone_no, number)
        click(R.id.btn_next)
    }

    /** Password, then the new number: the code step. */
    private fun toCode(): UpdatePhoneNoActivity {
        val screen = start(UpdatePhoneNoActivity::class.java).get()
        screen.password(DOCTOR_PASSWORD)
        waitUntil { screen.pager.currentItem == 1 }
        screen.number(newPhone)
        waitUntil { screen.pager.currentItem == 2 }
        return screen
    }

    @Test
    fun changeRegisteredPhone() {
        val doctor = login()
        val screen = toCode()
        // Typing the full code submits it, with no next click needed.
        screen.page<VerifyOTPFragment>().type(R.id.otp_view, backend.store.otps[newPhone]!!)
        // The success dialog shows only after the server's reply.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Phone number updated successfully", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        assertTrue(screen.isFinishing)
        // Pressing OK both finishes the screen and sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(newPhone, doctor.phone)
    }

    @Test
    fun phoneChangeRules() {
        // Without a session the server turns the password check away.
        start(UpdatePhoneNoActivity::class.java).get().password(DOCTOR_PASSWORD)
        // With no session, the server denies the password step.
        waitForToast("Authorization has been denied for this request.")

        val doctor = login()
        val screen = start(UpdatePhoneNoActivity::class.java).get()
        val password = screen.password("")
        assertEquals("Please enter password", password.error(R.id.til_password))
        screen.password("Guess@123")
        waitForToast("Incorrect password")
        // A wrong password keeps the pager on page 0.
        assertEquals(0, screen.pager.currentItem)
        screen.password(DOCTOR_PASSWORD)
        waitUntil { screen.pager.currentItem == 1 }
        val number = screen.number("90000")
        assertEquals(str(R.string.invalid_phone_no), number.error(R.id.til_phone_no))
        screen.number(newPhone)
        waitUntil { screen.pager.currentItem == 2 }

        val code = screen.page<VerifyOTPFragment>()
        // A four-digit code only shows the short-code message.
        code.type(R.id.otp_view, "1234")
        code.click(R.id.btn_next)
        assertTrue(code.shows(R.id.tv_msg))
        // WRONG_OTP has full length, so it is sent and refused by the server, and the doctor keeps
        // DOCTOR_PHONE.
        code.type(R.id.otp_view, WRONG_OTP)
        waitForToast(str(R.string.incorrect_otp))
        assertEquals(DOCTOR_PHONE, doctor.phone)
    }
}
