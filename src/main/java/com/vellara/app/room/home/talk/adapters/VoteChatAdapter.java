/*
 * Shows vote results from a talk message as a stack of text lines. The content is parsed as JSON
 * into a list of VoteResultBean; each entry becomes a yellow TextView with the name colored
 * separately, and tapping a line opens that entry's player profile. For entries of type 1 with
 * votes, the first entry gets a first-place suffix and later entries with the same count get a
 * tied suffix. When the last entry's type is 1, a heading line is inserted above the results.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalsarel.http.internal.Convert;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.VoteResultBean;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;

import java.lang.reflect.Type;
import java.util.List;

public class VoteChatAdapter extends BaseTalkAdapter {

    public VoteChatAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createVoteHolder(parent);
    }

    @Override
    public void release() {

    }

    public VoteViewHolder createVoteHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_vote, parent, false);
        return new VoteViewHolder(view);
    }

    public class VoteViewHolder extends MessageViewHolder<TalkMessage> {

        private LinearLayout container;
        /**
         * Reset to 0 on each bind and left holding the type of the last entry; it decides whether
         * the heading is added.
         */
        private int voteType;

        public VoteViewHolder(View itemView) {
            super(itemView);
            // The item view itself is the LinearLayout that receives the generated lines.
            container = (LinearLayout) itemView;
        }

        @Override
        public void setMessage(final TalkMessage message) {
            super.setMessage(message);
            try {
                // Clears lines from an earlier bind of this reused holder; a failure here is only
                // printed.
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The TypeToken subclass keeps the List<VoteResultBean> generic type for the JSON
            // conversion.
            Type listType = new TypeToken<List<VoteResultBean>>() {
            }.getType();
            List<VoteResultBean> voteResult = Convert.fromJson(message.getContent(), listType);
            voteType = 0;
            // When conversion gives null the container stays empty.
            if (voteResult != null) {
                int maxNum = 0;
                for (int i = 0; i < voteResult.size(); i++) {
                    final VoteResultBean vote = voteResult.get(i);
                    voteType = vote.getType();
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    TextView textView = new TextView(container.getContext());
                    textView.setTextSize(12);
                    textView.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    String name = vote.getName();
                    if (!TextUtils.isEmpty(name)) {
                        builder.append(name);
                        try {
                            builder.setSpan(new ForegroundColorSpan(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.color_chat_name)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashProxy.postCatchedException(e);
                        }
                    }
                    builder.append(vote.getContent());
                    // Ranking only compares with the entry at index 0, so list order decides the
                    // winner. With counts 5, 5, 3 the first line gets the first-place suffix and
                    // sets maxNum to 5, the second gets the tied suffix, the third none. If the
                    // first entry doesn't qualify, maxNum stays 0 and no tie can match, since
                    // later entries need more than 0 votes.
                    if (vote.getType() == 1 && vote.getVoteNum() > 0) {
                        if (i == 0) {
                            builder.append(",获得本轮投票第一");
                            maxNum = vote.getVoteNum();
                        } else if (maxNum == vote.getVoteNum()) {
                            builder.append(",并列本轮投票第一");
                        }
                    }
                    textView.setText(builder);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // vote is a final per-iteration local, so each line opens its own
                            // player.
                            openProfile(vote.getPlayerId());
                        }
                    });
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margin is in pixels, unlike setTextSize above, which takes sp.
                    lp.topMargin = 5;
                    container.addView(textView, lp);
                }

                // Heading placed above the result lines
                if (voteType == 1) {
                    TextView textView = new TextView(container.getContext());
                    textView.setTextSize(12);
                    textView.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    textView.setText("投票结果：");
                    container.addView(textView,0);
                }
            }
        }
    }

}
