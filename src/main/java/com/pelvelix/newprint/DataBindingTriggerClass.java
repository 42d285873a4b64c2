/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelvelix.newprint;

public class DataBindingTriggerClass {
}
