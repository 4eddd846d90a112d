package com.vellara.app.push.accostrecommend;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.accost.AccostService2;

import app.proto.GoodsProto;

/**
 * The users recommended to accost: a row each, with avatar, name and a greet button that accosts
 * the user (the accost service, as the hall's cards do) and then shows it was done; the close
 * button asks the dialog to close.
 */
public final class RecommendListView extends FrameLayout {
    /** The accost kind of the hall's cards, over which this list comes. */
    private static final int ACCOST_TYPE = 1;

    public RecommendListView(Context context, GoodsProto.RecommendList recommendList, final RecommendCallback callback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.accost_recommend_list_view, this, true);
        if (!recommendList.title.isEmpty()) {
            ((TextView) findViewById(R.id.tv_recommend_title)).setText(recommendList.title);
        }
        findViewById(R.id.iv_recommend_close).setOnClickListener(v -> callback.onDismissRequest());
        LinearLayout rows = findViewById(R.id.ll_recommend_users);
        for (final GoodsProto.RecommendUser user : recommendList.users) {
            final View row = inflater.inflate(R.layout.accost_recommend_item, rows, false);
            ((TextView) row.findViewById(R.id.tv_recommend_name)).setText(user.nickname);
            ((TextView) row.findViewById(R.id.tv_recommend_desc)).setText(user.desc);
            if (!user.avatar.isEmpty()) {
                ImageLoaderFactory.getInstance().loadImage((ImageView) row.findViewById(R.id.iv_recommend_avatar), user.avatar);
            }
            final TextView greet = row.findViewById(R.id.tv_recommend_greet);
            greet.setOnClickListener(v -> {
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity == null) {
                    return;
                }
                ServiceLocator2.get(AccostService2.class).doAccost(activity, ACCOST_TYPE, user.uid, (ViewGroup) row);
                greet.setEnabled(false);
                greet.setText("已打招呼");
            });
            rows.addView(row);
        }
    }
}
