package com.galtatra.doctor.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import javax.inject.Inject

class DashboardActivity : BaseActivity(), Injectable {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
