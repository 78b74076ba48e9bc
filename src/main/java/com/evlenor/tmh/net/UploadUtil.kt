/*
 * Uploads a local file as a multipart form, together with extra form fields, in two styles. The
 * callback style shows a progress dialog, can compress the file first, and queues the request. It
 * returns the raw JSON text through a BiConsumer, and failures go to the HttpResult's otherError
 * unless that object is destroyed. The reactive style builds and runs the request inside an
 * Observable on the io scheduler. It unwraps a Response envelope whose ret must be "0" and
 * delivers the parsed package on the main thread. Both styles use putParameter for the alternating
 * key/value fields and take their client from RetrofitUtils.
 */
package com.evlenor.tmh.net

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.android.util.UIUtil
import com.cloudwise.agent.app.mobile.events.MobileDispatcher
import com.cloudwise.agent.app.mobile.okhttp3.Okhttp3Injector
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import wg.lcy.http.APIException
import wg.lcy.http.RetrofitUtils
import wg.lhw.gallery.compress.LCompress

object UploadUtil {

    /**
     * Convenience overload that passes null headers to the full variant.
     */
    @JvmStatic
    fun uploadFile(
        obj: HttpResult,
        url: String,
        f: File,
        zip: Boolean,
        callback: BiConsumer<String>?,
        vararg parameters: Any?
    ) {
        uploadFile(obj, url, f, zip, callback, null, *parameters)
    }

    /**
     * The progress dialog is shown first, so the Activity success and error paths can dismiss it
     * later on the UI thread. The form fields are added to the builder before the file part.
     */
    @JvmStatic
    fun uploadFile(
        obj: HttpResult,
        url: String,
        f: File,
        zip: Boolean,
        callback: BiConsumer<String>?,
        headers: Map<String, String>?,
        vararg parameters: Any?
    ) {
        UIUtil.showProgressDialog(obj.context, null)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        putParameter(parameters, builder)
        isZipUpload(obj, url, f, callback, builder, zip, headers)
    }

    /**
     * With zip true, the file sent is a new File at the path returned by LCompress.compress(500,
     * ...). That compressed file, not the original, is then what the callback and the error tag
     * receive.
     */
    private fun isZipUpload(
        obj: HttpResult?,
        url: String?,
        f: File,
        callback: BiConsumer<String>?,
        builder: MultipartBody.Builder,
        zip: Boolean,
        headers: Map<String, String>?
    ) {
        if (zip) {
            val s: String = LCompress.compress(500, f.absolutePath)
            upload(
                obj,
                url,
                File(s),
                callback,
                builder,
                headers
            )
        } else {
            upload(
                obj,
                url,
                f,
                callback,
                builder,
                headers
            )
        }
    }

    /**
     * The file part is named "file", and its filename is URL-encoded as UTF-8, so "a b.jpg" is
     * sent as "a+b.jpg". Caller headers are applied last with header(), which replaces any earlier
     * value under the same name.
     */
    private fun upload(
        obj: HttpResult?,
        url: String?,
        f: File,
        callback: BiConsumer<String>?,
        builder: MultipartBody.Builder,
        headers: Map<String, String>?
    ) {
        val client =
            RetrofitUtils.getInstance().client
        val body = RequestBody.create(
            MediaType.parse('m'.toString() + "ultipart/" + "form-data"), f
        )
        val requestBody: RequestBody = builder.addFormDataPart(
            "file",
            URLEncoder.encode(f.name, "UTF-8"), body
        ).build()
        val requestBuilder = Request.Builder()
            .url(url)
            .header("UPLOAD", "UPLOAD")
            .post(requestBody)
            .addHeader('m'.toString() + "ultipart", "form-data")
        if (headers != null) {
            for ((key, value) in headers) {
                requestBuilder.header(key, value)
            }
        }
        val request = requestBuilder.build()
        Okhttp3Injector.newCall(client, request)
            .enqueue(object : Callback {
                // Without an Activity there is no UI thread to post to, so the IOException goes
                // straight to error on the thread running this callback.
                override fun onFailure(call: Call, e: IOException) {
                    // On an Activity, the dialog is dismissed and the IOException reported on the
                    // UI thread.
                    val context = obj?.context
                    if (context is Activity) {
                        context.runOnUiThread {
                            UIUtil.dismissProgressDialog()
                            error(e, obj, f)
                        }
                    } else {
                        error(e, obj, f)
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body()
                    if (null != body) {
                        // string() consumes the body, so the text is read once and reused for both
                        // the check and the callback.
                        val json = body.string()
                        // only JSON objects or arrays count as a valid answer
                        if (json.indexOf("{") != 0 && json.indexOf(
                                "["
                            ) != 0
                        ) {
                            error(obj, f)
                        } else {
                            // A valid answer reaches the callback only while obj is non-null and
                            // not destroyed; otherwise it is dropped with nothing reported.
                            if (null != obj) {
                                if (!obj.isDestroyed) {
                                    if (obj.context is Activity) {
                                        (obj.context as Activity).runOnUiThread {
                                            MobileDispatcher.CloudwiseThreadStart()
                                            UIUtil.dismissProgressDialog()
                                            callback?.accept(json, f)
                                            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")
                                        }
                                    } else {
                                        // Here the callback runs on the thread running this
                                        // callback, not the UI thread.
                                        callback?.accept(json, f)
                                    }
                                }
                            }
                        }
                    } else {
                        error(obj, f)
                    }
                }
            })
    }

    /**
     * The file at path is always compressed with 500 before upload. Both result and error handling
     * happen in doOnNext and doOnError, and the returned Disposable can cancel the work.
     */
    @JvmStatic
    fun <T : Any?> newUploadFile(
        url: String,
        path: String,
        former: LifecycleTransformer<T>?,
        type: TypeReference<T>,
        callback: BiConsumer<T>,
        error: Action? = null,
        vararg parameters: Any?
    ): Disposable {
        val observable = Observable.create(ObservableOnSubscribe<T> { emitter ->
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            putParameter(parameters, builder)
            val s: String = LCompress.compress(500, path)
            putFile(File(s), builder)
            val request: Request = Request.Builder().url(url)
                .header("UPLOAD", "UPLOAD")
                .post(builder.build())
                .addHeader('m'.toString() + "ultipart", "form-data")
                .build()
            // execute() blocks, which the io scheduler allows. An exception thrown here is outside
            // the try, but Observable.create catches it and passes it to onError, so it also
            // reaches the error action.
            val response: Response = Okhttp3Injector.newCall(
                                    RetrofitUtils.getInstance().client, request).execute()
            try {
                val body = response.body()
                val o: com.evlenor.model.Response = JSON.parseObject(
                    body?.string(),
                    com.evlenor.model.Response::class.java
                )
                // Any ret other than "0" raises an error, so the error action runs.
                if ("0" == o.ret) {
                    val data = o.getPackage()
                    // ret "0" with an empty package is treated as success with no data, marked by
                    // APIException(true, ...).
                    if (TextUtils.isEmpty(data)) {
                        emitter.onError(APIException(true, null))
                    } else {
                        val t = JSON.parseObject<T>(data, type.type)
                        emitter.onNext(t!!)
                    }
                } else {
                    emitter.onError(APIException(false, null))
                }
            } catch (e: Exception) {
                // Parse failures and null bodies are rewrapped, keeping only the message, so they
                // take the error action path.
                emitter.onError(Exception(e.message))
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer<T> { o -> callback.accept(o, null) })
            .doOnError {
                // For example, ret "0" with an empty package calls callback(null, null), while ret
                // "1" runs the optional error action.
                if (it is APIException && it.isSuccess) {
                    callback.accept(null, null)
                } else {
                    error?.run()
                }
            }
        // When a lifecycle transformer is given, the stream is composed with it. The empty onError
        // consumer keeps RxJava from treating errors already handled in doOnError as
        // undeliverable.
        return (former?.let { observable.compose(it) } ?: observable).subscribe({ }, { })
    }

    /**
     * If UTF-8 encoding is unsupported, the filename falls back to the current time in
     * milliseconds plus ".image.jpg".
     */
    private fun putFile(
        f: File,
        builder: MultipartBody.Builder
    ) {
        val body =
            RequestBody.create(MediaType.parse('m'.toString() + "ultipart/" + "form-data"), f)
        try {
            builder.addFormDataPart(
                "file",
                URLEncoder.encode(f.name, "UTF-8"), body
            )
        } catch (e: UnsupportedEncodingException) {
            builder.addFormDataPart(
                "file",
                System.currentTimeMillis().toString() + ".image.jpg", body
            )
        }
    }

    // parameters are alternating key/value pairs; a trailing key without value is skipped
    private fun putParameter(
        parameters: Array<out Any?>,
        builder: MultipartBody.Builder
    ) {
        if (parameters.isNotEmpty()) {
            var i = 0
            val len = parameters.size
            while (i < len) {
                // Keys and values are turned into strings, so a null value is sent as "null". For
                // example, ("uid", 7, "type") adds uid=7 only.
                val key = "${parameters[i]}"
                if (i + 1 < len) builder.addFormDataPart(key, parameters[i + 1].toString() + "")
                i += 2
            }
        }
    }

    /**
     * On an Activity, the dialog is dismissed on the UI thread before the failure is reported; in
     * both branches the failure is passed on with a null exception and the file as tag.
     */
    fun error(
        obj: HttpResult?,
        f: File?
    ) {
        if (obj!!.context is Activity) {
            (obj.context as Activity).runOnUiThread {
                MobileDispatcher.CloudwiseThreadStart()
                UIUtil.dismissProgressDialog()
                error(
                    null,
                    obj,
                    f
                )
                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")
            }
        } else {
            error(
                null,
                obj,
                f
            )
        }
    }

    /**
     * The tag is forwarded unchanged to otherError. Nothing is reported when obj is null or
     * already destroyed.
     */
    fun error(
        e: Exception?,
        obj: HttpResult?,
        tag: Any?
    ) {
        if (obj != null) {
            if (!obj.isDestroyed) {
                obj.otherError(e, tag)
            }
        }
    }
}
