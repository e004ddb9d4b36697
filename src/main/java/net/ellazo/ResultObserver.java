/*
 * RxJava observer for responses wrapped in HttpResult. onNext calls onSuccess with the unwrapped
 * data, or onFailure with the server code and message, and then onFinish. Stream errors reach
 * onFailure with code -1 and then onFinish(false). Subscribe and complete events are only logged.
 */
package net.ellazo;

import com.dalbelia.basemodule.mode.HttpResult;

import app.storage2.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 流封装（不需要修改）
 */
public abstract class ResultObserver<T> implements Observer<HttpResult<T>> {

    /**
     * 成功时回调
     */
    public abstract void onSuccess(T t);

    /**
     * 失败时回调
     */
    public abstract void onFailure(int code, Throwable e);

    /**
     * 完成时回调
     * <p>
     * true  请求是成功的
     * <p>
     * false 请求是失败的
     */
    public void onFinish(boolean isSuccess) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.silence("Observer --> onSubscribe");
    }

    @Override
    public void onNext(HttpResult<T> value) {
        LogUtils.silence("Observer --> onNext");
        if (value.isSuccess()) {
            onSuccess(value.getData());
        } else {
            // The server message is wrapped in a plain Throwable so both failure paths share one
            // callback signature.
            onFailure(value.getCode(), new Throwable(value.getMsg()));
        }
        onFinish(value.isSuccess());
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.silence("Observer --> onError");
        e.printStackTrace();
        onFailure(-1, e);
        onFinish(false);
    }

    @Override
    public void onComplete() {
        LogUtils.silence("Observer --> onComplete");
    }
}
