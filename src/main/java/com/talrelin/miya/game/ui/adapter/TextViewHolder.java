/*
 * Wraps a plain TextView as a RecyclerView row and exposes it typed through getTextView, so no
 * cast of itemView is needed.
 */
package com.talrelin.miya.game.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder
  extends RecyclerView.ViewHolder
{
  private final TextView textView;
  
  public TextViewHolder(TextView textView)
  {
    super((View)textView);
    this.textView = textView;
  }
  
  public final TextView getTextView()
  {
    return this.textView;
  }
}
