package com.galtatra.doctor.view.activity

import io.reactivex.functions.Function

// Removes all commas from the entered text.
internal object AddClinic2ActivityCommaStripper : Function<CharSequence, String> {

    /**
     * Example: "1,20,000" becomes "120000". Text without commas passes unchanged.
     */
    override fun apply(it: CharSequence): String = Regex(",").replace(it, "")
}
