/*
 * Exercises the blog screen's home and my-blog pages and the add/edit blog screen. open logs in
 * and waits until the home page shows all four seeded titles in order. shown reads a page's
 * visible texts and keeps only the known titles, plus one extra title when one is given, so
 * comparisons cover order as well as content. After AddNewBlogActivity finishes, its result is
 * handed to BlogActivity with receiveResult, and only then are the lists expected to refresh.
 */
package com.galtatra.doctor.content

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityAddNewBlogBinding
import com.galtatra.doctor.view.activity.AddNewBlogActivity
import com.galtatra.doctor.view.activity.BlogActivity
import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment
import com.galtatra.doctor.view.fragment.blog.MyBlogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BlogTest : ContentTest() {

    private lateinit var blogs: BlogActivity
    /**
     * The seeded titles. shown filters page texts down to these so other labels on a page do not
     * affect comparisons.
     */
    private val titles = listOf("Fever in toddlers", "Vaccines for children", "Diet after fifty", "Managing seasonal flu")

    private fun open() {
        login()
        blogs = start(BlogActivity::class.java).get()
        waitUntil { shown(HomeBlogFragment::class.java) == titles }
    }

    /** The blog titles a page shows, in order. */
    private fun shown(page: Class<out Fragment>, extra: String? = null) =
        texts(blogs.page(page).requireView()).filter { it in titles || it == extra }

    private fun View.pickCity(typed: String, city: String) {
        val field = findViewById<AutoCompleteTextView>(R.id.edit_text_city_name)
        field.setText(typed)
        waitUntil { field.adapter.count > 0 }
        // Passing false sets the text without filtering, so no new suggestion request starts. The
        // listener at position 0 then takes the first suggestion.
        field.setText(city, false)
        // `?.` skips the call silently if the field has no item listener.
        field.onItemClickListener?.onItemClick(null, null, 0, 0)
    }

    /** Fills the add/edit screen and submits it; returns the screen once it has finished. */
    private fun AddNewBlogActivity.submit(type: String?, title: String?, html: String?): ActivityAddNewBlogBinding {
        // The binding is rebuilt from the content view's first child on each call, so it reflects
        // the layout that is currently shown.
        val binding = ActivityAddNewBlogBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // A null argument leaves its field untouched, which lets the validation test fill fields
        // one at a time.
        type?.let { binding.etSelectSpeciality.setText(it) }
        title?.let { binding.editTextTitle.setText(it) }
        html?.let { binding.editor.html = it }
        binding.btnSubmit.performClick()
        return binding
    }

    @Test
    fun browseBlogs() {
        open()
        val home = blogs.page(HomeBlogFragment::class.java).requireView()
        home.findViewById<View>(R.id.rb_your_speciality).performClick()
        // Filter by own speciality: only the last two titles remain.
        waitFor(listOf("Diet after fifty", "Managing seasonal flu")) { shown(HomeBlogFragment::class.java) }
        home.findViewById<View>(R.id.rb_other_speciality).performClick()
        waitFor(listOf("Fever in toddlers", "Vaccines for children")) { shown(HomeBlogFragment::class.java) }
        home.findViewById<View>(R.id.rb_all).performClick()
        home.pickCity("Pu", "Pune")
        // With all specialities and city Pune, one title from each group remains.
        waitFor(listOf("Fever in toddlers", "Managing seasonal flu")) { shown(HomeBlogFragment::class.java) }
        home.findViewById<EditText>(R.id.edit_text_search_text).setText("flu")
        // Adding the search text "flu" narrows the list to the single matching title.
        waitFor(listOf("Managing seasonal flu")) { shown(HomeBlogFragment::class.java) }
    }

    @Test
    fun writeEditAndDeleteMyBlog() {
        open()
        waitFor(listOf("Managing seasonal flu")) { shown(MyBlogFragment::class.java) }
        blogs.view<View>(R.id.iv_end).performClick()
        // next gives the AddNewBlogActivity that the tap started.
        val add = next(blogs, AddNewBlogActivity::class.java)
        add.window.decorView.pickCity("Pu", "Pune")
        add.submit("My speciality", "Healthy sleep", "<p>Sleep <b>eight</b> hours.</p>")
        // The screen finishing is the sign that the submit was accepted.
        waitUntil { add.isFinishing }
        assertEquals("Blog added successfully", toast())
        shadowOf(blogs).receiveResult(add.intent, Activity.RESULT_OK, null)
        // The my-blog page lists the new post before the seeded one. take(1) keeps the first
        // "Healthy sleep" on the home page, which shows that the post appears there too.
        waitFor(listOf("Healthy sleep", "Managing seasonal flu", "Healthy sleep")) {
            shown(MyBlogFragment::class.java, "Healthy sleep") + shown(HomeBlogFragment::class.java, "Healthy sleep").take(1)
        }

        val my = blogs.page(MyBlogFragment::class.java).requireView()
        // The title is tapped and the queue drained before the edit icon is used; the row is
        // looked up again afterwards so the current view is the one clicked.
        my.row("Healthy sleep").run { findViewById<View>(R.id.tv_blog_name).performClick() }
        idle()
        my.row("Healthy sleep").findViewById<View>(R.id.iv_edit).performClick()
        val edit = next(blogs, AddNewBlogActivity::class.java)
        val city = edit.findViewById<AutoCompleteTextView>(R.id.edit_text_city_name)
        // The edit screen opens with the saved city already filled in; its suggestions must load
        // before the submit.
        assertEquals("Pune", city.text.toString())
        waitUntil { city.adapter.count > 0 }
        // Only the title changes; the null arguments keep the loaded type and text.
        edit.submit(null, "Healthy sleep habits", null)
        waitUntil { edit.isFinishing }
        shadowOf(blogs).receiveResult(edit.intent, Activity.RESULT_OK, null)
        waitFor(listOf("Healthy sleep habits", "Managing seasonal flu")) { shown(MyBlogFragment::class.java, "Healthy sleep habits") }

        my.row("Healthy sleep habits").run { findViewById<View>(R.id.tv_blog_name).performClick() }
        idle()
        my.row("Healthy sleep habits").findViewById<View>(R.id.iv_del).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.del_blog), shadowOf(confirm).title)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(listOf("Managing seasonal flu")) { shown(MyBlogFragment::class.java, "Healthy sleep habits") }
        assertEquals("Blog deleted successfully", toast())
    }

    @Test
    fun newBlogNeedsTypeTitleAndText() {
        // Each submit reports the first empty field: type, then title, then the editor text.
        // isFinishing staying false shows that none of the submits was accepted.
        login()
        val add = start(AddNewBlogActivity::class.java).get()
        val binding = add.submit(null, null, null)
        assertEquals(app.getString(R.string.required), binding.tilSelectSpeciality.error.toString())
        add.submit("Other", null, null)
        assertEquals(app.getString(R.string.required), binding.tilSelectTitle.error.toString())
        add.submit(null, "Clinic hours", null)
        assertEquals(View.VISIBLE, binding.errorEditor.visibility)
        assertEquals(app.getString(R.string.required), binding.errorEditor.text.toString())
        assertEquals(false, add.isFinishing)
    }
}
