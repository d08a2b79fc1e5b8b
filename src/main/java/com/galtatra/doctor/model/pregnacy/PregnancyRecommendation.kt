/*
 * Holds three nullable lists of Recommendation and implements Parcelable by hand. writeToParcel
 * and Creator.createFromParcel must handle the lists in the same order: food, then general, then
 * exercise. Each list is written as a flag, then a size, then its elements. Each element is handed
 * to Recommendation's own writeToParcel and CREATOR, so any change to that format must be made on
 * both sides.
 */
package com.galtatra.doctor.model.pregnacy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PregnancyRecommendation(

    @SerializedName("FoodRecommendedList")
    val foodRecommendedList: List<Recommendation>?,

    @SerializedName("GeneralRecommendedList")
    val generalRecommendedList: List<Recommendation>?,

    @SerializedName("ExerciseRecommendedDTOs")
    val exerciseRecommendedDTOs: List<Recommendation>?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, then its size and its elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null apart from empty. A null list writes only 0, while an empty list
        // writes 1 then 0 and is read back as an empty ArrayList rather than null.
        if (foodRecommendedList != null) {
            dest.writeInt(1)
            dest.writeInt(foodRecommendedList.size)
            // Elements are written with flags 0, not with the incoming flags.
            for (recommendation in foodRecommendedList) recommendation.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (generalRecommendedList != null) {
            dest.writeInt(1)
            dest.writeInt(generalRecommendedList.size)
            for (recommendation in generalRecommendedList) recommendation.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (exerciseRecommendedDTOs != null) {
            dest.writeInt(1)
            dest.writeInt(exerciseRecommendedDTOs.size)
            for (recommendation in exerciseRecommendedDTOs) recommendation.writeToParcel(dest, 0)
        } else dest.writeInt(0)
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A mismatch would shift
     * every later read.
     */
    class Creator : Parcelable.Creator<PregnancyRecommendation> {
        override fun createFromParcel(`in`: Parcel): PregnancyRecommendation {
            val foodRecommendedList: ArrayList<Recommendation>?
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                foodRecommendedList = ArrayList(size)
                // The post-decrement loop runs size times. With size 3 it tests 3, 2 and 1, reads
                // three elements, and stops when the value reaches 0.
                while (size-- != 0) foodRecommendedList.add(Recommendation.CREATOR.createFromParcel(`in`))
            } else foodRecommendedList = null
            val generalRecommendedList: ArrayList<Recommendation>?
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                generalRecommendedList = ArrayList(size)
                while (size-- != 0) generalRecommendedList.add(Recommendation.CREATOR.createFromParcel(`in`))
            } else {
                generalRecommendedList = null
            }
            val exerciseRecommendedDTOs: ArrayList<Recommendation>?
            if (`in`.readInt() != 0) {
                var size = `in`.readInt()
                exerciseRecommendedDTOs = ArrayList(size)
                while (size-- != 0) exerciseRecommendedDTOs.add(Recommendation.CREATOR.createFromParcel(`in`))
            } else exerciseRecommendedDTOs = null
            // The rebuilt lists are ArrayList instances, whatever List type was written.
            return PregnancyRecommendation(foodRecommendedList, generalRecommendedList, exerciseRecommendedDTOs)
        }

        /**
         * Used by Parcel when it unmarshals arrays of this type. The slots start as null.
         */
        override fun newArray(size: Int): Array<PregnancyRecommendation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PregnancyRecommendation> = Creator()
    }
}
