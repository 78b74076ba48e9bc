package wg.lcy.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

/**
 * 拦截APIException：成功类型的异常转回onSuccess，
 * 其余异常分发到onApiError或onOtherError
 */
public class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Final so that every value reaches onSuccess with a null type.
     */
    @Override
    public final void onNext(T t) {
        onSuccess(t, null);
    }

    /**
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        // An APIException marked as success goes to onSuccess with null data and its type, not to
        // an error path. Any other failure calls onDefaultError first, then the specific handler.
        if (e instanceof APIException) {
            APIException exception = (APIException) e;
            if (exception.isSuccess()) {
                //兼容success和data类型不匹配
                onSuccess(null, exception.getType());
            } else {
                //用户在这里执行异常通用结束逻辑【无需加载数据的逻辑】，然后在onApiError
                onDefaultError(e);
                onApiError(exception);
            }
        } else {
            onDefaultError(e);
            onOtherError(e);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功回调
     *
     * @param t    api成功时候返回的数据,type == null可强制转换
     * @param type 当success == true ，data = null,当success == true ，不是data期待的时候
     */
    protected void onSuccess(T t, Type type) {

    }

    /**
     * 默认异常出现的时候返回，无需处理加载动画
     * 这里一般不做操作处理
     */
    protected void onDefaultError(Throwable e) {

    }

    /**
     * APIException出现的时候返回
     * <p> api异常返回的时候，需要重写这个方法来处理具体逻辑</p>
     *
     * @param e 异常
     */
    protected void onApiError(APIException e) {

    }

    /**
     * 非APIException出现的时候返回
     *
     * @param e other error
     */
    protected void onOtherError(Throwable e) {

    }
}
