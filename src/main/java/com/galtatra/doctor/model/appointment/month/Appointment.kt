/*
 * Holds one calendar entry that Gson reads from JSON: a title, a start string and a list of
 * appointment time strings, with an optional className and url.
 */
package com.galtatra.doctor.model.appointment.month

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * className and url default to null when not passed, so callers must handle their absence.
 */
class Appointment(@SerializedName("title")
                  @Expose
                  val title: String,
                  @SerializedName("start")
                  @Expose
                  val start: String,
                  @SerializedName("timeOfAppointment")
                  @Expose
                  val timeOfAppointment: List<String>,
                  @SerializedName("className")
                  @Expose
                  val className: String? = null,
                  @SerializedName("url")
                  @Expose
                  val url: String? = null,)
