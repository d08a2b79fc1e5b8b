package com.galtatra.doctor.view.activity

import io.reactivex.functions.Predicate

// Lets through only text longer than one character.
internal object AddClinic2ActivityLengthFilter : Predicate<String> {

    /**
     * Empty and single-character text is dropped, and "ab" passes.
     */
    override fun test(it: String): Boolean = it.length > 1
}
