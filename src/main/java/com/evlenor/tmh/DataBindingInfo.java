/*
 * Declares an empty public class DataBindingInfo with no members.
 */
package com.evlenor.tmh;

public class DataBindingInfo {
}
