/*
 * Shows a list of greeting texts, one row per bean, in two styles chosen by the constructor's
 * mode. Mode 2 is the quick list, with no edit icon and fixed text colors; any other mode shows
 * the edit icon and starts from each bean's own color. The owner marks one row through
 * setSelectedPosition and must then call a notify method itself, because the setter does not
 * redraw. Row taps and edit-icon taps go to the two listener interfaces along with the row's
 * current adapter position. The adapter keeps its own list, refilled by the constructor and
 * setItems, but the beans inside it are the caller's objects.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.GreetAdapterBean;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.R;

import java.util.ArrayList;
import java.util.List;

public class GreetAdapter2 extends RecyclerView.Adapter<GreetAdapter2.GreetViewHolder> {
    /**
     * Owned list; getItems hands out this same instance, so changes made to its beans show on the
     * next bind.
     */
    private List<GreetAdapterBean> items = new ArrayList<>();
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selectedPosition = -1;
    private int mode;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnEditClickListener editClickListener;

    public static class GreetViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectImage;
        public TextView greetText;
        private ImageView editImage;
        private View divider;

        public GreetViewHolder(View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(R.id.selectImg);
            greetText = itemView.findViewById(R.id.greet_text);
            editImage = itemView.findViewById(R.id.edit_greet_img);
            divider = itemView.findViewById(R.id.split);
        }
    }

    public GreetAdapter2(Context context, List<GreetAdapterBean> items, int mode) {
        this.context = context;
        this.mode = mode;
        this.items.clear();
        this.items.addAll(items);
    }

    public List<GreetAdapterBean> getItems() {
        return items;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not alter this one until it
     * is passed in again; a full redraw follows.
     */
    public void setItems(List<GreetAdapterBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.greet_item_language_layout, parent, false);

        return new GreetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GreetViewHolder holder, final int position) {
        GreetAdapterBean bean = items.get(position);
        if (null == bean) {
            return;
        }

        holder.greetText.setText(bean.getContent());
        // 每个item的分割线
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
            // The cast holds because RecyclerView item layout params extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()
            );
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()
            );
            holder.itemView.setLayoutParams(layoutParams);

        }
        // 快速招呼语
        if (mode == 2) {
            holder.editImage.setVisibility(View.GONE);
            // In mode 2 the selected row shows the check image and the highlight text color; other
            // rows keep the image's space (INVISIBLE) and get the plain color.
            if (position == selectedPosition)  {
                holder.selectImage.setVisibility(View.VISIBLE);
                holder.greetText.setTextColor(ColorUtil.parseColor("#FE4F82"));
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
                holder.greetText.setTextColor(ColorUtil.parseColor("#575757"));
            }
        } else {
            holder.editImage.setVisibility(View.VISIBLE);
            // The base color comes from the bean, so the owner can mark placeholder or selected
            // entries by changing bean colors.
            holder.greetText.setTextColor(bean.getColor());
            if (position == selectedPosition)  {
                // A selected row with empty text or a negative id, as the owner's placeholder rows
                // have, shows no check and keeps the bean color; only real entries get the image
                // and the highlight color.
                if (holder.greetText.getText().toString().equals("") || bean.getId() < 0) {
                    holder.selectImage.setVisibility(View.INVISIBLE);
                } else {
                    holder.selectImage.setVisibility(View.VISIBLE);
                    holder.greetText.setTextColor(ColorUtil.parseColor("#FE4F82"));
                }
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after inserts or removals; a negative value means the row has left
                    // the adapter, and the tap is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }

                    itemClickListener.onItemClick(holder, adapterPosition);
                }
            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }

                    editClickListener.onEditClick(holder, adapterPosition);
                }
            }
        });
    }

    /**
     * Does not notify; callers redraw afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface OnItemClickListener {
        void onItemClick(GreetViewHolder holder, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnEditClickListener {
        void onEditClick(GreetViewHolder holder, int position);
    }

    public void setEditClickListener(OnEditClickListener listener) {
        this.editClickListener = listener;
    }
}
