/*
 * Adapts a Kotlin one-argument function into an Android click listener, passing each clicked view
 * to that function.
 */
package com.vellara.app.order.ui.order.message.ordermessage;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards clicks to a Kotlin function
final class LambdaClickListener implements View.OnClickListener {

   private final Function1 listener;

   LambdaClickListener(Function1 listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // The function's return value is checked, so a null result makes the click throw.
      Intrinsics.checkExpressionValueIsNotNull(listener.invoke(view), "invoke(...)");
   }
}
