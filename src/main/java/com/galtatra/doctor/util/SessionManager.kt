/*
 * Stores and reads a login session in private SharedPreferences. The constructor opens the
 * preference files and their editors. createLoginSession writes the login flag and the token
 * fields, then commits them. userDetails and isLoggedIn read those values back, hasValidSession
 * checks the stored access token, and clearSession empties the main file. Every token field is
 * kept as a string under the key constants below, so writer and readers must share those keys.
 */
package com.galtatra.doctor.util

import android.content.Context
import android.content.SharedPreferences
import com.galtatra.doctor.model.login.LoginResponse
import java.util.HashMap

class SessionManager  {
    // Shared Preferences reference
    var pref: SharedPreferences? = null

    // Editor reference for Shared preferences
    var editor: SharedPreferences.Editor? = null

    // Token Shared preferences and its editor
    var prefToken: SharedPreferences? = null
    var editorToken: SharedPreferences.Editor? = null

    // Context
    var _context: Context? = null

    // Shared pref mode
    var PRIVATE_MODE = 0

    // Constructor
    constructor(context: Context) {
        _context = context
        // Property initializers such as PREF_NAME run before this secondary constructor body, so
        // the names declared further down are already set here.
        pref = if (_context != null) _context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE) else null
        editor = if (pref != null) pref!!.edit() else null
        prefToken = if (_context != null) _context!!.getSharedPreferences(PREF_NAME_TOKEN, PRIVATE_MODE) else null
        editorToken = if (prefToken != null) prefToken!!.edit() else null
    }

    /**
     * Create login session
     */
    fun createLoginSession(loginResponse: LoginResponse) {
        // Storing login value as True
        if(editor!=null)editor!!.putBoolean(IS_LOGIN, true)

        // Storing token details in pref
        if(editor!=null)editor!!.putString(KEY_ACESS_TOKEN, loginResponse.accessToken)
        if(editor!=null)editor!!.putString(KEY_TOKEN_TYPE, loginResponse.tokenType)
        // expiresIn is stored as text so that userDetails can read every field back with
        // getString.
        if(editor!=null)editor!!.putString(KEY_EXPIRES_IN, loginResponse.expiresIn.toString())
        if(editor!=null)editor!!.putString(KEY_REFRESH_TOKEN, loginResponse.refreshToken)
        if(editor!=null)editor!!.putString(KEY_ROLE, loginResponse.role)
        if(editor!=null)editor!!.putString(KEY_ISSUED, loginResponse.issued)
        if(editor!=null)editor!!.putString(KEY_EXPIRES, loginResponse.expires)

        // commit changes
        if(editor!=null)editor!!.commit()
    }

    /**
     * Get stored session data
     */
    val userDetails: HashMap<String, String>
        get() {
            // Each read uses !!, so the first missing key throws and the catch returns only the
            // keys filled before it; with no refresh token stored, the map holds just
            // access_token, token_type and expires_in.
            val user = HashMap<String, String>()
            try {
                user[KEY_ACESS_TOKEN] = pref!!.getString(KEY_ACESS_TOKEN, null)!!
                user[KEY_TOKEN_TYPE] = pref!!.getString(KEY_TOKEN_TYPE, null)!!
                user[KEY_EXPIRES_IN] = pref!!.getString(KEY_EXPIRES_IN, null)!!
                user[KEY_REFRESH_TOKEN] = pref!!.getString(KEY_REFRESH_TOKEN, null)!!
                user[KEY_ROLE] = pref!!.getString(KEY_ROLE, null)!!
                user[KEY_ISSUED] = pref!!.getString(KEY_ISSUED, null)!!
                user[KEY_EXPIRES] = pref!!.getString(KEY_EXPIRES, null)!!
            } catch (e: Exception) {
            }
            return user
        }

    /**
     * Clear session details
     */
    fun clearSession() {
        // Clearing all data from Shared Preferences
        editor?.clear()
        // The clear is staged and then committed, emptying the main file including the login flag.
        editor?.commit()
    }

    /**
     * Quick check for login
     */
    // Get Login State
        val isLoggedIn: Boolean?
        get() {
            // Gives false when the flag was never stored, and null when no preferences were
            // opened.
            return pref?.getBoolean(IS_LOGIN, false)
        }

    fun hasValidSession(): Boolean{
        // userDetails reads the access token first, so it is in the map whenever it is stored,
        // even if later keys are missing.
        val token = this.userDetails.get(KEY_ACESS_TOKEN)
        return !(token.isNullOrEmpty())
    }

    // Sharedpref file name
    private val PREF_NAME = "Ecube_enquiry"
    private val PREF_NAME_TOKEN = "Ecube_Token"

    // All Shared Preferences Keys
    private val IS_LOGIN = "IsLoggedIn"

    val KEY_ACESS_TOKEN = "access_token"

    val KEY_TOKEN_TYPE = "token_type"
    val KEY_EXPIRES_IN = "expires_in"
    val KEY_REFRESH_TOKEN = "refresh_token"
    val KEY_ROLE = "Role"
    val KEY_ISSUED = ".issued"
    val KEY_EXPIRES = ".expires"
}
