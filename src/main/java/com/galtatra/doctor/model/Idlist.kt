/*
 * Holds one task record as read from a JSON payload by Gson, with each property bound to its JSON
 * key through @SerializedName. Gson fills the fields by reflection, so no constructor runs and
 * nothing here checks that every key was present.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Idlist {
    /**
     * These Int properties stay null when their key is absent or null in the JSON.
     */
    @SerializedName("taskId")
    @Expose
    var taskId: Int? = null

    @SerializedName("tcId")
    @Expose
    var tcId: Int? = null

    @SerializedName("UserId")
    @Expose
    var userId: Int? = null

    /**
     * A lateinit String whose key was absent stays unset and throws
     * UninitializedPropertyAccessException when read.
     */
    @SerializedName("a_id")
    @Expose
    lateinit var aId: String

    @SerializedName("Title")
    @Expose
    lateinit var title: String

    @SerializedName("TypeOfTask")
    @Expose
    lateinit var typeOfTask: String

    @SerializedName("Notes")
    @Expose
    lateinit var notes: String

    @SerializedName("FromDate")
    @Expose
    lateinit var fromDate: String

    @SerializedName("ToDate")
    @Expose
    lateinit var toDate: String

    @SerializedName("TodayDate")
    @Expose
    lateinit var todayDate: String

    @SerializedName("CalendarDate")
    @Expose
    lateinit var calendarDate: String

    @SerializedName("FromTime")
    @Expose
    lateinit var fromTime: String

    @SerializedName("ToTime")
    @Expose
    lateinit var toTime: String

    @SerializedName("location")
    @Expose
    lateinit var location: String

    /**
     * Typed Any, so it holds whatever Gson builds for the JSON value, such as a map, list, string
     * or number.
     */
    @SerializedName("Error")
    @Expose
    lateinit var error: Any

    @SerializedName("APIMessage")
    @Expose
    lateinit var aPIMessage: Any

    @SerializedName("SubtaskCount")
    @Expose
    var subtaskCount: Int? = null

    @SerializedName("complete")
    @Expose
    lateinit var complete: String

    @SerializedName("SubtaskList")
    @Expose
    lateinit var subtaskList: Any

    @SerializedName("TaskAlarmList")
    @Expose
    lateinit var taskAlarmList: Any

    @SerializedName("color")
    @Expose
    lateinit var color: String

    /**
     * Reads every lateinit property, so it throws if any of them was never set.
     */
    override fun toString(): String {
        return "Idlist(taskId=$taskId, tcId=$tcId, userId=$userId, aId=$aId, title=$title, typeOfTask=$typeOfTask, " +
                "notes=$notes, fromDate=$fromDate, toDate=$toDate, todayDate=$todayDate, calendarDate=$calendarDate, " +
                "fromTime=$fromTime, toTime=$toTime, location=$location, error=$error, aPIMessage=$aPIMessage, " +
                "subtaskCount=$subtaskCount, complete=$complete, subtaskList=$subtaskList, taskAlarmList=$taskAlarmList, " +
                "color=$color)"
    }
}
