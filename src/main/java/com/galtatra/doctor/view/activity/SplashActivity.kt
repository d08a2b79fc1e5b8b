/*
 * Shows an animated logo, then decides whether the app may continue. A coroutine runs a
 * force-update check on the repository alongside a fixed delay and waits for both. If an update is
 * required, it reveals a message and an update button that opens the store listing. Otherwise it
 * opens onboarding and finishes. A failed check counts as "no update needed".
 */
package com.galtatra.doctor.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivitySplashBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.view.commons.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SplashActivity : BaseActivity(), Injectable {

    private lateinit var binding: ActivitySplashBinding

    @Inject
    lateinit var repository: Repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imageRequest = ImageRequest.Builder(applicationContext).data(R.drawable.galtatra_logo_gif)
            .crossfade(true)
            .target(binding.logo).build()

        val imageLoader = ImageLoader.Builder(applicationContext)
            .componentRegistry {
                // Android P (API 28) and later decode the animated drawable with
                // ImageDecoderDecoder; older versions use GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder())
                } else {
                    add(GifDecoder())
                }
            }
            .build()
        imageLoader.enqueue(imageRequest)

        // Both jobs start together, so the wait equals the longer of the two. For example, a check
        // taking 2 s still shows the splash for 5 s, while a 7 s check holds it for 7 s.
        lifecycleScope.launchWhenCreated {
            // the splash stays for at least DELAY while the update check runs
            val forceUpdateAvailable = async { forceUpdateAvailable() }
            val delayJob = async { delay(DELAY) }
            val isForceUpdateAvailable = forceUpdateAvailable.await()
            delayJob.await()
            if (isForceUpdateAvailable) {
                showForceUpdateAvailableView()
            } else {
                startOnBoardingActivity()
            }
        }
    }

    private fun startOnBoardingActivity() {
        startActivity(Intent(this, OnBoardingActivity::class.java))
        // Finishing removes the splash from the back stack, so back from onboarding does not
        // return here.
        finish()
    }

    private fun showForceUpdateAvailableView() {
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.setText(R.string.force_update_available)
        binding.btnUpdate.visibility = View.VISIBLE
        binding.btnUpdate.setOnClickListener { openPlayStore() }
    }

    private fun openPlayStore() {
        try {
            // The market scheme opens the store app. If no activity handles it,
            // ActivityNotFoundException triggers the web URL instead. The splash finishes in
            // either case.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.galtatra.doctor")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.galtatra.doctor")
                )
            )
        }
        finish()
    }

    private suspend fun forceUpdateAvailable(): Boolean {
        return try {
            val res: Boolean = repository.forceUpdateAvailable(21)
            res
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * In milliseconds, as passed to delay.
         */
        private const val DELAY: Long = 5000
    }

}
