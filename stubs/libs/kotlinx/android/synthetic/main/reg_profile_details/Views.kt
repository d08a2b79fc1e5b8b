// Stand-in for the view accessors that kotlin-android-extensions generated for layout reg_profile_details (plugin removed in Kotlin 1.8).
package kotlinx.android.synthetic.main.reg_profile_details

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import com.galtatra.doctor.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * requireView() throws when there is no view, where the plugin's accessor gives null. Several
 * names here also differ from their ids, while the plugin always uses the id itself as the name.
 */
val Fragment.btnRegister: MaterialButton get() = requireView().findViewById(R.id.btn_register)
val Fragment.checkBox: CheckBox get() = requireView().findViewById(R.id.checkBox)
val Fragment.etConfirmPassword: TextInputEditText get() = requireView().findViewById(R.id.et_confirm_password)
val Fragment.etFullName: TextInputEditText get() = requireView().findViewById(R.id.et_full_name)
val Fragment.etPassword: TextInputEditText get() = requireView().findViewById(R.id.et_password)
val Fragment.etRegNo: TextInputEditText get() = requireView().findViewById(R.id.et_reg_no)
// The layout includes progress_layout2 under this id.
val Fragment.progress_bar: View get() = requireView().findViewById(R.id.progressBar)
val Fragment.spinnerSpeciality: Spinner get() = requireView().findViewById(R.id.spinner_Speciality)
val Fragment.tilConfirmPassword: TextInputLayout get() = requireView().findViewById(R.id.til_confirm_password)
val Fragment.tilFullName: TextInputLayout get() = requireView().findViewById(R.id.til_full_name)
val Fragment.tilPassword: TextInputLayout get() = requireView().findViewById(R.id.til_password)
val Fragment.tilRegNo: TextInputLayout get() = requireView().findViewById(R.id.til_reg_no)
val Fragment.tvCity: AppCompatAutoCompleteTextView get() = requireView().findViewById(R.id.tvCity)
val Fragment.tvLogin: TextView get() = requireView().findViewById(R.id.tv_login)
val Fragment.tvMedicalCouncilID: AppCompatAutoCompleteTextView
    get() = requireView().findViewById(R.id.tvMedical_Council_ID)
val Fragment.tv_password_error: TextView get() = requireView().findViewById(R.id.tvPasswordError)
