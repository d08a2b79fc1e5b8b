/*
 * Adds += and -= operators to LiveData holding a mutable list, plus add and remove helpers for a
 * set; each edits the current collection in place, starting from an empty one when the value is
 * null.
 */
package com.galtatra.doctor.util.extensions

import androidx.lifecycle.MutableLiveData

operator fun <T> MutableLiveData<MutableList<T>>.plusAssign(values: List<T>) {
    val value = this.value ?: arrayListOf()
    value.addAll(values)
    // Setting the same instance back still notifies observers, since setValue does not check for
    // equality.
    this.value = value
}

operator fun <T> MutableLiveData<MutableList<T>>.plusAssign(item: T) {
    val value = this.value ?: arrayListOf()
    value.add(item)
    this.value = value
}

operator fun <T> MutableLiveData<MutableList<T>>.minusAssign(values: List<T>) {
    val value = this.value ?: arrayListOf()
    value.removeAll(values)
    this.value = value
}

operator fun <T> MutableLiveData<MutableList<T>>.minusAssign(item: T) {
    val value = this.value ?: arrayListOf()
    value.remove(item)
    this.value = value
}

fun <T> MutableLiveData<MutableSet<T>>.plusAssignMutableSet(item: T) {
    val value = this.value ?: mutableSetOf()
    value.add(item)
    this.value = value
}

fun <T> MutableLiveData<MutableSet<T>>.minusAssignMutableSet(item: T) {
    val value = this.value ?: mutableSetOf()
    value.remove(item)
    this.value = value
}
