/*
 * Pairs a user name with a selection flag, both changeable after construction.
 */
package com.galtatra.doctor.model

 class UserModel(var isSelected: Boolean, var userName: String) {}
