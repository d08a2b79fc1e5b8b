/*
 * String keys naming the exercise, food and general recommendation kinds.
 */
package com.galtatra.doctor.model.pregnacy

object RecommendationType{
    const val EXERCISE_RECOMMENDATION = "exercise"
    const val FOOD_RECOMMENDATION = "food"
    const val GENERAL_RECOMMENDATION = "general"
}
