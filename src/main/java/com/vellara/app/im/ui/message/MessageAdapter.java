/*
 * Feeds a RecyclerView with a run of header rows, whose view types are the numbers the caller
 * passes to setHeaderTypes, followed by one row per conversation. Positions below getHeaderCount
 * are headers, and any later position p shows conversations.get(p - getHeaderCount()), so every
 * conversation index is shifted by the header count. Conversation rows look up a display name
 * through the IM session and the user service at bind time, while header rows show a fixed title
 * from headerTitle. Taps and long presses on either kind go to one listener as adapter positions
 * that still include the headers.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ObjectUtils;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.IImSession;
import com.garradex.miya.service.im.bean.Conversation;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.friend.FriendListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab's list: header rows first (system messages, little helper, strangers, orders,
 * visitors... one view type each, as MessageFragment opens them), then one row a conversation.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.RowHolder> {
    /** The view type of a conversation row; header rows use their own type numbers. */
    private static final int TYPE_CONVERSATION = 2;
    /** The header of the followed users who are in rooms now: a list of its own (FriendListFragment). */
    private static final int TYPE_FOLLOW = 7;

    private final Context context;
    /**
     * Kept as one final list and refilled in place; its size is the offset that every conversation
     * index is shifted by.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Replaced by a copy in setConversations, so the caller's later edits to its own list do not
     * reach the rows.
     */
    private List<Conversation> conversations = new ArrayList<>();
    /**
     * May stay null; taps and long presses then do nothing.
     */
    private OnConversationActionListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderTypes(List<Integer> types) {
        headerTypes.clear();
        headerTypes.addAll(types);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerTypes.size();
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = new ArrayList<>(conversations);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it are not notified
     * to the view.
     */
    public List<Conversation> getConversations() {
        return conversations;
    }

    /**
     * Example: with 3 headers, removing conversation 1 notifies adapter position 4.
     */
    public void removeConversation(int index) {
        conversations.remove(index);
        notifyItemRemoved(getHeaderCount() + index);
    }

    public void setOnConversationActionListener(OnConversationActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: headers [0, 9, 7] and 5 conversations give 8 rows.
        return headerTypes.size() + conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerTypes.size() ? headerTypes.get(position) : TYPE_CONVERSATION;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This header hosts FriendListFragment's own list as the row's view instead of the
        // conversation layout.
        if (viewType == TYPE_FOLLOW) {
            FriendListFragment follows = new FriendListFragment(context);
            follows.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(follows);
        }
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.im_item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOLLOW) {
            // Its rows take the taps (each enters that user's room).
            return;
        }
        if (type == TYPE_CONVERSATION) {
            // Position minus the header count: with 3 headers, position 5 reads conversation 2.
            Conversation conversation = conversations.get(position - headerTypes.size());
            // The chat's user is named as MessageFragment finds him for the chat: friend list, then
            // cache list, then the user service's user info; the conversation's name (his id) last.
            long identifyId = ObjectUtils.toLong(conversation.getIdentify());
            IImSession session = ServiceLocator.getService(IImService.class).getIImSession();
            // Friend list first, cache list only when the id is not a friend; a miss in both
            // leaves bean null.
            FriendBean bean = session.getFriendList().containsKey(identifyId) ? session.getFriendList().get(identifyId) : session.getCacheList().get(identifyId);
            // The user service is only asked when neither session list knows the id.
            app.proto.CommonProtos.PlayerInfo gameUser = bean == null ? ServiceLocator.getService(IUserService.class).getUserInfoMgr().getUserInfo(identifyId) : null;
            holder.name.setText(bean != null ? bean.getName() : gameUser != null ? gameUser.profile.name : conversation.getName());
            holder.summary.setText(conversation.getLastMessageSummary());
            long unread = conversation.getUnreadNum();
            // Zero unread hides the badge; 42 shows "42", and anything above 99, such as 150,
            // shows "99+".
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            // Header rows reuse the conversation layout with a title and an empty summary, and
            // never show a badge.
            holder.name.setText(headerTitle(type));
            holder.summary.setText("");
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not captured at bind time, so it stays
                    // right after removeConversation shifts rows; it counts headers, so callers
                    // subtract getHeaderCount to reach a conversation.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even with no listener, so no plain click
                // follows it.
                return true;
            }
        });
    }

    /**
     * Each listed header type picks its own string resource; any other number, including the
     * follow header's, falls to the follow title.
     */
    private String headerTitle(int type) {
        switch (type) {
            case 0:
                return context.getString(com.vellara.skin.R.string.im_system_message);
            case 9:
                return context.getString(com.vellara.skin.R.string.im_system_little_miya);
            case 1:
                return context.getString(com.vellara.skin.R.string.im_stranger_message);
            case 5:
                return context.getString(com.vellara.skin.R.string.im_community_message);
            case 3:
                return context.getString(com.vellara.skin.R.string.im_order_dispatch_message);
            case 8:
                return context.getString(com.vellara.skin.R.string.im_order_message);
            case 4:
                return context.getString(com.vellara.skin.R.string.im_system_service);
            case 6:
                return context.getString(com.vellara.skin.R.string.im_visit_record_title);
            default:
                return context.getString(com.vellara.skin.R.string.im_follow);
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView summary;
        final TextView unread;

        RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.conversation_name);
            summary = itemView.findViewById(R.id.conversation_summary);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }

    public interface OnConversationActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
