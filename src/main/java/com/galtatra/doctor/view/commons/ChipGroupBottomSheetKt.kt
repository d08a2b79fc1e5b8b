package com.galtatra.doctor.view.commons
