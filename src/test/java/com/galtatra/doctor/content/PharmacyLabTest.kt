/*
 * Covers adding a pharmacy through the add dialog, deleting a lab, and the dialog's field checks.
 * openAddDialog stores the newest dialog in dialog, and field, error and submit all look inside
 * it, so openAddDialog must come first. choose waits until the suggestions for the typed text
 * include the wanted entry and then sets that text. Typed text that never appeared as a suggestion
 * is refused, as the second test shows.
 */
package com.galtatra.doctor.content

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.PharmacyLabActivity
import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment
import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PharmacyLabTest : ContentTest() {

    private lateinit var activity: PharmacyLabActivity
    private lateinit var dialog: AlertDialog

    private fun open() {
        login()
        activity = start(PharmacyLabActivity::class.java).get()
        waitUntil { "Wellness Medicals" in texts(activity.page(PharmacyFragment::class.java).requireView()) }
    }

    private fun openAddDialog() {
        activity.view<View>(R.id.iv_end).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun field(id: Int) = dialog.findViewById<AutoCompleteTextView>(id)
    /**
     * Gives null when the layout shows no error.
     */
    private fun error(id: Int) = dialog.findViewById<TextInputLayout>(id).error?.toString()
    private fun submit() = dialog.findViewById<View>(R.id.btn_submit).performClick()

    /** Types [typed] into a search field, waits for the suggestions and picks [choice]. */
    private fun choose(id: Int, typed: String, choice: String) {
        field(id).setText(typed)
        // Checks every adapter entry by its toString; it is not enough for the adapter to be
        // non-empty.
        waitUntil { (0 until field(id).adapter.count).any { field(id).adapter.getItem(it).toString() == choice } }
        // The choice is set as plain text; the item listener is not called.
        field(id).setText(choice)
    }

    @Test
    fun managePharmaciesAndLabs() {
        open()
        openAddDialog()
        field(R.id.et_type).setText("Pharmacy")
        choose(R.id.et_city, "Pu", "Pune")
        choose(R.id.et_pharmacy, "Apollo", "Apollo Pharmacy FC Road")
        submit()
        val pharmacies = activity.page(PharmacyFragment::class.java).requireView()
        waitUntil { "Apollo Pharmacy FC Road" in texts(pharmacies) }
        assertEquals("Added Successfully", toast())

        val labs = activity.page(LaboratoryFragment::class.java).requireView()
        // After the only lab, Metro Diagnostics, is deleted and confirmed, the lab page falls back
        // to the no-records text.
        labs.row("Metro Diagnostics").findViewById<View>(R.id.iv_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.delete_phar_lab), org.robolectric.Shadows.shadowOf(confirm).title)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { app.getString(R.string.no_records_found) in texts(labs) }
        assertEquals("Deleted Successfully", toast())
    }

    @Test
    fun addNeedsTypeCityFromListAndPharmacyFromList() {
        open()
        openAddDialog()
        submit()
        assertEquals(app.getString(R.string.required), error(R.id.til_type))
        field(R.id.et_type).setText("Laboratory")
        // "Atlantis" was typed without ever being suggested, so it is refused as an invalid city.
        field(R.id.et_city).setText("Atlantis")
        submit()
        assertEquals(app.getString(R.string.invalid_city), error(R.id.til_city))
        choose(R.id.et_city, "Pu", "Pune")
        // A pharmacy name not taken from the suggestions gets the required error.
        field(R.id.et_pharmacy).setText("Unknown Lab")
        submit()
        assertEquals(app.getString(R.string.required), error(R.id.til_pharmacy))
        // The dialog stays open through every refused submit.
        assertEquals(true, dialog.isShowing)
    }
}
