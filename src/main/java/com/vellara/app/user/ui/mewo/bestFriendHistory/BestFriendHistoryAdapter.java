/*
 * Binds one intimate-relationship record per list row: it looks up the relationship type through
 * the intimate service, loads the avatar, and fills in the name, ID, start and end dates, total
 * days bonded and accompany time. If the record is null or the type lookup returns null, bind
 * returns before touching any view, so that row's views keep whatever they last showed.
 */
package com.vellara.app.user.ui.mewo.bestFriendHistory;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.dalsarel.time.DateFormatConstants;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import proto.friend.FriendRelationProtos;

import java.util.List;

/**
 * 密友记录列表项
 */

public class BestFriendHistoryAdapter extends ContextBindingAdapter<FriendRelationProtos.IntimateRecord> {
    private Context context;

    /**
     * i is the row layout resource and list is the raw record list handed to the base adapter as
     * its data.
     */
    public BestFriendHistoryAdapter(Context context, int i, List list) {
        super(context, i, list);
        this.context = context;
    }

    @Override
    public void bind(ViewHolder viewHolder, FriendRelationProtos.IntimateRecord record, int i) {
        if (record == null) {
            return;
        }
        // The relationship type's display name comes from the service by the record's
        // intimateType, so rows of unknown type are not bound.
        app.proto.GoodsProto.Intimate friendTypeInfo =
                ServiceLocator.getService(IIntimateService.class).getIntimateByType(record.intimateType);
        if (friendTypeInfo == null) {
            return;
        }
        ImageView history_head = (ImageView) viewHolder.findView(R.id.history_head);
        TextView history_name = (TextView) viewHolder.findView(R.id.history_name);
        TextView history_id = (TextView) viewHolder.findView(R.id.history_id);
        TextView history_add_time = (TextView) viewHolder.findView(R.id.history_add_time);
        TextView history_delete_time = (TextView) viewHolder.findView(R.id.history_delete_time);
        TextView history_all_time = (TextView) viewHolder.findView(R.id.history_all_time);
        TextView keep_all_time = (TextView) viewHolder.findView(R.id.keep_all_time);
        TextView type_tv = (TextView) viewHolder.findView(R.id.his_friend_type);

        String url = PathData.getHeadImgUrl(record.headImg, 0);
        ImageLoader.loadImage(history_head.getContext(), url,
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, history_head);

        long friendId = record.userId;

        history_name.setText(record.nickname);
        history_id.setText("ID: " + friendId);

        long startTime = record.startTime;
        long endTime = record.endTime;

        history_add_time.setText(DateFormatConstants.formatDate(startTime));
        history_delete_time.setText(DateFormatConstants.formatDate(endTime));


        // Start and end are taken as seconds, so the span is truncated to whole days: for example
        // 190000 seconds gives 190000 / 86400 = 2 days.
        long totalSeconds = endTime - startTime;//秒数
        history_all_time.setText("共计结缘" + formatDays(totalSeconds));

        long accompanySeconds = record.accompanyTime;
        keep_all_time.setText("陪伴" + formatDuration(accompanySeconds));

        String typeName = friendTypeInfo.name;

        // The type name is put into a string resource from the app context rather than from the
        // adapter's context.
        String formatText = BaseApp.getContext().getString(com.vellara.skin.R.string.history_he_add_text, typeName);
        type_tv.setText(formatText);
    }

    private static String formatDays(long seconds) {
        // Integer division drops the partial day, and a negative span gives a negative count.
        long days = seconds / (3600 * 24);//天
        return days + "天";
    }

    private static String formatDuration(long seconds) {
        // Hours are not capped at 24: for example 3725 seconds gives 1 hour, and (3725 % 3600) /
        // 60 = 2 minutes, so "1时2分".
        long hours = seconds / 3600;//时
        long minutes = (seconds % 3600) / 60;//分
        return hours + "时" + minutes + "分";
    }

}
