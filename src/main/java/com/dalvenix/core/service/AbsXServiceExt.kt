/*
 * Extension on AbsXService that logs the caller's class name, then starts block in GlobalScope
 * (main dispatcher by default) after an optional positive delay; the returned Job is the only
 * handle for cancelling it.
 */
package com.dalvenix.core.service

import com.dalvenix.core.log.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun AbsXService.launch(
    context: CoroutineContext = Dispatchers.Main,
    delayMillis: Long = 0,
    block: suspend CoroutineScope.() -> Unit
) : Job {
    Logger2.logWithTag(javaClass.simpleName,"launch a coroutineScope!")
    return GlobalScope.launch(context) {
        if (delayMillis>0) delay(delayMillis)
        block()
    }
}
