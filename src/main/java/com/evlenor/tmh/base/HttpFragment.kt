/*
 * Base fragment that builds its view from a layout id and supplies an RxLifecycle transformer that
 * ends streams at DESTROY. onCreateView resolves the id from the Inflater annotation and inflates
 * through the overridable loadContentView; onViewCreated then hands the finished view to onView
 * for subclasses.
 */
package com.evlenor.tmh.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlenor.tmh.net.HttpResult
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment

open class HttpFragment : RxFragment(), HttpResult {
    /**
     * Returns isDetached, so this is true once the fragment is detached, not only after onDestroy.
     */
    override fun isDestroyed(): Boolean = isDetached

    override fun <T> getFormer(): LifecycleTransformer<T> {
        return bindUntilEvent(FragmentEvent.DESTROY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An already created view is reused, and a layout id of 0 leaves the view null, so nothing
        // is shown.
        var view = view

        if (view == null) {
            val layoutId = layoutId()
            if (layoutId != 0) view = loadContentView(layoutId, inflater, container)
        }

        // A reused view may still sit in its old container, and adding a view that already has a
        // parent throws, so it is removed first.
        val parent = view?.parent as? ViewGroup

        if (parent != null && view != null) {
            parent.removeView(view)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //给一份view
        onView(view)
    }

    protected open fun layoutId(): Int {
        // Reads Inflater from the runtime subclass; with no annotation the id is 0.
        val inflater = this.javaClass.getAnnotation(Inflater::class.java)
        return inflater?.value ?: 0
    }

    /**
     * 加载View
     * 如果这个Fragment是用DataBinding来加载的Layout
     * 重新复写此方法就可以将inflate(inflater, layoutId(), container, false)返回的view替换掉
     */
    protected open fun loadContentView(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    open fun attr() {

    }

    /**
     * Fragment中的任何操作必须等这个方法执行以后进行
     * 比如findViewById
     */
    protected open fun onView(v: View) {}
}
