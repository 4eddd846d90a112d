package com.dalvenix.core.ui.baseview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay as wait
import kotlinx.coroutines.launch as start

/**
 * Starts the block (after delay ms) in the owner's lifecycle scope, or in GlobalScope when there
 * is no owner; null when it cannot start.
 */
internal fun launchIn(
    owner: LifecycleOwner?,
    context: CoroutineContext,
    delay: Long,
    block: suspend CoroutineScope.() -> Unit
): Job? {
    return try {
        val scope = owner?.lifecycleScope ?: GlobalScope
        scope.start(context) {
            if (delay > 0) wait(delay)
            block()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** A coroutine tied to the fragment's lifecycle. */
fun Fragment.launch(
    context: CoroutineContext = Dispatchers.Main,
    delay: Long = 0,
    block: suspend CoroutineScope.() -> Unit
): Job? = launchIn(this, context, delay, block)

/** A coroutine tied to the lifecycle of the activity or fragment that shows the view. */
fun View.launch(
    context: CoroutineContext = Dispatchers.Main,
    delay: Long = 0,
    block: suspend CoroutineScope.() -> Unit
): Job? = launchIn(getContext()?.let { LifecycleOwnerFinder.instance.findLifecycleOwner(it) }, context, delay, block)
