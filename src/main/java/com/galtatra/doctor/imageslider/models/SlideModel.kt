package com.galtatra.doctor.imageslider.models

/**
 * One slide of an ImageSlider. A null URL shows an empty slide.
 */
class SlideModel(val imageUrl: String?)
