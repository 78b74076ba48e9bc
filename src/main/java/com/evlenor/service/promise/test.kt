/*
 * Wraps a single RxJava Function from Promise to Unit, held read-only as mExec.
 */
package com.evlenor.service.promise

import io.reactivex.functions.Function

class test (val mExec : Function<Promise, Unit>)
