/*
 * Builds a Transformer that subscribes to an Observable on the io scheduler and delivers its
 * emissions on the Android main thread.
 */
package com.soltebex.txutils.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 线程切换
 */
public class RxUtils {

    /**
     * 在 io 线程执行，在主线程回调：observable.compose(RxUtils.applySchedulers())
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn decides where the source starts its work. observeOn then moves each
                // emission to the main thread, so operators chained after compose run there too.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
