package com.pelritec.commune.utils

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * @Description: 页面间事件总线，按 key 取同一个 LiveData，发送和接收的数据都是 Bundle
 * 使用：LiveDataBus.with(key).value = Bundle()；LiveDataBus.with(key).observe(owner) { bundle -> }
 * 事件不粘性：观察者只收到注册之后发送的事件。
 * key：event_article_like、event_article_delete、event_change_follow_state、
 * event_comment_join_or_quit、event_open_commune_main、MemberConstants.event_update_mine_data
 */
object LiveDataBus {

    private val bus = HashMap<String, BusMutableLiveData<Bundle>>()

    @Synchronized
    fun with(key: String): BusMutableLiveData<Bundle> = bus.getOrPut(key) { BusMutableLiveData() }
}

/**
 * 只把注册之后设置的值分发给观察者的 MutableLiveData
 */
class BusMutableLiveData<T> : MutableLiveData<T>() {

    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // Called with a wrapper, e.g. by LiveData itself when the owner is destroyed.
            wrappers.entries.firstOrNull { it.value == observer }?.let { wrappers.remove(it.key) }
            super.removeObserver(observer)
        }
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        wrappers[observer]?.let { return it }
        // LiveData hands its current value to a new observer once it becomes active; that value
        // was sent before the observer registered, so it is skipped. setValue is not overridden
        // here: a Kotlin override would turn the synthetic property `value` read-only for callers.
        var staleValue: Any? = value
        val wrapper = Observer<T> { newValue ->
            val stale = staleValue != null && newValue === staleValue
            staleValue = null
            if (!stale) observer.onChanged(newValue)
        }
        wrappers[observer] = wrapper
        return wrapper
    }
}
