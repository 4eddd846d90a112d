/*
 * An update prompt view that inflates its layout into itself. bind fills a version line and a
 * message. Clicks on the close text and the OK button are reported through two optional callbacks.
 * Child views are found once and kept in a lazily created map keyed by id.
 */
package com.fenlario.jdnuwa.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualara.nuwa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class UpdateDialog extends FrameLayout {
  private HashMap _$_findViewCache;
  /**
   * The callbacks are read at click time, so they can be set or replaced after construction. A
   * null callback makes the click do nothing.
   */
  private Function0<Unit> onCancelClick;
  private Function0<Unit> onOkClick;

  public final Function0<Unit> getOnCancelClick() {
    return this.onCancelClick;
  }

  public final void setOnCancelClick(Function0<Unit> listener) {
    this.onCancelClick = listener;
  }

  public final Function0<Unit> getOnOkClick() {
    return this.onOkClick;
  }

  public final void setOnOkClick(Function0<Unit> listener) {
    this.onOkClick = listener;
  }

  public UpdateDialog(Context context) {
    this(context, null);
  }

  public UpdateDialog(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public UpdateDialog(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // Attaching to this view makes the layout's views children of the dialog, which the id lookups
    // below depend on.
    LayoutInflater.from(context).inflate(R.layout.update_dialog, (ViewGroup) this, true);
    ((TextView) _$_findCachedViewById(R.id.txt_close)).setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        Function0<Unit> onCancelClick = UpdateDialog.this.getOnCancelClick();
        if (onCancelClick != null) {
          Unit invoke = onCancelClick.invoke();
        }
      }
    });
    ((GradientButton) _$_findCachedViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        Function0<Unit> onOkClick = UpdateDialog.this.getOnOkClick();
        if (onOkClick != null) {
          Unit invoke = onOkClick.invoke();
        }
      }
    });
  }

  public final void bind(String content, String newVersion, boolean hideClose) {
    // Hiding the close text also hides the interval view. Passing false never makes them visible
    // again.
    if (hideClose) {
      TextView textView = (TextView) _$_findCachedViewById(R.id.txt_close);
      textView.setVisibility(View.GONE);
      View intervalView = _$_findCachedViewById(R.id.viewInterval);
      intervalView.setVisibility(View.GONE);
    }
    // A null or empty version hides the version line rather than showing blank text.
    if (newVersion != null) {
      CharSequence charSequence = newVersion;
      if (charSequence.length() > 0) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_new_version);
        textView.setText(charSequence);
      } else {
        TextView textView = (TextView) _$_findCachedViewById(R.id.txt_new_version);
        textView.setVisibility(View.GONE);
      }
    } else {
      TextView textView = (TextView) _$_findCachedViewById(R.id.txt_new_version);
      textView.setVisibility(View.GONE);
    }
    CharSequence contentText = content;
    // A null or empty message falls back to a fixed default text.
    if (!TextUtils.isEmpty(contentText)) {
      TextView textView = (TextView) _$_findCachedViewById(R.id.txt_content);
      textView.setText(contentText);
    } else {
      TextView textView = (TextView) _$_findCachedViewById(R.id.txt_content);
      textView.setText("有新版本啦！！");
    }
  }

  /**
   * Lookups are cached per id. A null result is stored too but counts as a miss, so it is searched
   * for again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
