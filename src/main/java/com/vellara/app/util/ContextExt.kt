/*
 * Helpers that start coroutines tied to the lifecycle of whatever component sits behind a Context.
 * launch finds a LifecycleOwner by walking the ContextWrapper chain, then starts the block in that
 * owner's lifecycleScope, wrapping it in a delay when one is asked for.
 */
package com.vellara.app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches [block] in the lifecycle scope of the owner behind this context,
 * optionally after [delayMillis]; returns null when no lifecycle owner is found.
 */
fun Context.launch(
  context: CoroutineContext = Dispatchers.Main,
  delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit
): Job? {
  val mOwner: LifecycleOwner? = findLifecycleOwner()
  return if (delayMillis == 0L) {
    mOwner?.lifecycleScope?.launch(context, CoroutineStart.DEFAULT, block)
  } else {
    mOwner?.lifecycleScope?.launch(context, CoroutineStart.DEFAULT) {
      delay(delayMillis)
      block()
    }
  }
}

private fun Context.findLifecycleOwner(): LifecycleOwner? {
  return when (this) {
    is LifecycleOwner -> {
      this
    }
    is ContextWrapper -> {
      // Recurses through wrapper layers until an owner or a non-wrapper context is reached, so a
      // plain application context yields null.
      baseContext.findLifecycleOwner()
    }
    else -> {
      null
    }
  }
}
