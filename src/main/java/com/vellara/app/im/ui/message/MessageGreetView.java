/*
 * Shows the greeting text, a grid of greet targets and close, call and send buttons, with the
 * MessageGreetPresenter doing the work. setData replaces the shared greetList and rebuilds the
 * grid with at most four columns. Close clears the novice info in ImManager, broadcasts it, posts
 * a close event and then tells the presenter. Send passes the list, the trimmed text and a
 * runnable that rebroadcasts novice info. Item taps post only the index, so subscribers map it
 * back to a user.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.GoodsProto;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.ImManager;
import com.vellara.app.im.R;
import com.vellara.app.user.api.event.GreetUserSelectEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageGreetView extends BaseMvpCustomView<MessageGreetContract, MessageGreetPresenter> implements MessageGreetContract {
    private ImageView closeButton;
    private ImageView callButton;
    private TextView greetTextView;
    private ImageView sendButton;
    private MessageGreetAdapter adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * The same list is given to the adapter and to sendGreet, so both see the latest setData
     * contents.
     */
    private List<proto.friend.FriendRelationProtos.GreetItem> greetList = new ArrayList<>();

    public MessageGreetView(Context context) {
        super(context);
    }

    public MessageGreetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGreetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply its own presenter type.
        return newPresenter();
    }

    protected MessageGreetPresenter newPresenter() {
        return new MessageGreetPresenter();
    }

    @Override
    protected void findView() {
        closeButton = findViewById(R.id.message_greet_close);
        callButton = findViewById(R.id.message_greet_call);
        greetTextView = findViewById(R.id.message_greet_text);
        sendButton = findViewById(R.id.message_greet_sent);
        recyclerView = findViewById(R.id.recycler_View);
    }

    @Override
    protected void setListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Novice info is cleared first, so the broadcast that follows carries null.
                ImManager.getInstance().setNoviceInfo(null);
                postNoviceBroadcast();
                CoreEventBus.post(new ImEvent.MessageGreetViewCloseEvent());
                if (mPresenter != null)
                    getPresenter().onCloseClick();
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null)
                    getPresenter().onCallClick(getActivity());
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses untrimmed text, so text of only spaces passes it and is
                // sent as an empty string after trimming.
                if (TextUtils.isEmpty(greetTextView.getText().toString())) {
                    getPresenter().onEmptyGreetSend(getActivity());
                    return;
                }
                if (mPresenter != null)
                    getPresenter().sendGreet(greetList, greetTextView.getText().toString().trim(), refreshRunnable);
            }
        });
    }

    /**
     * Static and holding no view reference, so the presenter may keep it after this view is gone.
     * It only rebroadcasts the current novice info.
     */
    private static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            postNoviceBroadcast();
        }
    }; // 发送新手广播事件

    private static void postNoviceBroadcast() {
        // The novice info is read from ImManager when the broadcast is posted, not when the
        // runnable was created.
        CoreEventBus.post(new ImEvent.BroadcastNoviceEvent(ImManager.getInstance().getNoviceInfo(), 2));
    }

    @Override
    protected void setView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.im_message_greet_layout;
    }

    @Override
    public void setGreetText(String text) {
        greetTextView.setText(text);
    }

    @Override
    public void setData(List<proto.friend.FriendRelationProtos.GreetItem> list) {
        // A null or empty list is ignored, so the previous items and grid stay as they were.
        if (list == null || list.size() == 0)
            return;
        greetList.clear();
        greetList.addAll(list);
        // The column count is the item count capped at 4: two items give two columns, and six
        // items give four columns over two rows.
        if (greetList.size() >= 4)
            layoutManager = new GridLayoutManager(getContext(), 4);
        else
            layoutManager = new GridLayoutManager(getContext(), greetList.size());
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on each call, so the click listener is attached again every
        // time.
        adapter = new MessageGreetAdapter(getContext(), greetList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageGreetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Taps that arrive after the view has no activity are dropped.
                if (getActivity() == null) return;
                CoreEventBus.post(new GreetUserSelectEvent(position, false, false));
            }
        });
        adapter.notifyDataSetChanged();
    }

}
