/*
 * Hosts a two-tab blog screen: a pager shows HomeBlogFragment and MyBlogFragment, and the
 * toolbar's plus icon opens AddNewBlogActivity for a result. When that screen returns RESULT_OK
 * for request code ADD_UPDATE_BLOG, BlogViewModel is told to refresh. The view model is created
 * lazily through the injected factory, so factory must be set before viewModel is first read.
 * Every tab event hides the keyboard.
 */
package com.galtatra.doctor.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityBlogBinding
import com.galtatra.doctor.di.InjectableAppCompatActivity
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment
import com.galtatra.doctor.view.fragment.blog.MyBlogFragment
import com.galtatra.doctor.viewModel.BlogViewModel
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class BlogActivity : InjectableAppCompatActivity() {

    private lateinit var binding: ActivityBlogBinding

    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy: the first read (in onActivityResult) builds the model from factory, and an unset
     * lateinit factory would throw there.
     */
    private val viewModel: BlogViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run after binding is assigned, because it wires every view through it.
        init()
    }

    private fun init() {
        binding.iToolbar.toolbarCommonTitle.setText(R.string.blogs)
        binding.iToolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }

        binding.iToolbar.ivEnd.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_plus_white)
            setOnClickListener {
                val intent: Intent = Intent(this@BlogActivity, AddNewBlogActivity::class.java)
                // Qualified: inside run {} the bare call would bind to View.startActivityForResult.
                this@BlogActivity.startActivityForResult(intent, ADD_UPDATE_BLOG)
            }
        }

        // Title order must match getItem positions: index 0 is the home page, index 1 is the
        // user's own blogs.
        val titles = listOf(getString(R.string.home_blog), getString(R.string.my_blog))
        val adapter = ViewPagerAdapter(supportFragmentManager, titles)
        binding.viewPager.run {
            this.adapter = adapter
        }

        binding.tabLayout.run {
            // All three callbacks hide the keyboard, so selecting, leaving or reselecting a tab
            // each dismisses open input.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    hideKeyboard(this@BlogActivity)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    hideKeyboard(this@BlogActivity)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    hideKeyboard(this@BlogActivity)
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled add screen or any other request code leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_UPDATE_BLOG) {
            viewModel.refresh()
        }
    }

    /**
     * With this behavior only the visible page is moved to resumed; the other stays started.
     */
    private class ViewPagerAdapter(fm: FragmentManager, private val titles: List<String>)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Fixed at 2 to match the two branches of getItem; a larger count would reach the throwing
         * else branch, and titles must hold at least two entries or getPageTitle throws.
         */
        private val count = 2

        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> HomeBlogFragment()
                1 -> MyBlogFragment()
                else -> throw IllegalStateException("Unexpected position $position")
            }
        }

        override fun getCount() = count

        override fun getPageTitle(position: Int): CharSequence?  = titles[position]
    }

    companion object {
        /**
         * Sent with startActivityForResult and matched in onActivityResult to decide when to
         * refresh.
         */
        private const val ADD_UPDATE_BLOG = 171

        const val EDIT_BLOG = 173
    }
}
