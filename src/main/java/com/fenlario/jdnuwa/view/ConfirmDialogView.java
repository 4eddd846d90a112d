/*
 * Builds the install prompt from its layout and wires the close text and the OK button to two
 * callbacks that the owner sets afterwards; setData fills in the title, the note and the box.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualara.nuwa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Install prompt for a module: its title, a note and a box, with cancel and OK actions; each calls
 * its callback, or does nothing when none is set.
 */
public final class ConfirmDialogView extends FrameLayout {
  private Function0<Unit> onCancelClick;
  private Function0<Unit> onOkClick;

  public ConfirmDialogView(Context context) {
    super(context);
    // With attachToRoot true the layout's root becomes this view's child, so the ids below are
    // found inside it.
    LayoutInflater.from(context).inflate(R.layout.nuwa_confirm_dialog_view, this, true);
    findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The field is read at click time, so a callback set after construction, or replaced
        // later, still applies; null makes the tap do nothing.
        if (onCancelClick != null) {
          onCancelClick.invoke();
        }
      }
    });
    findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onOkClick != null) {
          onOkClick.invoke();
        }
      }
    });
  }

  public final void setOnCancelClick(Function0<Unit> listener) {
    this.onCancelClick = listener;
  }

  public final void setOnOkClick(Function0<Unit> listener) {
    this.onOkClick = listener;
  }

  /**
   * Can be called again to show another module; each call looks up the three views afresh.
   */
  public final void setData(String title, String content, boolean checked) {
    ((TextView) findViewById(R.id.txt_title)).setText(title);
    ((TextView) findViewById(R.id.txt_content)).setText(content);
    ((CheckBox) findViewById(R.id.cb_checked)).setChecked(checked);
  }
}
