/*
 * Runtime-retained annotation whose value HttpFragment.layoutId reads as the fragment's layout id.
 */
package com.evlenor.tmh.base

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class Inflater(val value: Int)
