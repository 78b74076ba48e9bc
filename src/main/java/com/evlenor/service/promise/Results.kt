/*
 * Defines the result types Promise hands to its handlers, each tagged with a fixed code string. It
 * also has a helper that unwraps resolved data.
 */
package com.evlenor.service.promise

/**
 * Promise 的结果：成功带数据，取消、服务端错误、网络错误带提示
 */
object Results {
    class Normal<T>(val data: T?) : BaseResult("SUCCESS")

    class Cancel(msg: String = "") : BaseResult("CANCEL", msg)

    class ErrServer(msg: String) : BaseResult("ERR_SERVER", msg)

    class ErrNetwork(msg: String) : BaseResult("ERR_NETWORK", msg)

    // resolve 的数据：Normal 取其中数据，否则原样
    @JvmStatic
    fun <T> parseData(data: Any?): T? {
        /**
         * The cast is unchecked, so a wrong T fails only where the value is used. parseData of
         * Normal("a") gives "a", and a plain "a" is returned as it is.
         */
        @Suppress("UNCHECKED_CAST")
        return (if (data is Normal<*>) data.data else data) as T?
    }
}
