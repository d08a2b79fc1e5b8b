/*
 * Shows a BankFragment under a toolbar titled with the add-bank-details string, and passes the
 * launching intent's extras on as the fragment's arguments; the back icon runs the normal back
 * handling.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.fragment.profile.BankFragment

class AddBankDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank_details)
        init()
        val fragment = BankFragment()
        fragment.arguments = intent.extras
        // replace runs on every onCreate, including after recreation, so a restored fragment is
        // swapped for a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun init() {
        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.add_bank_details);
    }
}
