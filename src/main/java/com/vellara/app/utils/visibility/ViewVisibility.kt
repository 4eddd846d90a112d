/*
 * Visibility extensions returning Boolean, each handing the view to ViewUtils; hide uses
 * setInvisible, not setGone.
 */
@file:JvmName("ViewVisibilityKt")

package com.vellara.app.utils.visibility

import android.view.View
import com.vellara.app.utils.ViewUtils

/**
 * * describe:扩展可见相关
 **/

fun View.hide(): Boolean = ViewUtils.setInvisible(this)

fun View.gone(): Boolean = ViewUtils.setGone(this)

fun View.show(): Boolean = ViewUtils.setVisible(this)
