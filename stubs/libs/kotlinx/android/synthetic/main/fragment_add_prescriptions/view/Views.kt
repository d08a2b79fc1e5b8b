// Stand-in for the view accessors that kotlin-android-extensions generated for layout fragment_add_prescriptions (plugin removed in Kotlin 1.8).
package kotlinx.android.synthetic.main.fragment_add_prescriptions.view

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

val View.btn_add_new: MaterialButton get() = findViewById(R.id.btn_add_new)
val View.btn_next: MaterialButton get() = findViewById(R.id.btn_next)
val View.chip_group_selected: ChipGroup get() = findViewById(R.id.chip_group_selected)
/**
 * The plugin names each property exactly after its id; this one reads id editText under the name
 * edit_text.
 */
val View.edit_text: AppCompatAutoCompleteTextView get() = findViewById(R.id.editText)
// Root of the included progress_layout2.
val View.progress_bar: SpinKitView get() = findViewById(R.id.progress_bar)
val View.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val View.rv_symptom_images: RecyclerView get() = findViewById(R.id.rv_symptom_images)
val View.suggestions_note: AppCompatTextView get() = findViewById(R.id.suggestions_note)
val View.til_select: TextInputLayout get() = findViewById(R.id.til_select)
val View.tv_hint: AppCompatTextView get() = findViewById(R.id.tv_hint)
