/*
 * Runs RxJava observables from Retrofit services with work on the io scheduler and results
 * delivered on the Android main thread, optionally bound to a lifecycle transformer, and sends
 * each outcome to an HttpResult host. The private request overload does the main work: it shows a
 * progress dialog on subscribe, dismisses it on each outcome, and ignores outcomes once the host
 * reports isDestroyed. post and postByBody build the URL from one of two base addresses chosen by
 * UtilTools.isWD(), receive the body as a String, and convert it to T with Gson using the caller's
 * Type. API errors with ret 10012, 10015, 10016, 10017 or 10018 are handled here and never reach
 * the host's apiError.
 */
package com.evlenor.tmh.net

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.android.util.OnDialogListener
import com.android.util.SharedPreferenceUtils
import com.android.util.UIUtil
import com.android.view.HDialog
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.MyApplication
import com.evlenor.frame.Url
import com.evlenor.model.User
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.tmh.R
import com.evlenor.tmh.net.service.Api
import com.evlenor.view.CustomfloatDialog
import com.google.gson.Gson
import com.lidroid.xutils.JsonUtil
import com.lidroid.xutils.util.LogUtils
import com.trello.rxlifecycle2.LifecycleTransformer
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.HashMap
import wg.lcy.http.APIException
import wg.lcy.http.MyObserver
import wg.lcy.http.RetrofitUtils

object RetrofitRequest {

    /**
     * Shorthand overload that always requests the progress dialog.
     */
    @JvmStatic
    fun <T> request(obj: HttpResult, observable: Observable<T>, tag: Any?, former: LifecycleTransformer<T>?, callback: BiConsumer<T>?) {
        request(obj, observable, true, tag, former, callback)
    }

    /**
     * Passes 0 as frequency to the private overload.
     */
    @JvmStatic
    fun <T> request(obj: HttpResult, observable: Observable<T>, progress: Boolean, tag: Any?, former: LifecycleTransformer<T>?, callback: BiConsumer<T>?) {
        request(obj, observable, progress, 0, tag, former, callback)
    }

    private fun <T> request(obj: HttpResult, observable: Observable<T>, progress: Boolean, frequency: Int, tag: Any?, former: LifecycleTransformer<T>?,
                            callback: BiConsumer<T>?) {
        getObservable(observable, former)
                .subscribe(object : MyObserver<T>() {
                    override fun onSubscribe(d: Disposable) {
                        // The dialog is shown only when a progress dialog is requested and the
                        // host has a context.
                        if (progress && obj.context != null) {
                            UIUtil.showProgressDialog(obj.context, null)
                        }
                    }

                    override fun onSuccess(result: T?, type: Type?) {
                        LogUtils.i("zzzzzrequest_result=" + result)
                        Log.d("TAG", "成功加入门店kotlin:" + result)
                        // Outcomes that arrive after the host is destroyed are ignored, including
                        // the dialog dismissal, so the callback never runs on a destroyed host.
                        if (!obj.isDestroyed) {
                            if (progress) {
                                UIUtil.dismissProgressDialog()
                            }
                            callback?.accept(result, tag)
                        }
                    }

                    override fun onApiError(api: APIException?) {
                        LogUtils.i("zzzzHttpResult=" + obj)
                        LogUtils.i("zzzzHttpResult_tag=" + tag)
                        LogUtils.i("zzzzzrequest_APIException=" + api?.err)
                        if (!obj.isDestroyed) {
                            if (progress) {
                                UIUtil.dismissProgressDialog()
                            }
                            Log.d("TAG", "成功加入门店kotlin:" + api?.ret)
                            // Both of these codes go to goLogin, which always ends in
                            // User.logout().
                            if (api?.ret == 10012 || api?.ret == 10015) {
                                goLogin(obj, api)
                            } else if (api?.ret == 10017) {
                                // Posts the string event "finishRefresh" to EventBus before the
                                // dialog is built, and any exception while building the dialog is
                                // ignored.
                                EventBus.getDefault().post("finishRefresh")
                                try {
                                    CustomfloatDialog.lauchDialog(obj.context, obj.context.resources.getString(R.string.rCompanyTips),
                                            obj.context.resources.getString(R.string.rCompanyContent),
                                            obj.context.resources.getString(R.string.confirm),
                                            "", false, true)
                                } catch (e: Exception) {
                                }
                            } else if (api?.ret == 10016) {
                                // Works like the 10017 branch with different strings, except that
                                // the event post is inside the try and a failure is shown as an
                                // info message and logged.
                                try {
                                    EventBus.getDefault().post("finishRefresh")
                                    CustomfloatDialog.lauchDialog(obj.context, obj.context.resources.getString(R.string.aCompanyTips),
                                            obj.context.resources.getString(R.string.aCompanyContent),
                                            obj.context.resources.getString(R.string.confirm),
                                            "", false, true)
                                } catch (e: Exception) {
                                    UIUtil.showInfo(MyApplication.ctx, e.toString())
                                    Log.e("TAG", "对话框异常：" + e, e)
                                }
                            } else if (api?.ret == 10018) {
                                // Fetch the company info and store the response as the cached user data
                                val map = HashMap<String, String>()
                                // With no logged-in user, the request is sent with an empty
                                // UserId.
                                var userID = if (User.getUser() != null) User.getUser().userID else ""
                                map.put("UserId", userID)
                                BGYVolley.startRequest(MyApplication.ctx, false, Url.saleInterface_wd + "/ApplyCompanyInfo", map, Response.Listener<String> { response ->
                                    // Only a successful answer with a package replaces the
                                    // cached "user" preference; an error answer or a failed
                                    // request leaves it unchanged.
                                    if (response != null && "0" == JsonUtil.jsonToObject<com.android.model.Response>(response, com.android.model.Response::class.java)?.ret) {
                                        HouseService2.getPackage(response)?.let { SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", it) }
                                    }
                                }, Response.ErrorListener {  })
                            } else {
                                // Any other code, including a null exception, goes to the host
                                // with the caller's tag.
                                obj.apiError(api, tag)
                            }
                        }
                    }

                    override fun onOtherError(e: Throwable?) {
                        LogUtils.i("zzzzzrequest_Throwable=" + e)
                        Log.d("TAG", "成功加入门店kotlin_Throwable:" + e)
                        if (!obj.isDestroyed) {
                            if (progress) {
                                UIUtil.dismissProgressDialog()
                            }
                            // Errors that MyObserver reports as something other than an
                            // APIException end here and go to the host with the caller's tag.
                            obj.otherError(e, tag)
                        }
                    }
                })
    }

    /**
     * This overload only sets the threads: there is no progress dialog, no lifecycle binding and
     * no destroyed check, so the caller's observer handles every outcome.
     */
    fun <T> request(observable: Observable<T>, callback: MyObserver<T>) {
        getObservable(observable, null).subscribe(callback)
    }

    @JvmStatic
    fun <T> post(obj: HttpResult, url: String, progress: Boolean, tag: Any?, type: Type, callback: BiConsumer<T>?, vararg params: Any?) {
        // Example: when isWD() is false and url is "a/b", the request goes to Url.saleInterface +
        // "/a/b".
        val url2 = ((if (UtilTools.isWD()) Url.saleInterface_wd else Url.saleInterface) + "/" + url)
        val mHashMap2 = HashMap<String, Any>()
        var i = 0
        // params holds alternating keys and values; null values are skipped
        while (i < params.size) {
            // Example: params ("id", 5, "name", null) produce the map {id=5}. Keys are turned into
            // strings with toString().
            val value = params[i].toString()
            val param = params[i + 1]
            if (param != null) {
                mHashMap2.put(value, param)
            }
            i += 2
        }
        val observable = RetrofitUtils.getService(Api::class.java).post(url2, mHashMap2)
        // The service returns the raw body as a String. It is converted to T only after onSuccess
        // has passed the destroyed check.
        request(obj, observable, progress, 0, tag, obj.getFormer(), object : BiConsumer<String> {
            override fun accept(t: String?, u: Any?) {
                // An empty or null body reaches the callback as null and is not passed to Gson.
                if (!TextUtils.isEmpty(t)) {
                    callback?.accept(Gson().fromJson<T>(t, type), u)
                } else {
                    callback?.accept(null, u)
                }
            }
        })
    }

    @JvmStatic
    fun <T> postByBody(obj: HttpResult, url: String, progress: Boolean, tag: Any?, type: Type, body: Any, callback: BiConsumer<T>?) {
        val url2 = ((if (UtilTools.isWD()) Url.saleInterface_wd else Url.saleInterface) + "/" + url)

        // The body object is passed to Api.postBody unchanged, and no key/value map is built.
        val observable = RetrofitUtils.getService(Api::class.java).postBody(url2, body)

        request(obj, observable, progress, 0, tag, obj.getFormer(), object : BiConsumer<String> {
            override fun accept(t: String?, u: Any?) {
                if (!TextUtils.isEmpty(t)) {
                    callback?.accept(Gson().fromJson<T>(t, type), u)
                } else {
                    callback?.accept(null, u)
                }
            }
        })
    }

    private fun <T> getObservable(observable: Observable<T>, former: LifecycleTransformer<T>?): Observable<T> {
        // Work runs on the io scheduler and results come back on the main thread, which the dialog
        // and callback calls depend on.
        var temp = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        if (former != null) {
            // The lifecycle transformer is applied last, so when the host's lifecycle disposes the
            // stream, the main-thread callbacks stop as well.
            temp = temp.compose(former)
        }
        return temp
    }

    /**
     * For an Activity context, an alert with one button shows the error text and logs out when the
     * button is chosen. For any other context, or none, it shows a toast and logs out at once.
     */
    internal fun goLogin(obj: HttpResult?, api: APIException?) {
        val context = obj?.context
        if (context is Activity) {
            // The dialog is cached on the decor view so only one is shown per window
            var dialog = context.window.decorView.getTag(R.id.tag) as? HDialog
            if (dialog == null) {
                // Locks on the class object of the host.
                synchronized(obj!!.javaClass) {
                    if (dialog == null) {
                        dialog = HDialog(context, null, api?.err.toString(), null, null, arrayOf<String>(context.getString(R.string.pub_ok)), HDialog.Style.Alert, object : OnDialogListener() {
                            override fun onSelect(position: Int) {
                                // Clearing the tag lets a later login error build a new dialog for
                                // this window.
                                context.window.decorView.setTag(R.id.tag, null)
                                User.logout()
                            }
                        })
                        dialog!!.setCanceledOnTouchOutside(false)
                        context.window.decorView.setTag(R.id.tag, dialog)
                    }
                }
            }
            // A dialog already cached on the window is shown again, so no second dialog is stacked
            // on it.
            dialog?.show()
        } else {
            UIUtil.showToast(MyApplication.ctx, api?.err.toString())
            User.logout()
        }
    }
}
