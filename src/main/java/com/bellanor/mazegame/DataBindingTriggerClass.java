/*
 * Declares an empty public class with no fields or methods.
 */
package com.bellanor.mazegame;

public class DataBindingTriggerClass {
}
