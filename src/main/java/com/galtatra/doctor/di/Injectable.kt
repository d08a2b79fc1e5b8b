/*
 * Marker interface with no members, implemented by InjectableAppCompatActivity.
 */
package com.galtatra.doctor.di

interface Injectable
