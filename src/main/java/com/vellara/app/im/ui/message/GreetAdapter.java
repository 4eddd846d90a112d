/*
 * Shows a list of greeting entries in a RecyclerView, where each row holds a name, a sex icon and
 * an avatar. The constructor copies the given items into the adapter's own list, and getItemCount
 * and bindGreet read that list by position. onCreateViewHolder and onBindViewHolder pass their
 * work to inflateViewHolder and bindGreet. A tap on a row's avatar goes to the listener set
 * through setClickListener, which receives that greet's id.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.im.R;
import com.vellara.app.im.util.AvatarLoader;
import proto.friend.FriendRelationProtos.GreetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 问候者的列表
 */

public class GreetAdapter extends RecyclerView.Adapter<GreetAdapter.GreetViewHolder> {

    /**
     * The adapter's own copy of the items. Only the constructor fills it, so later changes to the
     * caller's list are not seen here.
     */
    private List<GreetItem> greets = new ArrayList();
    private OnGreetClickListener clickListener = null;
    private Context context;

    @Override
    public void onBindViewHolder(GreetViewHolder viewHodler, int position) {
        this.bindGreet(viewHodler, position);
    }

    @Override
    public GreetViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.inflateViewHolder(viewGroup, viewType);
    }

    public int getItemCount() {
        return this.greets.size();
    }

    /**
     * Clears the list, then copies every item from greets into it. A null list makes addAll throw
     * NullPointerException.
     */
    public GreetAdapter(Context context, List<GreetItem> greets) {
        super();
        this.context = context;
        this.greets.clear();
        this.greets.addAll(greets);
    }

    public GreetViewHolder inflateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because the RecyclerView attaches the row view itself. The parent
        // is still passed so that the layout's params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.greet_item_layout, viewGroup, false);
        return new GreetViewHolder(view);
    }

    public void bindGreet(GreetViewHolder viewHolder, int position) {
        GreetItem greet = this.greets.get(position);
        viewHolder.nameView.setText(greet.name);
        // Only sex 1 gets the boy icon; any other value gets the girl icon.
        if (greet.sex == 1) {
            viewHolder.sexView.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
        } else {
            viewHolder.sexView.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
        }

        AvatarLoader.loadAvatar(false, greet.avatar, viewHolder.avatarView, this.context);
        // A new listener is set on every bind, so a recycled holder always reports the item it now
        // shows. The listener field is read at click time, so a listener set after binding still
        // takes effect. With no listener set, the tap does nothing.
        viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (GreetAdapter.this.clickListener != null) {
                    GreetAdapter.this.clickListener.onGreetSelected(greet.id);
                }
            }
        });
    }

    public void setClickListener(OnGreetClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Holds the name, avatar and sex views, looked up once from the row layout.
     */
    public static class GreetViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView avatarView;
        public ImageView sexView;

        public GreetViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            sexView = (ImageView) itemView.findViewById(R.id.sex);
        }
    }

    public interface OnGreetClickListener {
        void onGreetSelected(int position);
    }
}
