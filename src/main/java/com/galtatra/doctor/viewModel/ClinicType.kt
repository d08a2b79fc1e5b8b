/*
 * Lists the kinds of clinic a doctor can work in.
 */
package com.galtatra.doctor.viewModel

enum class ClinicType {
    NORMAL, TELE_CLINIC, HOME_CLINIC,
}
