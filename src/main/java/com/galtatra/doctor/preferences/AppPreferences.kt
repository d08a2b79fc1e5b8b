package com.galtatra.doctor.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

/** Manages the preferences for the application */
class AppPreferences @Inject constructor(private val context: Context) {

    /**
     * An absent key reads as true, so every launch counts as the first until
     * initialLaunchCompleted stores false.
     */
    fun isInitialLaunch(): Boolean {
        return getSharedPreferences().getBoolean(KEY_IS_FIRST_LAUNCH, true)
    }

    fun initialLaunchCompleted(): Boolean {
        return getSharedPreferences().edit().run {
            putBoolean(KEY_IS_FIRST_LAUNCH, false)
            apply()
            // The return leaves the run block, so the result is commit's success flag for
            // writing false.
            return commit()
        }
    }

    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(
                PREFERENCE_NAME,
                Context.MODE_PRIVATE
        )
    }

    companion object {
        private const val PREFERENCE_NAME: String = "com_galtatra_doctor"
        private const val KEY_IS_FIRST_LAUNCH = "is.first.launch"
    }
}
