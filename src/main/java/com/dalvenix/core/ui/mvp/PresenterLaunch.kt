package com.dalvenix.core.ui.mvp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** A coroutine of the presenter's view's lifecycle, started after delay ms (BasePresenter.launch). */
fun BasePresenter<*>.launch(
    context: CoroutineContext = Dispatchers.Main,
    delay: Long = 0,
    block: suspend CoroutineScope.() -> Unit
): Job? = launch(context, delay, block)
