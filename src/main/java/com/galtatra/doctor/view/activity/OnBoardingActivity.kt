/*
 * Shows a three-page swipeable welcome tour on first launch, and otherwise sends the user straight
 * to the login screen. onCreate checks the launch flag in AppPreferences. It then builds the pager
 * with an inner adapter that inflates one layout per page and draws a row of dot indicators. The
 * page-change listener redraws the dots and switches the bottom button between skip and login text
 * as the user swipes. Pressing that button on any page marks the initial launch as done, opens
 * LoginActivity and closes this activity.
 */
package com.galtatra.doctor.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.preferences.AppPreferences
import com.galtatra.doctor.view.commons.BaseActivity
import javax.inject.Inject

class OnBoardingActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var appPref: AppPreferences

// array of screen layouts
    private val layouts = intArrayOf(
        R.layout.welcome_layout1,
        R.layout.welcome_layout2,
        R.layout.welcome_layout3
    )

    // array for bottom dots
    private val mDots = arrayOfNulls<TextView>(layouts.size)

    // OnPageChangeListener
    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int, arg1: Float,
                arg2: Int
            ) {
            }

            // Runs once a page is selected and keeps the dots and the button label in step with
            // the visible page. On the last page the label reads login, and on any earlier page it
            // reads skip.
            override fun onPageSelected(position: Int) {
                addBottomDots(position)
                // changing the button text 'SKIP' / 'LOGIN'
                if (position == layouts.size - 1) {
                    // last page. make button text to LOGIN
                    findViewById<TextView>(R.id.btn_skip).text = getString(R.string.login)
                } else {
                    // still pages are left
                    findViewById<TextView>(R.id.btn_skip).text = getString(R.string.skip)
                    findViewById<TextView>(R.id.btn_skip).visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboarding)

        // Checking for first time launch
        if (!appPref.isInitialLaunch()) {
            // Once the first launch has been recorded, the tour is bypassed and the user goes
            // directly to login.
            launchHomeScreen()
            finish()
        }

        // making notification bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            // Lets the content lay out under the status bar with stable insets, so the pager can
            // use the full screen height.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }



        // adding bottom dots
        addBottomDots(0)

        // making status bar white
        changeStatusBarColor()
        val myadapter = ViewPagerAdapter()
        findViewById<ViewPager>(R.id.view_pager).adapter = myadapter
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(viewPagerPageChangeListener)

        findViewById<TextView>(R.id.btn_skip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                // The same button skips the tour from an earlier page or logs in from the last
                // one, and both paths record the first launch as done.
                launchHomeScreen()
            }
        })

    }


    private fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            val window = window
            // This flag is needed for the statusBarColor assignment below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE
        }
    }

    private fun addBottomDots(currentPage: Int) {
        // Rebuilds the dot row from scratch for the given page. Both colour arrays are indexed by
        // the current page, so each needs at least as many entries as there are layouts. For
        // example, on page 1 every dot first gets dotsInactive[1], and then dot 1 gets
        // dotsActive[1].
        val dotsActive = resources.getIntArray(R.array.array_dot_active)
        val dotsInactive = resources.getIntArray(R.array.array_dot_inactive)
        // Clearing first keeps dots from piling up on each page change. The ?. skips the work when
        // layoutDots is absent.
        findViewById<LinearLayout>(R.id.layoutDots)?.removeAllViews()

        for (i in mDots.indices) {
            mDots[i] = TextView(this)
            // HTML entity that renders as a bullet character.
            mDots[i]?.text = (HtmlCompat.fromHtml("&#8226;", 0))
            mDots[i]?.textSize = 35f
            mDots[i]?.setTextColor(dotsInactive[currentPage])
            findViewById<LinearLayout>(R.id.layoutDots)?.addView(mDots[i])
        }

        if (mDots.isNotEmpty()) mDots[currentPage]?.setTextColor(dotsActive[currentPage])
    }

    private fun launchHomeScreen() {
        // Records the launch before leaving, so the next start of this activity bypasses the tour.
        appPref.initialLaunchCompleted()
        startActivity(Intent(this@OnBoardingActivity, LoginActivity::class.java))
        finish()
    }

    //  view pager adapter
    inner class ViewPagerAdapter : PagerAdapter() {
        private lateinit var layoutInflater: LayoutInflater

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false so that the view can be added explicitly below and then
            // returned as the page key.
            val view: View = layoutInflater.inflate(layouts[position], container, false)
            container.addView(view)

            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The key returned by instantiateItem is the view itself, so an identity check matches
            // a page to its key.
            return view === obj
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added when the pager drops that page.
            val view: View = `object` as View
            container.removeView(view)
        }
    }


}
