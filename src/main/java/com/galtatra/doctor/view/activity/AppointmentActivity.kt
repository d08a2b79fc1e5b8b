package com.galtatra.doctor.view.activity

import android.os.Bundle
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.view.commons.BaseActivity
import javax.inject.Inject

class AppointmentActivity : BaseActivity(), Injectable {
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
