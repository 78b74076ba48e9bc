/*
 * A single-use asynchronous result with chained callbacks. Callers register then and catch_
 * handlers, can ask for main-thread delivery, and then call exec, which runs the supplied function
 * with the promise itself. That function, or later code, settles the promise through resolve or
 * reject. keepAlive puts the promise into a shared map keyed by id so that code holding only the
 * id can settle it through the companion functions, and settling takes it out of the map again.
 */
package com.evlenor.service.promise

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 异步结果：exec 执行传入的函数，函数里 resolve(数据) 走 then，reject(结果) 走 catch_。
 * keepAlive 后可在别处按 id 用 Promise.resolve / Promise.reject 了结。
 */
class Promise(private val mExec: (Promise) -> Unit) {
    /**
     * The id is the elapsed-realtime nanosecond count at construction, and its only use is as the
     * key into the shared map.
     */
    val id: Long = SystemClock.elapsedRealtimeNanos()
    private var mThen: ((Any?) -> Unit)? = null
    private var mCatch: ((BaseResult) -> Unit)? = null
    private var mOnMainThread = false
    private var mDone = false

    /**
     * The handler that runs is whichever one is set when delivery happens. A handler set after
     * delivery is never called.
     */
    fun then(block: (Any?) -> Unit): Promise {
        mThen = block
        return this
    }

    fun catch_(block: (BaseResult) -> Unit): Promise {
        mCatch = block
        return this
    }

    // then、catch_ 在主线程回调
    fun onMainThread(): Promise {
        mOnMainThread = true
        return this
    }

    // 等待按 id 了结
    fun keepAlive() {
        synchronized(sPromiseMap) { sPromiseMap[id] = this }
    }

    fun exec() {
        try {
            mExec(this)
        } catch (e: Exception) {
            // An exception thrown while the function runs becomes an ErrServer rejection. If the
            // function had already settled the promise, that rejection is ignored.
            reject(Results.ErrServer(e.message ?: ""))
        }
    }

    fun resolve(data: Any?) {
        // Only the first resolve or reject has any effect.
        if (settle()) post { mThen?.invoke(data) }
    }

    fun reject(result: BaseResult) {
        if (settle()) post { mCatch?.invoke(result) }
    }

    // 只了结一次
    private fun settle(): Boolean {
        synchronized(sPromiseMap) {
            if (mDone) return false
            mDone = true
            // Settling removes a kept-alive promise from the map, so later lookups by its id find
            // nothing.
            sPromiseMap.remove(id)
            return true
        }
    }

    private fun post(block: () -> Unit) {
        // When main-thread delivery wasn't requested, or the caller is already on the main thread,
        // the handler runs right away on the calling thread.
        if (mOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(block)
        } else {
            block()
        }
    }

    companion object {
        private val sPromiseMap = HashMap<Long, Promise>()

        @JvmStatic
        @JvmOverloads
        fun resolve(id: Long, data: Any? = null) {
            // The lookup happens under the lock, but settling runs outside it. An unknown or
            // already settled id does nothing.
            synchronized(sPromiseMap) { sPromiseMap[id] }?.resolve(data)
        }

        @JvmStatic
        fun reject(id: Long, result: BaseResult) {
            synchronized(sPromiseMap) { sPromiseMap[id] }?.reject(result)
        }
    }
}
