/*
 * Hosts an AddLanguageFragment inside its container and passes the launching intent's extras
 * through as the fragment's arguments.
 */
package com.galtatra.doctor.view.fragment.languages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galtatra.doctor.R

class AddLanguageDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_language_detail)

        // Skipped on recreation because the fragment manager restores the earlier fragment itself.
        if (savedInstanceState == null) {
            val addFragment = AddLanguageFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.container, addFragment).commit()
        }
    }
}
