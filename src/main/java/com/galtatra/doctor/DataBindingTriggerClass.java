/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.galtatra.doctor;

public class DataBindingTriggerClass {
}
