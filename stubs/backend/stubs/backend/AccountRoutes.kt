/*
 * Serves the account endpoints of the in-memory backend: each route reads the call's parameters or
 * JSON body, checks them against the shared store, changes the store only when every check passes,
 * and answers with JSON, or with an error body and status 400 when a check fails. Codes made by
 * newOtp are used up by takeOtp during registration, password reset and a change of number. A
 * change of number needs VerifyOTP to record the verified phone for the doctor before
 * UpdateUserPhoneNumber, which removes that record whether or not it matches. At log-in, a number
 * held by a doctor is always checked as a doctor's. A patient whose number and password match gets
 * a random token that is never passed to the store.
 */
package stubs.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Start-up, log-in, registration and password endpoints (JOBS.md §4 #2 #4 #5 #11 #28 #31 #75-#80 #96 #97 #101 #104 #105). */
class AccountRoutes(backend: Backend) {
    init {
        val store = backend.store
        with(backend) {
            // #11: true only when the app is older than the version the server holds.
            route("GET", "common/VerionUpdate", auth = false) { call ->
                json((call.int("VersionNumber") ?: 0) < store.appVersion)
            }

            // #79: OAuth password grant for a registered, unsuspended account. A patient gets a token
            // of role Patient, which no doctor endpoint accepts.
            route("POST", "Token", auth = false) { call ->
                val doctor = store.doctorByPhone(call["UserName"] ?: "")
                val patient = store.patients.firstOrNull { it.phone == call["UserName"] && it.password == call["Password"] }
                when {
                    call["grant_type"] != "password" -> grantError("unsupported_grant_type", "The grant type is not supported.")
                    doctor == null && patient != null -> json(mapOf("access_token" to UUID.randomUUID().toString(),
                        "token_type" to "bearer", "expires_in" to 1209599, "refresh_token" to "", "Role" to "Patient",
                        ".issued" to httpDate(Date()), ".expires" to httpDate(Date())))
                    doctor == null || doctor.password != call["Password"] ->
                        grantError("invalid_grant", "The user name or password is incorrect.")
                    doctor.suspended ->
                        grantError("invalid_grant", "Your Account has been suspended. Please contact support.")
                    else -> {
                        store.deviceIds[doctor.id] = call["deviceId"] ?: ""
                        val now = Date()
                        json(mapOf(
                            "access_token" to store.issueToken(doctor),
                            "token_type" to "bearer",
                            "expires_in" to 1209599,
                            "refresh_token" to store.issueToken(doctor),
                            "Role" to "Doctor",
                            ".issued" to httpDate(now),
                            ".expires" to httpDate(Date(now.time + 1209599000L))
                        ))
                    }
                }
            }

            // #96, #97
            route("GET", "Doctor/GetDoctorId") { call ->
                json(listOf(mapOf("DoctorID" to call.me().id, "ProfilePicName" to "")))
            }

            // #101
            route("POST", "cbsignal/upsertPatientDeviceInfo") { call ->
                if (call.long("DoctorId") != call.me().id) throw Backend.Problem(400, "Unknown doctor")
                store.deviceIds[call.me().id] = call.require("DeviceRegistrationId")
                json("Done")
            }

            // #31 (and #32): which role, if any, holds this number.
            route("POST", "Patient/CheckIfPatientIsRegistered", auth = false) { call ->
                val role = store.roleOf(call.require("userPhone"))
                json(mapOf("RoleID" to (if (role == "Doctor") "2" else if (role == "Patient") "3" else ""),
                    "RoleName" to (role ?: ""), "Registered" to (role != null)))
            }

            // #75: a code for the number, kept until it is used.
            route("GET", "Common/SendOTP", auth = false) { call ->
                store.newOtp(call.require("NewPhoneNumber"))
                json("Done")
            }

            // #2, #4, #5: lists filtered by the query.
            route("GET", "Common/GetDepartmentsForSearch", auth = false) { json(store.departments) }
            route("GET", "Common/ProfileCitySearch", auth = false) { call ->
                json(store.cities.filter { it.cityName.contains(call["Name"] ?: "", ignoreCase = true) })
            }
            route("GET", "Common/MedicalCouncilSearch", auth = false) { call ->
                json(store.councils.filter { it.councilName.contains(call["Name"] ?: "", ignoreCase = true) })
            }

            // #28: stores the doctor once the code for the number checks out.
            route("POST", "Account/Registration", auth = false) { call ->
                val body = call.json().asJsonObject
                val phone = body.str("PhoneNumber")
                when {
                    store.roleOf(phone) != null -> json(mapOf("Message" to "Mobile number already registered"), 400)
                    !store.takeOtp(phone, body.str("OTP")) -> json(mapOf("ErrorType" to "Otp",
                        "Content" to gson.toJson(mapOf("message" to "otp_not_verified", "type" to "error"))), 400)
                    body.str("Password") != body.str("ConfirmPassword") ->
                        json(mapOf("Message" to "The password and confirmation password do not match."), 400)
                    else -> {
                        store.doctors += Store.Doctor(
                            id = store.nextId(store.doctors.map { it.id }), name = body.str("Name"), phone = phone,
                            password = body.str("Password"), cityId = body.long("CityID"), regNo = body.str("RegNoDoctor"),
                            specialityId = body.long("SpecialityID"), councilId = body.long("MedicalCouncilID"))
                        json("Registration successful. You can now log in.")
                    }
                }
            }

            // #105, #104: password reset by a code sent to the number.
            route("POST", "Common/GenerateSMSPasswordResetToken", auth = false) { call ->
                val phone = call.require("phoneNumber")
                if (store.doctorByPhone(phone) == null) json("User not found")
                else { store.newOtp(phone); json("Enter OTP") }
            }
            route("POST", "Common/SMSPasswordResetAsync", auth = false) { call ->
                val doctor = store.doctorByPhone(call.require("phoneNumber"))
                if (doctor == null || !store.takeOtp(doctor.phone, call.require("token"))) json("Invalid OTP")
                else { doctor.password = call.require("newPassword"); json("Password reset") }
            }

            // #80
            route("POST", "Common/ChangePassword") { call ->
                val doctor = call.me()
                when {
                    doctor.password != call["OldPassword"] -> json(mapOf("Message" to "Incorrect password."), 400)
                    call["NewPassword"] != call["ConfirmPassword"] ->
                        json(mapOf("Message" to "The new password and confirmation password do not match."), 400)
                    else -> { doctor.password = call.require("NewPassword"); json("Password changed successfully") }
                }
            }

            // #78, #76, #77: change of the registered number.
            route("GET", "Common/CheckUserPassword") { call ->
                json((call.me().password == call["CurrentPassword"]).toString())
            }
            route("GET", "Common/VerifyOTP") { call ->
                val phone = call.require("NewPhoneNumber")
                val ok = store.takeOtp(phone, call.require("OTP"))
                if (ok) store.verifiedPhones[call.me().id] = phone
                json(gson.toJson(if (ok) mapOf("message" to "otp_verified", "type" to "success")
                                 else mapOf("message" to "otp_not_verified", "type" to "error")))
            }
            route("POST", "Common/UpdateUserPhoneNumber") { call ->
                val phone = call.require("PhoneNumber")
                if (store.verifiedPhones.remove(call.me().id) != phone) json(mapOf("Message" to "Phone number is not verified."), 400)
                else if (store.roleOf(phone) != null) json(mapOf("Message" to "Mobile number already registered"), 400)
                else { call.me().phone = phone; json("Phone number updated successfully") }
            }
        }
    }

    private fun Backend.grantError(error: String, description: String) =
        json(mapOf("error" to error, "error_description" to description), 400)

    private fun httpDate(date: Date) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)
}
