/*
 * Routes a finished result to a pending Promise that is looked up by a numeric id. handelResult
 * checks the result's success flag, then calls resolve with the data or reject with the whole
 * result. Both look the id up in sPromiseMap. The constructor only stores the given function in
 * mExec.
 */
package com.evlenor.service.promise;

import android.os.SystemClock;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

public class Promise2 {
    private Function<Promise2, Unit> mExec;
    private static final String TAG = "Promise2";
    private boolean mOnMainThread = false;

    private ExecutorService sThreadPool = Executors.newCachedThreadPool();
    private HashMap sPromiseMap = new HashMap<>();


    public Promise2(Function<Promise2, Unit> promiseCW){
        mExec = promiseCW;
    }

    /**
     * Set once per instance, at construction, from the monotonic clock since boot, measured in
     * nanoseconds.
     */
    Long id = SystemClock.elapsedRealtimeNanos();


    void handelResult(Results.Normal<Object> newResult) {
        if (newResult.isSuccessed()) {
            resolve(newResult.getId(), newResult.getData());
        } else {
            reject(newResult.getId(), newResult);
        }
    }

    /**
     * The id must already have a Promise entry in sPromiseMap, because the looked-up value is cast
     * and called directly.
     */
    void resolve(Long id, Object result) {
        ((Promise) sPromiseMap.get(id)).resolve(result);
    }

    void reject(Long id, BaseResult result) {
        ((Promise) sPromiseMap.get(id)).reject(result);
    }
}
