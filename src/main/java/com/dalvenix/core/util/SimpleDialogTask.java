package com.dalvenix.core.util;

/** A queued dialog shown on the top activity (DialogShowHelper). */
public abstract class SimpleDialogTask extends DialogShowHelper {
}
