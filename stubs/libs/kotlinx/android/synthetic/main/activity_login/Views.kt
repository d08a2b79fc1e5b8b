// Stand-in for the view accessors that kotlin-android-extensions generated for layout activity_login (plugin removed in Kotlin 1.8).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.TextView
import com.galtatra.doctor.R
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Looks the view up on every read, where the plugin caches it per Activity.
 */
val Activity.btnLogin: MaterialButton get() = findViewById(R.id.btnLogin)
val Activity.etMobileNo: TextInputEditText get() = findViewById(R.id.etMobileNo)
val Activity.etPassword: TextInputEditText get() = findViewById(R.id.etPassword)
val Activity.progressBar: SpinKitView get() = findViewById(R.id.progressBar)
val Activity.tilMobileNo: TextInputLayout get() = findViewById(R.id.tilMobileNo)
val Activity.tilPassword: TextInputLayout get() = findViewById(R.id.tilPassword)
val Activity.tvForgotPassword: TextView get() = findViewById(R.id.tvForgotPassword)
val Activity.tvRegisterNow: TextView get() = findViewById(R.id.tvRegisterNow)
