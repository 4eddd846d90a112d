/*
 * Shows the system messages of one msgType as a reversed list and acts on taps on them. findView
 * binds views, then setView picks the title and the right-hand icon's role from msgType and asks
 * the presenter to load. The view callbacks showLoading, refreshList and showReward then build,
 * redraw and update the list. The adapter is created from the presenter's list, and refreshes read
 * that same list. Tapping a card-plus-gem message stores its id, content and rebuilt payload in
 * three fields that showReward later uses to rewrite the stored row and show a dialog.
 */
package com.vellara.app.im.ui.message.system;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.MateMatchMsgBean;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.KerryApp;
import com.dalsarel.data.DKerry;
import com.dalsarel.util.DateUtil;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.im.R;
import com.vellara.app.im.util.FlyScreenCodec;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.utils.ActivityUtils2;
import com.vellara.app.widgets.chat.ShowBigImage;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.SureListener;
import com.vellara.app.widgets.recyclerview.BottomSpacingDecoration;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

@Route(path = "/im/ui/SysMsgFragment")
public class SysMsgFragment extends MvpFragment<SysMsgView, SysMsgPresenter>
        implements SysMsgView {

    /**
     * Saved in onAttach and used to build the adapter, the clear dialog and the big-image intent;
     * the back button also checks whether it is a SysMsgActivity.
     */
    private Context context;

    @BindView(com.vellara.app.R.id.txtTitle)
    TextView txtTitle;

    /**
     * Built on the first showClearDialog call, then reused for later calls; onDestroy dismisses it
     * and drops it.
     */
    private NormalTip normalTip;

    /**
     * Built on the first showCongratsDialog call and reused; onDestroy dismisses and drops it, so
     * a later call builds a fresh one.
     */
    private ShowDialog showDialog;

    /**
     * Filled by the ARouter injector; 0 and 2 make the right-hand icon open customer service, and
     * any other value turns it into a delete button.
     */
    @Autowired(name = "SystemMsgType")
    public int msgType = 0;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_nav)
    RelativeLayout tabLayout;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(com.vellara.app.R.id.title_line_view)
    View titleLineView;
    private SysMsgAdapter adapter;

    Unbinder unbinder;
    /**
     * Looked up with findViewById rather than a binding, so ButterKnife's unbind does not clear
     * it.
     */
    private ImageView serviceIcon;

    @Override
    protected SysMsgPresenter createPresenter()
    {
        // The presenter gets msgType as an int when it is created, so msgType must already be
        // injected by then, and later changes to the field do not reach it.
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter.
     */
    protected SysMsgPresenter newPresenter()
    {
        return new SysMsgPresenter(msgType);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    public int getContainerViewId()
    {
        return 0;
    }

    public int getContentViewId()
    {
        return R.layout.im_fragment_sys_msg;
    }

    public void initBefore()
    {

    }

    /**
     * The adapter is null until showLoading has run, so an early refresh does nothing.
     */
    @Override
    public void refreshList()
    {
        if(adapter == null)
        {
            return;
        }
        // With the reversed layout set in showLoading, item 0 sits at the bottom, so this shows
        // that end of the list.
        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        // The empty view follows the presenter's list rather than the adapter, so both must
        // describe the same data.
        if(getPresenter().getMsgList().isEmpty())
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    public boolean isCanBackDrawView()
    {
        return false;
    }

    @Override
    public void findView()
    {
        // The Unbinder is kept so onDestroy can release the bound views and click listeners.
        unbinder =  ButterKnife.bind(this, mContentView);
        serviceIcon = (ImageView) findViewById(R.id.iv_service);
    }

    @Override
    public void setView()
    {
        ActivityUtils2.adjustTitleBar(mActivity, tabLayout.findViewById(com.vellara.app.R.id.common_nav_rl));
        // Types 0 and 2 differ only in title; both show the service icon only when the presenter's
        // switch is on.
        if(msgType == 0)
        {
            txtTitle.setText(getString(com.vellara.skin.R.string.im_system_service));
            if(getPresenter().isOnOffEnabled())
            {
                serviceIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                serviceIcon.setVisibility(View.GONE);
            }
        }
        else if(msgType == 2){
            txtTitle.setText("赛事通知");
            if(getPresenter().isOnOffEnabled())
            {
                serviceIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                serviceIcon.setVisibility(View.GONE);
            }
        }
        else
        {
            // Any other type always shows the icon, now with a delete image, which setListener
            // turns into the clear-all action.
            txtTitle.setText(getString(com.vellara.skin.R.string.im_system_little_miya));
            serviceIcon.setImageResource(com.vellara.skin.R.drawable.im_icon_delete);
        }
        txtTitle.setTextColor(getResources().getColor(com.vellara.skin.R.color.common_major_text));
        // Loading starts only after the title and icon are set.
        getPresenter().loadMsgList();
    }

    @Override
    public void showLoading()
    {
        // A reversed vertical layout that also stacks from the end anchors item 0 at the bottom
        // and fills upward.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter and decoration are made on each call, so every call also adds one more 25
        // dp bottom spacing.
        adapter = new SysMsgAdapter(context, getPresenter().getMsgList());
        mRecyclerView.addItemDecoration(new BottomSpacingDecoration(0, 0, 0, DensityUtil.dpToPx(mActivity, 25.0f)));
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new SysMsgAdapter.OnSysMsgClickListener() {
            @Override
            public void onItemClick(SysMsgBean bean)
            {
                // A message with a route url is always navigated; the accessory is read only when
                // the built url is empty.
                String accessory = bean.getAccessory();
                String routeUrl = bean.getRouteUrl();
                String url = RouterHelper.buildUrl(routeUrl, "sysmsgid", String.valueOf(bean.getMsgId()));
                Logger.debug("sysmsg222222->" + url);
                // The click is reported before either branch runs, so it is counted even when the
                // message then does nothing.
                reportItemClick(bean);//上报

                if(!TextUtils.isEmpty(url))
                {
                    // Failures while parsing or navigating are printed and swallowed, so a bad
                    // route cannot crash the list.
                    try
                    {
                        RouterHelper.navigate(Uri.parse(url),
                                getActivity(),
                                new NavCallback()
                                {
                                    @Override
                                    public void onArrival(Postcard postcard)
                                    {

                                    }
                                });
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    if(StringUtils.isEmpty(accessory))
                    {
                        return;
                    }
                    // The accessory is tried as a card result, then card-plus-gem, then an
                    // already-claimed gem, and last as a fly-screen item; the first format that
                    // parses decides.
                    MateMatchMsgBean mateMatchMsgBean = MateMatchMsgBean.parseMateMatchMsgMessage(accessory);
                    if(mateMatchMsgBean != null)
                    {
                        // 查看pc通过性弹窗
                        Intent intent = new Intent(context, ShowBigImage.class);
                        // The image viewer reads the mode from "bigimag" and the image address
                        // from "picUrl", built from the card path.
                        intent.putExtra("bigimag", 5);
                        intent.putExtra("picUrl", PathData.getPcMsgImage(mateMatchMsgBean.getCardPath()));
                        startActivity(intent);
                    }
                    else if(MateMatchMsgBean.parseMateMatchOnlyBijouMessage(accessory) != null)
                    {
                        //处理特殊的消息格式(卡片+宝石)
                        pendingMessage = buildMateMatchMessage(bean.getId(), bean.getContent());
                        pendingMsgId = bean.getId();
                        content = bean.getContent();
                        // The answer arrives asynchronously through showReward.
                        ServiceLocator2.getService(MallDataManager.class).receiveGift(bean.getReward());
                    }
                    else if(MateMatchMsgBean.parseMateMatchOnlyBijouReceiveMessage(accessory) != null)
                    {
                        //我已领取的宝石消息, 不处理
                    }
                    else
                    {
                        // An accessory that matches none of the formats above and does not decode
                        // is ignored.
                        FlyScreenBean flyScreenBean = FlyScreenCodec.decode(accessory);
                        if(flyScreenBean == null)
                        {
                            return;
                        }
                        // The decoded item is passed to the "/gift/blackgold" route under the key
                        // "item".
                        ARouter.getInstance().build("/gift/blackgold")
                                .withSerializable("item", flyScreenBean)
                                .navigation();
                    }
                }
            }

            @Override
            public void onRouterClick(String router, SysMsgBean bean)
            {
                // A missing bean or empty router is ignored before any url is built or reported.
                if(bean == null || TextUtils.isEmpty(router))
                {
                    return;
                }
                String url = RouterHelper.buildUrl(router, "sysmsgid", String.valueOf(bean.getMsgId()));
                Logger.debug("sysmsg->" + url);

                try
                {
                    RouterHelper.navigate(Uri.parse(url),
                            getActivity(),
                            new NavCallback()
                            {
                                @Override
                                public void onArrival(Postcard postcard)
                                {

                                }
                            });
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // Unlike onItemClick, the report comes after the navigation attempt, which has
                // already caught its own errors.
                reportItemClick(bean);//上报
            }
        });
    }

    /**
     * Set in onItemClick for card-plus-gem messages and read in showReward; until then they keep
     * the defaults, 0 and null.
     */
    private long pendingMsgId;
    private String pendingMessage;
    private String content;

    @Override
    public void showReward(String token)
    {
        // The stored row is rewritten and the list refreshed before the dialog appears.
        updateMessageRecord(content, pendingMessage, pendingMsgId);
        showCongratsDialog(content, pendingMessage, pendingMsgId);
    }

    /**
     * The dialog is built once and reused. onUpdate sets its fixed message and makes the submit
     * button close it.
     */
    private void showCongratsDialog(String content, String accessory, long id)
    {
        if(showDialog == null)
        {
            showDialog = new ShowDialog(getActivity())
            {
                @Override
                public int getLayoutResId()
                {
                    return R.layout.dialog_child;
                }

                @Override
                public void onUpdate(DialogHolder holder)
                {
                    TextView reportMsg = (TextView)findViewById(R.id.tv_message);
                    TextView submit = (TextView) findViewById(R.id.tv_submit);
                    reportMsg.setText("恭喜获得唯爱之心，请前往房间查看");
                    submit.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dismiss();
                        }
                    });
                }
            };
        }
        showDialog.show();
    }


    /**
     * For example, any id and text give the fixed prefix 33301001 followed directly by the Gson
     * JSON of a MateMatchMsgBean, with no separator.
     */
    public String buildMateMatchMessage(long msgId, String text)
    {
        MateMatchMsgBean msgBean = new MateMatchMsgBean(msgId, text);
        String msg = new Gson().toJson(msgBean, MateMatchMsgBean.class);
        return "33301001" + msg;
    }

    /**
     * Replaces the whole IMMessage row whose id equals messageId. sendTime is the current time in
     * unix seconds, accountId comes from the logged-in user's master profile, and type, state and
     * formId are set to fixed values. The session chain must be non-null.
     */
    private void updateMessageRecord(String newText, String newAccessory, long messageId)
    {

        ContentValues values = new ContentValues();
        values.put("type", 10);
        values.put("content", newText);
        values.put("sendTime", DateUtil.currentUnixSeconds());
        values.put("state", 0);
        values.put("formId", 10);
        values.put("accountId", ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
        values.put("accessory", newAccessory);
        // The long id becomes a string only because SQLite selection arguments are strings.
        DKerry.sql().update("IMMessage", values,
                "id = ?",
                new String[]{messageId + ""});
        // The presenter reloads after the write so the adapter draws the rewritten row; the
        // adapter may still be null if showLoading never ran.
        getPresenter().refresh();
        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setListener()
    {
        serviceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Types 0 and 2 open customer service. Other types offer to clear, and only show a
                // toast when there is nothing to delete.
                if(msgType == 0 || msgType == 2) {
                    Logger.info("im_log","MessageFragment item click, type:TYPE_CUSTOMER_SERVICE");
                    openCustomerService();
                }else{
                    if(getPresenter().getMsgList().isEmpty())
                    {
                        ToastUtils.showShort(getString(com.vellara.skin.R.string.im_delete_none_msg));
                    }
                    else
                    {
                        showClearDialog();
                    }
                }
            }
        });
    }

    public boolean onBackPressed()
    {
        return false;
    }

    public boolean needCacheInMemory()
    {
        return false;
    }

    @Override
    public void onDestroy() {
        // Posted on every destroy so subscribers can recount messages after this screen's reads or
        // deletions.
        CoreEventBus.post(new ImEvent.UpdateMsgCountEvent());
        if (unbinder != null)
        {
            // Unbinding clears the bound fields and the two click listeners; nulling unbinder
            // keeps a second onDestroy from unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
        if (normalTip != null)
        {
            // Showing dialogs are dismissed before the fragment goes away, because Android reports
            // a leaked window for dialogs still attached to a finishing activity.
            if(normalTip.isShowing())
            {
                normalTip.dismiss();
            }
            normalTip = null;
        }
        if(showDialog != null)
        {
            if(showDialog.isShowing())
            {
                showDialog.dismiss();
            }
            showDialog = null;
        }
        super.onDestroy();
    }

    @OnClick({com.vellara.app.R.id.btnBack, com.vellara.app.R.id.menu_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.vellara.app.R.id.btnBack) {
            // In its own SysMsgActivity, back finishes that activity; when embedded elsewhere, it
            // posts an event for the host to handle.
            if(context instanceof SysMsgActivity)
            {
                if(getActivity() != null)
                {
                    getActivity().finish();
                }
            }
            else
            {
                CoreEventBus.post(new ImEvent.OnBlackFragmentToImFragmentDialogEvent());
            }
        } else if (id == com.vellara.app.R.id.menu_img) {
            // The menu button follows the same rule as the delete icon: a toast when empty,
            // otherwise the confirmation dialog.
            if(getPresenter().getMsgList().isEmpty())
            {
                ToastUtils.showShort(getString(com.vellara.skin.R.string.im_delete_none_msg));
            }
            else
            {
                showClearDialog();
            }
        }
    }

    /**
     * The dialog can be closed only with its buttons. Confirming deletes every system message of
     * this fragment's msgType through the IM service; this method does not refresh the list
     * itself.
     */
    private void showClearDialog()
    {
        if (normalTip == null)
        {
            normalTip = new NormalTip(context);
            normalTip.setContent(getString(com.vellara.skin.R.string.im_clear_sys_context));
            normalTip.setCanceledOnTouchOutside(false);
            normalTip.setCancelable(false);
            normalTip.setTextCancel(KerryApp.getString(com.vellara.skin.R.string.dy_cancel));
            normalTip.setTextSure(KerryApp.getString(com.vellara.skin.R.string.dy_sure));
            normalTip.setSureListener(new SureListener()
            {
                @Override
                public void onSure()
                {
                    ServiceLocator2.getService(IImService.class)
                            .getIImBasicMgr()
                            .getISystemMessageCtrl()
                            .delSysMessage(msgType);
                }
            });
        }
        normalTip.show();
    }

    /**
     * Opens the configured customer-service url with an empty title; failures are passed to
     * CoreEventBus.logError instead of crashing.
     */
    private void openCustomerService()
    {
        try
        {
            RouterHelper.openUriWithTitle(Uri.parse(AppConfig2.getServiceUrl()), "", true,
                    getContext(),
                    new NavCallback()
                    {
                        @Override
                        public void onArrival(Postcard postcard)
                        {

                        }
                    });
        }
        catch(Exception e)
        {
            CoreEventBus.logError(e.getMessage());
        }
    }

    private void reportItemClick(SysMsgBean bean)
    {
        if(bean == null)
        {
            return;
        }
        // The branch uses the bean's own message type, not the fragment's msgType, so one list can
        // report to both counters.
        if(bean.getMsgType() == 0)
        {
            Report.INSTANCE.onSystemMsgItemClick(bean.getMsgId());
        }
        else
        {
            Report.INSTANCE.onXiaoMiYaMsgItemClick(bean.getMsgId());
        }
    }
}
