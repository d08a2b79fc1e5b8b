package com.galtatra.doctor.content

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galtatra.doctor.AppTest

/** Helpers shared by the report, prescription, payment, pharmacy/lab and blog tests. */
abstract class ContentTest : AppTest() {

    /** The shown view under this one whose text is [text]. */
    fun View.withText(text: String): View = find { it is TextView && it.text.toString() == text }
        ?: error("no \"$text\" in ${texts(this)}")

    /** The shown row (a child of a list) under this view that shows [text]. */
    fun View.row(text: String): View = find { it.parent is androidx.recyclerview.widget.RecyclerView && text in texts(it) }
        ?: error("no row with \"$text\" in ${texts(this)}")

    private fun View.find(test: (View) -> Boolean): View? = views(this).firstOrNull(test)

    fun <F : Fragment> FragmentActivity.page(type: Class<F>): F =
        supportFragmentManager.fragments.filterIsInstance(type).single()

    /** Waits until [actual] gives [expected]; fails showing what it gave last. */
    fun <T> waitFor(expected: T, actual: () -> T) = try {
        waitUntil { actual() == expected }
    } catch (e: IllegalStateException) {
        throw AssertionError("expected $expected, got ${actual()}")
    }
}
