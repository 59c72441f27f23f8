package com.tornenor.wty;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. A new subscriber first gets the latest event of its type, and every event
 * is delivered by a later main-thread task, so a fragment subscribing in onCreate has its views.
 */
public class UiEventBus {

    private static final UiEventBus INSTANCE = new UiEventBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private final Map<Class<?>, Object> latest = new ConcurrentHashMap<>();

    private final Scheduler mainThread = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    public static UiEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        latest.put(event.getClass(), event);
        subject.onNext(event);
    }

    public <T> Observable<T> toStream(Class<T> type) {
        Observable<T> stream = subject.ofType(type);
        Object last = latest.get(type);
        if (last != null) {
            stream = stream.startWith(type.cast(last));
        }
        return stream.observeOn(mainThread);
    }
}
