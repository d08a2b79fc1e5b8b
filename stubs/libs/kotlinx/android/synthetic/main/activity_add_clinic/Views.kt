// Stand-in for the view accessors that kotlin-android-extensions generated for layout activity_add_clinic (plugin removed in Kotlin 1.8).
package kotlinx.android.synthetic.main.activity_add_clinic

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.galtatra.doctor.R
import com.github.ybq.android.spinkit.SpinKitView

/**
 * Each getter calls findViewById on every read, unlike the plugin's Activity accessors, which
 * cache each view after its first lookup. So after a later setContentView these return views from
 * the new layout, where the plugin's could still hand back the old ones.
 */
val Activity.add_clinic: Button get() = findViewById(R.id.add_clinic)
val Activity.cb_home_clinic_timing_setup: CheckBox get() = findViewById(R.id.cb_home_clinic_timing_setup)
val Activity.consultationfee: EditText get() = findViewById(R.id.consultationfee)
val Activity.cv_clinic_setup: LinearLayout get() = findViewById(R.id.cv_clinic_setup)
val Activity.cv_clinic_type: LinearLayout get() = findViewById(R.id.cv_clinic_type)
val Activity.cv_home_clinic_timing_setup: LinearLayout get() = findViewById(R.id.cv_home_clinic_timing_setup)
val Activity.et_max_appointments: EditText get() = findViewById(R.id.et_max_appointments)
val Activity.et_search_city: AutoCompleteTextView get() = findViewById(R.id.et_search_city)
val Activity.progress_bar: SpinKitView get() = findViewById(R.id.progress_bar)
val Activity.progress_bar_root: SpinKitView get() = findViewById(R.id.progress_bar_root)
val Activity.radio_btn_other: RadioButton get() = findViewById(R.id.radio_btn_other)
val Activity.radio_btn_teleclinic: RadioButton get() = findViewById(R.id.radio_btn_teleclinic)
val Activity.radio_group: RadioGroup get() = findViewById(R.id.radio_group)
val Activity.rbClinic: RadioButton get() = findViewById(R.id.rbClinic)
val Activity.rbHospital: RadioButton get() = findViewById(R.id.rbHospital)
val Activity.rbNo: RadioButton get() = findViewById(R.id.rbNo)
val Activity.rbYes: RadioButton get() = findViewById(R.id.rbYes)
val Activity.rgClinic: RadioGroup get() = findViewById(R.id.rgClinic)
val Activity.rg_yes_no: RadioGroup get() = findViewById(R.id.rg_yes_no)
val Activity.rl_default_follow_up_date: RelativeLayout get() = findViewById(R.id.rl_default_follow_up_date)
val Activity.rl_occurrence_validity: RelativeLayout get() = findViewById(R.id.rl_occurrence_validity)
val Activity.rl_validity_days: RelativeLayout get() = findViewById(R.id.rl_validity_days)
val Activity.scroll_view: ScrollView get() = findViewById(R.id.scroll_view)
val Activity.sp_default_follow_up_date: Spinner get() = findViewById(R.id.sp_default_follow_up_date)
val Activity.sp_occurrence_validity: Spinner get() = findViewById(R.id.sp_occurrence_validity)
val Activity.sp_validity_days: Spinner get() = findViewById(R.id.sp_validity_days)
val Activity.spinClinic: Spinner get() = findViewById(R.id.spinClinic)
val Activity.spinEndHr: Spinner get() = findViewById(R.id.spinEndHr)
val Activity.spinEndMin: Spinner get() = findViewById(R.id.spinEndMin)
val Activity.spinSlotDuration: Spinner get() = findViewById(R.id.spinSlotDuration)
val Activity.spinStartHr: Spinner get() = findViewById(R.id.spinStartHr)
val Activity.spinStartMin: Spinner get() = findViewById(R.id.spinStartMin)
val Activity.spinpaymentMode: Spinner get() = findViewById(R.id.spinpaymentMode)
val Activity.switch_follow_up: SwitchCompat get() = findViewById(R.id.switch_follow_up)
// From the included toolbar_unelevated.
val Activity.toolbar_back: AppCompatImageView get() = findViewById(R.id.toolbar_back)
val Activity.toolbar_common_title: AppCompatTextView get() = findViewById(R.id.toolbar_common_title)
val Activity.tvWeekofdays: TextView get() = findViewById(R.id.tvWeekofdays)
val Activity.tv_can_reschedule_app: TextView get() = findViewById(R.id.tv_can_reschedule_app)
val Activity.tv_default_follow_up_date: TextView get() = findViewById(R.id.tv_default_follow_up_date)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_occurrence_validity: TextView get() = findViewById(R.id.tv_occurrence_validity)
val Activity.tv_term_cond: TextView get() = findViewById(R.id.tv_term_cond)
val Activity.tv_validity_days: TextView get() = findViewById(R.id.tv_validity_days)
val Activity.view_follow_up: View get() = findViewById(R.id.view_follow_up)
