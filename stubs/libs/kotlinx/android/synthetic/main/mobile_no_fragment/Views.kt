// Stand-in for the view accessors that kotlin-android-extensions generated for layout mobile_no_fragment (plugin removed in Kotlin 1.8).
package kotlinx.android.synthetic.main.mobile_no_fragment

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galtatra.doctor.R
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * requireView() throws when the Fragment has no view, where the plugin's accessor gives null.
 */
val Fragment.btnNext: Button get() = requireView().findViewById(R.id.btnNext)
val Fragment.etMobileNo: TextInputEditText get() = requireView().findViewById(R.id.etMobileNo)
val Fragment.progress_bar: SpinKitView get() = requireView().findViewById(R.id.progress_bar)
val Fragment.tilMobileNo: TextInputLayout get() = requireView().findViewById(R.id.tilMobileNo)
val Fragment.tvAlreadyRegistered: TextView get() = requireView().findViewById(R.id.tvAlreadyRegistered)
val Fragment.tvLogin: TextView get() = requireView().findViewById(R.id.tvLogin)
