/*
 * Checks the login screen against the backend. A good login opens the dashboard and stores a
 * session, and a kept session skips the form. Offline, blank, wrong, suspended or refused
 * credentials keep the user on the screen. The logIn helper fills both fields and clicks through
 * the decor view, then returns that view so error texts on the same layout can be read afterwards.
 */
package com.galtatra.doctor.start

import android.view.View
import com.galtatra.doctor.R
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.view.activity.DashboardActivity
import com.galtatra.doctor.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : StartScreens() {

    private fun LoginActivity.logIn(phone: String, password: String): View = window.decorView.apply {
        type(R.id.etMobileNo, phone)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    @Test
    fun logIn() {
        val login = start(LoginActivity::class.java).get()
        login.logIn(DOCTOR_PHONE, DOCTOR_PASSWORD)
        waitUntil { login.isFinishing }
        // The login screen leaves only by starting the dashboard, so the next started intent's
        // class name is checked.
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        val session = SessionManager(app)
        assertEquals(true, session.isLoggedIn)
        // The store maps each issued token to an id, so a token the backend never issued gives
        // null here instead of 1.
        assertEquals(1L, backend.store.tokens[session.userDetails[session.KEY_ACESS_TOKEN]])
        assertEquals("1209599", session.userDetails[session.KEY_EXPIRES_IN])

        // With a session kept, the login screen goes straight on to the dashboard.
        val again = start(LoginActivity::class.java).get()
        assertTrue(again.isFinishing)
        next(again, DashboardActivity::class.java)
    }

    @Test
    fun loginRules() {
        val login = start(LoginActivity::class.java).get()
        // The offline check happens before any request, so the toast is read at once without
        // waiting.
        network(online = false)
        login.logIn(DOCTOR_PHONE, DOCTOR_PASSWORD)
        assertEquals(str(R.string.unable_to_connect), toast())
        network(online = true)

        // A lone space counts as an empty phone, so the input is trimmed before the check.
        val screen = login.logIn(" ", "")
        assertEquals(str(R.string.empty_username), screen.error(R.id.tilMobileNo))
        login.logIn(DOCTOR_PHONE, "")
        assertEquals(str(R.string.empty_password), screen.error(R.id.tilPassword))

        login.logIn(DOCTOR_PHONE, "Wrong@123")
        waitForToast("The user name or password is incorrect.")
        // Another number with the doctor's password draws the suspended-account message; which
        // accounts are suspended comes from the backend's data.
        login.logIn("9000000002", DOCTOR_PASSWORD)
        waitForToast(str(R.string.account_suspend))
        // This pair gets the app's own invalid-credentials string, not the server text shown for a
        // wrong password above.
        login.logIn("9100000001", "Patient@123")
        waitForToast(str(R.string.invalid_username_password))

        assertFalse(login.isFinishing)
        // This form passes for any flag value other than true.
        assertNotEquals(true, SessionManager(app).isLoggedIn)
    }
}
