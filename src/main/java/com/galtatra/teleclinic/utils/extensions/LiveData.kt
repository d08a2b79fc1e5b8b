package com.galtatra.teleclinic.utils.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Adds to the held list in place, then sets it again so observers fire. A null value starts a new
 * list. Uses setValue, so call it on the main thread.
 */
operator fun <T> MutableLiveData<MutableList<T>>.plusAssign(item: T) {
    val value = this.value ?: mutableListOf()
    value.add(item)
    this.value = value
}

/**
 * Sets a new list with item appended; a null value counts as empty. Safe from any thread: off the
 * main thread the update is posted to it, so none is lost.
 */
@JvmName("plusAssignToList")
operator fun <T> MutableLiveData<List<T>?>.plusAssign(item: T) {
    update { it.orEmpty() + item }
}

/**
 * Sets a new list without the first element equal to item; a null value counts as empty. Threading
 * as for plusAssign.
 */
@JvmName("minusAssignFromList")
operator fun <T> MutableLiveData<List<T>?>.minusAssign(item: T) {
    update { it.orEmpty() - item }
}

/**
 * Sets the value transform gives. Safe from any thread, as plusAssign.
 */
internal fun <V> MutableLiveData<V>.update(transform: (V?) -> V) {
    val mainLooper = Looper.getMainLooper()
    if (Looper.myLooper() == mainLooper) {
        value = transform(value)
    } else {
        Handler(mainLooper).post { value = transform(value) }
    }
}
