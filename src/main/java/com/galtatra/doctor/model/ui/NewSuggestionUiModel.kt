/*
 * Holds the texts for a new-suggestion form (a title, labels and hints for the name and
 * description fields, and an optional type), and makes them Parcelable by hand.
 */
package com.galtatra.doctor.model.ui

import android.os.Parcel
import android.os.Parcelable

data class NewSuggestionUiModel(
    val title: String,
    val nameTitle: String,
    val nameHint: String,
    val descriptionTitle: String,
    val descriptionHint: String,
    val type: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(nameTitle)
        dest.writeString(nameHint)
        dest.writeString(descriptionTitle)
        dest.writeString(descriptionHint)
        dest.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NewSuggestionUiModel> {
        override fun createFromParcel(parcel: Parcel): NewSuggestionUiModel {
            // Fields are read back in the order writeToParcel wrote them, so the two methods must
            // change together; the first five reads use !!, so a null in those positions throws,
            // and only type may be null.
            return NewSuggestionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewSuggestionUiModel?> = arrayOfNulls(size)
    }

}
