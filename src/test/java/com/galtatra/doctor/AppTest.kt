package com.galtatra.doctor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.galtatra.doctor.model.login.LoginResponse
import com.galtatra.doctor.util.SessionManager
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.backend.Store

/**
 * Runs the app in Robolectric against the stand-in backend, which the "doctor.server" setting
 * points it at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        backend = Backend().start()
        System.setProperty("doctor.server", backend.url)
        // The default view-model factory keeps the Application of the first test in a static
        // field; each test runs with a new Application, so the factory is made anew.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Likewise the local broadcast manager, so screens left from earlier tests hear nothing.
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopBackend() {
        // Calls still in flight would answer into the next test's main looper: let them settle
        // while this test's app is still there, until no request has come for 300 ms.
        val end = System.currentTimeMillis() + 5000
        do {
            val seen = backend.requests
            repeat(6) { idle(); Thread.sleep(50) }
        } while (seen != backend.requests && System.currentTimeMillis() < end)
        System.clearProperty("doctor.server")
        backend.stop()
    }

    /**
     * Runs the main looper until [condition] holds, moving its clock on 250 ms a turn (so delayed
     * work comes due) while background calls go on in real time.
     */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup()

    /** Starts the activity that [from] asked for last. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.name}, got ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Logs [phone] in at the backend and keeps the session, as LoginActivity does. */
    fun login(phone: String = DOCTOR_PHONE): Store.Doctor {
        val doctor = backend.store.doctorByPhone(phone)!!
        val response = LoginResponse().apply {
            accessToken = backend.store.issueToken(doctor); tokenType = "bearer"; refreshToken = ""
            role = "Doctor"; issued = ""; expires = ""
        }
        SessionManager(app).createLoginSession(response)
        return doctor
    }

    /** The texts of the shown TextViews (buttons and fields included, a field's hint in brackets) under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextInputLayout -> listOfNotNull(view.hint?.let { "[$it]" }) + texts(view.editText!!)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown views under [root], [root] first. */
    fun views(root: View): List<View> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else -> listOf(root)
    }

    inline fun <reified T : View> all(root: View): List<T> = views(root).filterIsInstance<T>()

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    fun View.click(id: Int) = findViewById<View>(id).performClick()
    fun View.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()

    /** Clicks the shown text [text] (or the row holding it) under [root]. */
    fun click(root: View, text: String) {
        var v: View? = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as TextView).text == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits until the latest toast reads [text]; a failure tells the toast shown instead. */
    fun waitForToast(text: String) = try {
        waitUntil { toast() == text }
    } catch (e: IllegalStateException) {
        throw AssertionError("toast \"$text\" not shown; last toast: ${toast()}")
    }

    companion object {
        const val DOCTOR_PHONE = "9000000001"
        const val DOCTOR_PASSWORD = "Doctor@123"
    }
}
