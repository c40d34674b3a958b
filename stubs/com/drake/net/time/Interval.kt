// Stand-in for the Net library (com.drake.net): a timer ticking on the main thread, endless or counting to an end.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Ticks every [period] from [start] towards [end] (down when end < start), ending after the tick that reaches
 * [end]; the first tick comes after [initialDelay]. The subscribers get each value, the finish blocks the last.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0,
) {
    /** Endless: 0, 1, 2, … every [period]. */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(ENDLESS, period, unit, 0, initialDelay)

    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val tick = Runnable { onTick() }
    private var count = start
    private var running = false
    private var generation = 0
    private var nextTickAt = 0L
    private var pausedDelay = -1L // >= 0 while paused by onlyResumed
    private var resumedOwner: LifecycleOwner? = null

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }

    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }

    /** Stops when [owner] is destroyed. */
    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    /** Ticks only while [owner] is resumed: paused on pause, continued on resume. */
    fun onlyResumed(owner: LifecycleOwner) = apply {
        resumedOwner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_RESUME -> resume()
                else -> {}
            }
        })
    }

    /** (Re)starts from [start]. */
    fun start() = apply {
        stop()
        generation++
        count = start
        running = true
        val delay = unit.toMillis(initialDelay)
        val owner = resumedOwner
        if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) pausedDelay = delay
        else schedule(delay)
    }

    /** Ends without calling the finish blocks. */
    fun stop() {
        running = false
        pausedDelay = -1
        handler.removeCallbacks(tick)
    }

    private fun pause() {
        if (!running || pausedDelay >= 0) return
        pausedDelay = (nextTickAt - SystemClock.uptimeMillis()).coerceAtLeast(0)
        handler.removeCallbacks(tick)
    }

    private fun resume() {
        if (!running || pausedDelay < 0) return
        val delay = pausedDelay
        pausedDelay = -1
        schedule(delay)
    }

    private fun schedule(delay: Long) {
        nextTickAt = SystemClock.uptimeMillis() + delay
        handler.postDelayed(tick, delay)
    }

    private fun onTick() {
        val value = count
        val current = generation
        subscribers.toList().forEach { it(value) }
        if (!running || generation != current) return // stopped or restarted by a subscriber
        if (end != ENDLESS && value == end) {
            running = false
            finishers.toList().forEach { it(value) }
            return
        }
        count += if (end != ENDLESS && end < start) -1 else 1
        schedule(unit.toMillis(period))
    }

    private companion object {
        const val ENDLESS = -1L
    }
}
