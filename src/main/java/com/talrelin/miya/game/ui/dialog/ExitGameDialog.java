/*
 * Asks the user whether to leave the game and turns the answer into a suspending call. awaitChoice
 * stores a continuation and shows the dialog. The exit button then resumes it with true and the
 * continue button with false, and either one clears it and dismisses the dialog. isCancelable
 * returns false, which leaves the two buttons as the shown ways to resume the caller.
 */
package com.talrelin.miya.game.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.vellara.app.widgets.dialog.SimpleDialogHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function0;

public final class ExitGameDialog
  extends SimpleDialogHelper
{
  /**
   * Set by awaitChoice and cleared after the first button press. A second press then finds null
   * and does not resume the same coroutine twice.
   */
  private Continuation<? super Boolean> continuation;
  
  public ExitGameDialog(Activity activity)
  {
    super(activity);
  }
  
  @Override
  public View onCreateDialogView()
  {
    Activity activity = getActivity();
    ExitGameView exitGameView = new ExitGameView((Context)activity);
    exitGameView.setExitAction(new Function0<Unit>()
    {
      @Override
      public Unit invoke()
      {
        Continuation<? super Boolean> pending = ExitGameDialog.this.continuation;
        if (pending != null)
        {
          Boolean choice = Boolean.valueOf(true);
          // A successful Result is the value itself on the JVM.
          pending.resumeWith(choice);
        }
        ExitGameDialog.this.continuation = null;
        ExitGameDialog.this.dismiss();
        return Unit.INSTANCE;
      }
    });
    exitGameView.setContinueAction(new Function0<Unit>()
    {
      @Override
      public Unit invoke()
      {
        Continuation<? super Boolean> pending = ExitGameDialog.this.continuation;
        if (pending != null)
        {
          Boolean choice = Boolean.valueOf(false);
          // A successful Result is the value itself on the JVM.
          pending.resumeWith(choice);
        }
        ExitGameDialog.this.continuation = null;
        ExitGameDialog.this.dismiss();
        return Unit.INSTANCE;
      }
    });
    return (View)exitGameView;
  }
  
  @Override
  public boolean isCancelable()
  {
    return false;
  }
  
  /**
   * Shows the dialog and suspends until the user chooses to exit (true) or to continue (false).
   */
  public final Object awaitChoice(Continuation<? super Boolean> completion)
  {
    // Intercepting sends the resumption through the caller's dispatcher. SafeContinuation lets a
    // resume that happens before getOrThrow hand back the value directly.
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
    this.continuation = (Continuation)safeContinuation;
    show();
    // While no button has been pressed this is COROUTINE_SUSPENDED, which tells the caller to
    // suspend.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(completion);
    }
    return result;
  }
}
