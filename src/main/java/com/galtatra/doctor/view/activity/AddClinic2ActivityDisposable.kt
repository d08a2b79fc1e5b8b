/*
 * Gives a new, empty CompositeDisposable on every call.
 */
package com.galtatra.doctor.view.activity

import io.reactivex.disposables.CompositeDisposable

internal object AddClinic2ActivityDisposable : () -> CompositeDisposable {

    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
