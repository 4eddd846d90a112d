/*
 * Shows a wrapping row of single-choice tags using a RecyclerView laid out by flexbox. The outer
 * view owns tagList; the inner adapter reads it when binding and changes it on clicks. setDataList
 * replaces the list's contents, getChecked returns the checked tag's text, and clearChecked
 * unchecks every tag. A click on an unchecked tag makes it the only checked one, redraws every
 * item and notifies the OnTagClickListener if one is set.
 */
package com.vellara.app.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.vellara.app.order.R;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.util.DensityUtil;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RefuseTagView extends RecyclerView {
  private final TagAdapter adapter;
  private OnTagClickListener listener;
  private final int spacing;
  /**
   * Holds the caller's Tag objects themselves, so checking and unchecking also changes the objects
   * passed to setDataList.
   */
  private ArrayList<Tag> tagList = new ArrayList<>();

  public RefuseTagView(Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle becomes 0.
    this(context, null, 0, 6, null);
  }

  public RefuseTagView(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs and replaces defStyle with 0.
    this(context, attrs, 0, 4, null);
  }

  public RefuseTagView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.spacing = DensityUtil.dpToPx(context, 12.0f);
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
    flexboxLayoutManager.setFlexDirection(com.google.android.flexbox.FlexDirection.ROW);
    flexboxLayoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
    setLayoutManager(flexboxLayoutManager);
    // Both gap values come from 12 dp converted to pixels: the first is the full value and the
    // second is half of it.
    addItemDecoration(new SpaceItemDecoration(this.spacing, this.spacing / 2, false));
    TagAdapter tagAdapter = new TagAdapter();
    this.adapter = tagAdapter;
    setAdapter(tagAdapter);
  }

  // Default-argument constructor: bit 2 of the mask omits attrs, bit 4 omits defStyle
  public RefuseTagView(Context context, AttributeSet attrs, int defStyle, int mask,
      Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public final class TagAdapter extends Adapter<TagAdapter.TagHolder> {

    public final class TagHolder extends ViewHolder {
        @BindView(R.id.tag)
        public CheckedTextView tag;

        public TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final CheckedTextView getTag() {
            return this.tag;
        }
    }

    @Override
    public void onBindViewHolder(TagHolder tagHolder, int position) {
        CheckedTextView checkedTextView = tagHolder.getTag();
        // position is captured at bind time; the notifyDataSetChanged after a click rebinds all
        // rows, so every listener gets a fresh position.
        Tag tag = RefuseTagView.this.tagList.get(position);
        checkedTextView.setText(tag.getText());
        checkedTextView.setChecked(tag.isChecked());
        // Single choice: a click on an unchecked tag checks only that tag
        tagHolder.getTag().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking a tag that is already checked does nothing, so a choice can only be
                // cleared through clearChecked.
                if (!checkedTextView.isChecked()) {
                    for (Tag item : RefuseTagView.this.tagList) {
                        item.setChecked(false);
                    }
                    RefuseTagView.this.tagList.get(position).setChecked(true);
                    TagAdapter.this.notifyDataSetChanged();
                    OnTagClickListener onTagClickListener = RefuseTagView.this.listener;
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick();
                    }
                }
            }
        });
    }

    public final String getCheckedText() {
        // Returns the first checked tag's text, or an empty string when no tag is checked; if a
        // list is passed in with several tags checked, the first one wins.
        for (Tag tag : RefuseTagView.this.tagList) {
            if (tag.isChecked()) {
                return tag.getText();
            }
        }
        return "";
    }


    @Override
    public int getItemCount() {
        return RefuseTagView.this.tagList.size();
    }

    /**
     * Unchecks every tag and redraws without calling the click listener.
     */
    public final void clearChecked() {
        Iterator it = RefuseTagView.this.tagList.iterator();
        while (it.hasNext()) {
            ((Tag) it.next()).setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_refuse_tag_view, viewGroup, false);
        return new TagHolder(inflate);
    }
  }

  public final String getChecked() {
    return this.adapter.getCheckedText();
  }

  public final void setDataList(List<Tag> list) {
    // Copies the elements into the existing list, so later changes to the passed list are not
    // seen.
    this.tagList.clear();
    this.tagList.addAll(list);
    this.adapter.notifyDataSetChanged();
  }

  public final void clearChecked() {
    this.adapter.clearChecked();
  }

  public final void setOnTagClickListener(OnTagClickListener onTagClickListener) {
    this.listener = onTagClickListener;
  }

  public static final class Tag {
    private boolean checked;
    private String text = "";

    public Tag(String text) {
      this.text = text;
    }

    public String getText() {
      return this.text;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }

    public boolean isChecked() {
      return this.checked;
    }
  }

  public interface OnTagClickListener {
    void onTagClick();
  }
}
