/*
 * Full-screen CameraX capture screen that saves one JPEG and hands its File back to the caller as
 * the activity result. Each onResume checks the camera permission and, once it is granted, calls
 * setupCameraProvider. That method waits for the provider, then clears and rebinds the preview and
 * capture use cases for the current lens, and attaches a torch observer. The camera, cameraControl
 * and cameraInfo fields are set only inside that provider listener. The flash button relies on
 * them, so it needs a completed setup first. A successful capture unbinds the camera, sets
 * RESULT_OK with the file under "data", and finishes.
 */
package com.galtatra.doctor.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityCameraBinding
import com.galtatra.doctor.util.PermissionsDialog
import com.galtatra.doctor.view.commons.BaseActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraActivity : BaseActivity() {

    /**
     * Inflated on first access; setContentView in onCreate is that first access.
     */
    val binding by lazy { ActivityCameraBinding.inflate(layoutInflater) }

    private lateinit var cameraProvider: ProcessCameraProvider

    private lateinit var camera: Camera

    private lateinit var cameraControl: CameraControl

    private lateinit var cameraInfo: CameraInfo

    /**
     * Stays null until the first bind, so a shutter tap before then does nothing because of the
     * safe call.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Read by createCameraSelector on every bind; the switch button flips it between back and
     * front.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * Runs on every return to the screen, so the camera is rebound each time while permission is
     * held.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setupCameraProvider()
        } else {
            // True when the user has denied the permission before, so an explanation dialog is
            // shown instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showCameraPermissionsDialog()
            } else
                ActivityCompat.requestPermissions(
                    this,
                    REQUIRED_PERMISSIONS,
                    CAMERA_PERM_REQUEST
                )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Case-insensitive match, so "Profile" also counts; only then is the lens switch button
        // shown.
        if ("profile".equals(intent.getStringExtra("type"),true)){
            binding.fabSwitchCamera.visibility = View.VISIBLE
        }

        // Let the window extend beyond the screen bounds (full-screen preview)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.fabCamera.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                binding.progressBar.visibility = View.VISIBLE
                // Names follow FILENAME_FORMAT plus ".jpg"; Locale.US keeps the digits ASCII
                // whatever the device language.
                val photoFile = File(
                    getOutputDirectory(),
                    SimpleDateFormat(FILENAME_FORMAT, Locale.US)
                        .format(System.currentTimeMillis()) + ".jpg"
                )
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                // Both callbacks run on the main thread because the main executor is passed.
                imageCapture?.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(this@CameraActivity),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // Deferred to a later UI pass before the camera is unbound and the
                            // activity finishes.
                            binding.previewView.post {
                                unbindCamera()
                                val intent = Intent()
                                // File is Serializable, so the caller reads it back under the
                                // "data" key.
                                intent.putExtra("data", photoFile)
                                setResult(RESULT_OK, intent)
                                binding.progressBar.visibility = View.GONE
                                finish()
                            }
                        }

                        // The screen stays open after a failed save, so the user can tap the
                        // shutter again.
                        override fun onError(ex: ImageCaptureException) {
                            ex.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(
                                this@CameraActivity,
                                ex.message ?: "Could not save photo",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }

        })
        binding.fabFlash.setOnClickListener {
            toggleTorch()
        }
        binding.fabSwitchCamera.setOnClickListener {
            if (lensFacing==CameraSelector.LENS_FACING_BACK){
                lensFacing = CameraSelector.LENS_FACING_FRONT
            }else{
                lensFacing = CameraSelector.LENS_FACING_BACK
            }
            // setupCameraProvider unbinds everything before binding, so the old lens is released
            // before the new selector is used.
            setupCameraProvider()
        }
    }

    private fun setupCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // Order matters: camera is assigned in bindCamera, so cameraControl and cameraInfo can
        // only be read after it.
        cameraProviderFuture.addListener(Runnable {
            cameraProvider = cameraProviderFuture.get()
            unbindCamera()
            bindCamera()
            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo
            setTorchStateObserver()
        }, ContextCompat.getMainExecutor(this))
    }

    fun bindCamera() {
        val preview = createPreview()
        val cameraSelector = createCameraSelector()
        val imageCapture = createCameraCapture()
        this.imageCapture = imageCapture

        // Ties the session to this activity's lifecycle; CameraX opens and closes the camera as
        // the activity starts and stops.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
    }

    private fun createCameraCapture(): ImageCapture {
        return ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setTargetResolution(Size(600, 800))
            .build()
    }

    private fun createCameraSelector(): CameraSelector {
        return CameraSelector.Builder().requireLensFacing(lensFacing).build()
    }

    private fun createPreview(): Preview {
        val metrix = DisplayMetrics()
        // If the view has no display yet, metrix stays 0x0. aspectRatio then computes 0.0/0 = NaN,
        // the 4:3 comparison is false, and 16:9 is chosen.
        binding.previewView.display?.getRealMetrics(metrix)
        val aspectRatio = aspectRatio(metrix.widthPixels, metrix.heightPixels)
        return Preview.Builder().setTargetAspectRatio(aspectRatio).build()
    }

    fun unbindCamera() {
        cameraProvider.unbindAll()
    }

    private fun toggleTorch() {
        // The value can be null before the first emission; null is not ON, so the torch is turned
        // on.
        if (cameraInfo.torchState.value != TorchState.ON) {
            cameraControl.enableTorch(true)
        } else {
            cameraControl.enableTorch(false)
        }
    }

    fun setTorchStateObserver() {
        cameraInfo.torchState.observe(this, Observer {
            // A null state is shown as flash off.
            if (it != null && it == TorchState.ON) {
                binding.fabFlash.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_flash_on
                    )
                )
            } else {
                binding.fabFlash.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_flash_off
                    )
                )
            }
        })
    }

    private fun showCameraPermissionsDialog() {
        // The negative button's listener closes the screen through onBackPressed.
        val cameraPermissionsDialog = PermissionsDialog.Builder()
            .setTitle(getString(R.string.camera_permission_title))
            .setDescription(getString(R.string.camera_permission_description))
            .setNegativeText(getString(R.string.app_settings))
            .setPositiveText(getString(R.string.not_now))
            .addNegativeListener { onBackPressed() }
            .build()

        cameraPermissionsDialog.show(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only CAMERA is requested, so only the first result is checked. A grant needs no action
        // here because onResume runs again when the system dialog closes.
        if (requestCode == CAMERA_PERM_REQUEST) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) onBackPressed()
            }
        }
    }

    // Picks the standard aspect ratio closest to the given dimensions
    private fun aspectRatio(width: Int, height: Int): Int {
        // Using max over min makes the ratio independent of orientation. For 1080x2340, 2340/1080
        // ≈ 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so 16:9 is chosen.
        val previewRatio = kotlin.math.max(width, height).toDouble() / kotlin.math.min(
            width,
            height
        )
        // An exact tie goes to 4:3.
        if (kotlin.math.abs(previewRatio - RATIO_4_3_VALUE) <= kotlin.math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    fun getOutputDirectory(): File {
        // Uses an app-named folder under the first external media directory, creating it if
        // needed.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        // Falls back to internal filesDir when no media directory exists or the folder could not
        // be created.
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else filesDir
    }

    companion object {
        /**
         * The millisecond field keeps names distinct for captures less than a second apart.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        /**
         * Matched in onRequestPermissionsResult to recognise this screen's request.
         */
        private const val CAMERA_PERM_REQUEST = 101
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }


}
