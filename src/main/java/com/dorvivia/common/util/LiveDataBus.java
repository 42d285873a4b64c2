/*
 * A string-keyed event bus in which each key maps to one shared BusMutableLiveData. The channel is
 * created on first request and held by the singleton; no method removes it. Publishers and
 * subscribers reach the same channel by calling with() with the same key. Observers registered
 * through observe() skip the value that was set before they joined, which is done by reflecting
 * into LiveData's private dispatch and version fields.
 */
package com.dorvivia.common.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用 LiveData 实现的消息总线
 */
public class LiveDataBus {

    /**
     * Guarded by the synchronized with(); entries are only ever added.
     */
    private final Map<String, BusMutableLiveData<Object>> bus;
    public static final String TAG_LANGUAGE = "Language";
    public static final String TAG_CHANGE_DEVICE_TYPE = "change_device_type";

    private LiveDataBus() {
        bus = new HashMap<>();
    }

    private static final LiveDataBus liveDataBus = new LiveDataBus();

    public static LiveDataBus getInstance() {
        return liveDataBus;
    }

    /**
     * The type argument only fixes the generic type and is not checked; one key always returns the
     * same instance, so values posted under one type reach observers that cast them to another.
     */
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>());
        }
        return (BusMutableLiveData) bus.get(key);
    }

    public BusMutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }


    /**
     * 继承原有的LiveData, 修改观察逻辑
     *
     * @param <T>
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {

        /**
         * 监听消息,新添加的观察者不会收到添加前已发送的消息
         */
        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // Registered before the hook, because the wrapper that hook looks up exists only after
            // super.observe. A new observer then skips the value set before it joined.
            // observeForever is not overridden and still delivers that value.
            // Dispatch is held while registering so a started owner gets nothing before the hook.
            boolean held = holdDispatch(true);
            try {
                super.observe(owner, observer);
                hook(observer);
            } finally {
                // Only the call that took the hold releases it, so a dispatch already running on
                // an outer frame keeps its flag.
                if (!held) {
                    holdDispatch(false);
                }
            }
        }

        /**
         * Sets LiveData's private mDispatchingValue flag and returns its previous value. While it
         * is true, setValue skips dispatch and only marks mDispatchInvalidated, which is why
         * releasing clears that mark too. On reflection failure it logs the error and returns
         * false.
         */
        private boolean holdDispatch(boolean hold) {
            try {
                Field field_mDispatchingValue = LiveData.class.getDeclaredField("mDispatchingValue");
                field_mDispatchingValue.setAccessible(true);
                boolean held = field_mDispatchingValue.getBoolean(this);
                field_mDispatchingValue.setBoolean(this, hold);
                if (!hold) {
                    Field field_mDispatchInvalidated = LiveData.class.getDeclaredField("mDispatchInvalidated");
                    field_mDispatchInvalidated.setAccessible(true);
                    field_mDispatchInvalidated.setBoolean(this, false);
                }
                return held;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }


        /**
         * 让observer.version和LiveData.version 版本一致 ，因为同一个LiveData,在post的过程中，如果发现
         * observer.version != LiveData.version,那么回调 observer.onChange()
         * ，所以在observer第一次添加时让observer.version和LiveData.version版本一致，就不用回调onChange了
         * <p>
         * 所以这里的hook关键点在于 LiveData 的 mVersion和 observer的 mLastVersion
         */
        private void hook(Observer<? super T> observer) {
            try {
                //获取 LiveData 的 mObservers对象
                Class<LiveData> liveDataClass = LiveData.class;
                // mObservers is LiveData's internal map from observer to wrapper; its get returns
                // the map entry, not the value.
                Field field_mObservers = liveDataClass.getDeclaredField("mObservers");
                field_mObservers.setAccessible(true);
                Object obj_mObservers = field_mObservers.get(this);

                //获取 mObservers 的类
                Class<?> mObserversClass = obj_mObservers.getClass();
                //从 mObservers 中获取 ObserverWrapper
                Method method_get = mObserversClass.getDeclaredMethod("get", Object.class);
                method_get.setAccessible(true);
                Object entry = method_get.invoke(obj_mObservers, observer);

                //将entry转成ObserverWrapper
                Object observerWraper = null;
                if (entry != null && entry instanceof Map.Entry) {
                    observerWraper = ((Map.Entry) entry).getValue();
                }

                //将mLastVersion赋值为mVersion
                if (observerWraper == null) {
                    // No entry means super.observe did not register the observer, for example
                    // because the owner was already destroyed; the exception is caught below and
                    // only logged.
                    throw new NullPointerException("observerWraper is null");
                }
                // mLastVersion is declared on the wrapper's superclass, hence getSuperclass(). For
                // example, after two setValue calls mVersion is 1, and the new wrapper is raised
                // from -1 to 1, so nothing fires until the next set makes the version 2.
                Field field_mLastVersion = observerWraper.getClass().getSuperclass().getDeclaredField("mLastVersion");
                field_mLastVersion.setAccessible(true);
                Field field_mVersion = liveDataClass.getDeclaredField("mVersion");
                field_mVersion.setAccessible(true);
                Object mVersion = field_mVersion.get(this);

                field_mLastVersion.set(observerWraper, mVersion);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
