/*
 * Maps each blog filter option to the string value it carries.
 */
package com.galtatra.doctor.viewModel

enum class BlogType(val type: String) {
    ALL("all"),
    MY_SPECIALITY("your"),
    OTHER("other")
}
