/*
 * Shows a sheet pinned to the bottom of the screen where the user rates an order, picks comment
 * tags, writes up to 50 counted characters of text and can change the friendship with the order's
 * user before submitting. The arguments supply skillid and orderId. setView builds an
 * OrderCommentsPresenter for the order and the horizontal tag list. setListener asks the presenter
 * for tags, which reach tagAdapter through TagLoadCallback and TagLoadAction, and it wires the
 * submit button and the text watcher. Event-bus handlers take targetUserId from an order entry and
 * show or hide the check box from a relation response, and views are looked up through
 * _$_findCachedViewById, whose map is emptied when the view is destroyed.
 */
package com.vellara.app.order.ui.comments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.dalsarel.util.StringUtil;
import com.vellara.app.common.FullVerticalRecyclerView;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.order.R;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.widgets.ratingbar.ScaleRatingBar;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import app.proto.FriendProto;
import app.proto.OrderProto;
import proto.nano.CommentProtos;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/comments/OrderCommentsDialog")
/**
 * 订单评价弹窗
 */
public final class OrderCommentsDialog extends BaseDialogFragment {

    /**
     * Set from the "skillid" argument and 0 when it is missing; tags are requested only when it is
     * above 0, and TagLoadAction reads it to pick the tag set.
     */
    private int skillId;
    /**
     * Id of the order's user, taken from the order entry event; it stays 0 until then, and while
     * it is 0 the submit button does not touch the friendship.
     */
    private long targetUserId;
    private String orderId = "";
    /**
     * Created in setView and released in onDestroyView; while it is null, tag loading and submit
     * do nothing.
     */
    private OrderCommentsPresenter presenter;
    /**
     * Created in initTagList over tagList; TagLoadAction replaces its data once tags arrive.
     */
    private CommentTagAdapter tagAdapter;
    private final List<SelectWrapBean<OrderProto.CommentTag>> tagList = new ArrayList<>();
    /**
     * Last accepted trimmed comment text, at most 50 by TextLengthUtil; it is put back into the
     * field when an edit goes over that limit.
     */
    private String commentText = "";
    /**
     * Maps a view id to the view found for it, for _$_findCachedViewById; built on the first
     * lookup.
     */
    private HashMap cachedViews;

    /**
     * Package access for TagLoadAction, which runs outside this class and needs the adapter to
     * refill it.
     */
    static CommentTagAdapter getTagAdapter(OrderCommentsDialog dialog) {
        return dialog.tagAdapter;
    }

    /**
     * Lets TagLoadAction pick the tags that belong to this dialog's skill.
     */
    static int getSkillId(OrderCommentsDialog dialog) {
        return dialog.skillId;
    }

    public int getContentViewId() {
        return R.layout.dialog_order_comment_layout;
    }

    /**
     * With no Bundle or missing keys, skillId falls back to 0 and orderId to "", so later code
     * never sees a null order id.
     */
    public void initBefore() {
        Bundle args = getArguments();
        skillId = args != null ? args.getInt("skillid") : 0;
        String string;
        Bundle args2 = getArguments();
        if (args2 == null || (string = args2.getString("orderId")) == null) {
            string = "";
        }
        orderId = string;
    }

    public void findView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the two @Subscribe handlers below, which run on the main thread.
        CoreEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unregistering from the bus, and the view cache is
        // cleared so views of a destroyed hierarchy are not handed back if the view is created
        // again.
        OrderCommentsPresenter curPresenter = this.presenter;
        if (curPresenter != null) {
            curPresenter.onDestroy();
        }
        CoreEventBus.unregister(this);
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, once the dialog window exists, on every start of the
        // fragment.
        adjustDialogWindow();
    }

    /**
     * Any exception while adjusting the window goes to CrashProxy, so a styling failure leaves the
     * dialog with its default window instead of crashing.
     */
    private final void adjustDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {
                    // Zero decor padding lets the sheet reach both screen edges.
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams wl = window.getAttributes();
                    // The sheet is pinned to the
                    // bottom at full width.
                    wl.gravity = Gravity.BOTTOM;
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(wl);
                    window.setBackgroundDrawableResource(com.vellara.skin.R.drawable.photo_dialog_bg);
                } catch (Exception e) {
                    CrashProxy.postCatchedException(e);
                }
            }
        }
    }

    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The platform only accepts this before the window
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The presenter must exist before setListener runs, because tag loading and submit both go
        // through it.
        this.presenter = new OrderCommentsPresenter(this.orderId);
        OrderCommentsPresenter curPresenter = this.presenter;
        if (curPresenter != null) {
            curPresenter.onCreate();
        }
        initTagList();
    }

    private final void initTagList() {
        // On every change the listener recounts the adapter's current selection for the title; for
        // example, three picked tags format the title with 3, and no selection or no adapter gives
        // 0.
        this.tagAdapter = new CommentTagAdapter(this.tagList, new CommentTagAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                CommentTagAdapter adapter = OrderCommentsDialog.this.tagAdapter;
                ArrayList<String> selected = adapter != null ? adapter.getSelectedTags() : null;
                Collection collection = selected;
                if (collection == null || collection.isEmpty()) {
                    TextView textView = (TextView) OrderCommentsDialog.this._$_findCachedViewById(R.id.tagDialogTitleTv);
                    if (textView != null) {
                        Context context = OrderCommentsDialog.this.getContext();
                        textView.setText(context != null ? context.getString(com.vellara.skin.R.string.order_comment_tag_title, new Object[]{Integer.valueOf(0)}) : null);
                        return;
                    }
                    return;
                }
                TextView titleView = (TextView) OrderCommentsDialog.this._$_findCachedViewById(R.id.tagDialogTitleTv);
                if (titleView != null) {
                    Context titleContext = OrderCommentsDialog.this.getContext();
                    titleView.setText(titleContext != null ? titleContext.getString(com.vellara.skin.R.string.order_comment_tag_title, new Object[]{Integer.valueOf(selected.size())}) : null);
                }
            }
        });
        // The title starts at 0 selected, before any tags load.
        TextView textView = (TextView) _$_findCachedViewById(R.id.tagDialogTitleTv);
        if (textView != null) {
            Context context = getContext();
            textView.setText(context != null ? context.getString(com.vellara.skin.R.string.order_comment_tag_title, new Object[]{Integer.valueOf(0)}) : null);
        }
        FullVerticalRecyclerView fullVerticalRecyclerView = (FullVerticalRecyclerView) _$_findCachedViewById(R.id.tagRecyclerView);
        // checkExpressionValueIsNotNull throws if the view has not been created yet or the layout
        // has no tagRecyclerView.
        Intrinsics.checkExpressionValueIsNotNull(fullVerticalRecyclerView, "tagRecyclerView");
        // Orientation 0 is horizontal, so tags scroll sideways and are not reversed.
        fullVerticalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        fullVerticalRecyclerView = (FullVerticalRecyclerView) _$_findCachedViewById(R.id.tagRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(fullVerticalRecyclerView, "tagRecyclerView");
        fullVerticalRecyclerView.setAdapter(this.tagAdapter);
    }

    public void setListener() {
        // Without a positive skill id no tags are requested and the list stays empty.
        if (this.skillId > 0) {
            OrderCommentsPresenter orderSkillsCertifiedView = this.presenter;
            if (orderSkillsCertifiedView != null) {
                orderSkillsCertifiedView.getOrderCommentTagInfo(new TagLoadCallback(this));
            }
        }
        ((TextView) _$_findCachedViewById(R.id.subCommentBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The friendship change runs only when the order's user is known and the check box
                // is both visible and checked.
                if (OrderCommentsDialog.this.targetUserId != 0) {
                    CheckBox checkBox = (CheckBox) OrderCommentsDialog.this._$_findCachedViewById(R.id.focusDialogCb);
                    if (checkBox != null) {
                        checkBox = (CheckBox) OrderCommentsDialog.this._$_findCachedViewById(R.id.focusDialogCb);
                        Intrinsics.checkExpressionValueIsNotNull(checkBox, "focusDialogCb");
                        if (checkBox.getVisibility() == View.VISIBLE) {
                            checkBox = (CheckBox) OrderCommentsDialog.this._$_findCachedViewById(R.id.focusDialogCb);
                            Intrinsics.checkExpressionValueIsNotNull(checkBox, "focusDialogCb");
                            if (checkBox.isChecked()) {
                                Object imService = ServiceLocator2.get(IImService.class);
                                Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
                                IImBasicMgr imBasicMgr = ((IImService) imService).getIImBasicMgr();
                                Intrinsics.checkExpressionValueIsNotNull(imBasicMgr, "SC.get(IImService::class.java).iImBasicMgr");
                                imBasicMgr.getIFriendShipCtrl().modifyFriendShip(OrderCommentsDialog.this.targetUserId, 1);
                                CheckBox checkBox2 = (CheckBox) OrderCommentsDialog.this._$_findCachedViewById(R.id.focusDialogCb);
                                Intrinsics.checkExpressionValueIsNotNull(checkBox2, "focusDialogCb");
                                // Hiding the box after the request stops a second tap on submit
                                // from sending the request again.
                                checkBox2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                OrderCommentsPresenter orderSkillsCertifiedView = OrderCommentsDialog.this.presenter;
                if (orderSkillsCertifiedView != null) {
                    String currentOrderId = OrderCommentsDialog.this.orderId;
                    ScaleRatingBar scaleRatingBar = (ScaleRatingBar) OrderCommentsDialog.this._$_findCachedViewById(R.id.startView);
                    Intrinsics.checkExpressionValueIsNotNull(scaleRatingBar, "startView");
                    // The float rating is truncated toward zero, so 4.5 stars submits 4.
                    long rating = (long) scaleRatingBar.getRating();
                    CommentTagAdapter adapter = OrderCommentsDialog.this.tagAdapter;
                    // The selected tags are joined into one string by StringUtil.listToString; if
                    // there is no adapter, null is passed in.
                    String listToString = StringUtil.listToString(adapter != null ? adapter.getSelectedTags() : null);
                    Intrinsics.checkExpressionValueIsNotNull(listToString, "StringUtil.listToString(mAdapter?.getSelectedTags())");
                    EditText editText = (EditText) OrderCommentsDialog.this._$_findCachedViewById(R.id.commentsEt);
                    Intrinsics.checkExpressionValueIsNotNull(editText, "commentsEt");

                    // Result handler for commentOnOrder: a non-null result shows a toast and
                    // closes the dialog, and a null result leaves it open.
                    final class SubmitCallback extends Lambda<Unit> implements Function1<CommentProtos.CommentResult, Unit> {
                        SubmitCallback() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(CommentProtos.CommentResult result) {
                            onSubmitted(result);
                            return Unit.INSTANCE;
                        }

                        public final void onSubmitted(CommentProtos.CommentResult result) {
                            if (result != null) {
                                ToastUtils.show("\u8bc4\u8bba\u6210\u529f");
                                // dismissAllowingStateLoss avoids the IllegalStateException a
                                // plain dismiss throws if the result arrives after the fragment
                                // state has been saved.
                                OrderCommentsDialog.this.dismissAllowingStateLoss();
                            }
                        }
                    }

                    // The text is read directly from the field, not from commentText, and the
                    // second argument is always 0.
                    orderSkillsCertifiedView.commentOnOrder(currentOrderId, 0L, rating, listToString, editText.getText().toString(), new SubmitCallback());
                }
            }

        });
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int after, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EditText editText = (EditText) OrderCommentsDialog.this._$_findCachedViewById(R.id.commentsEt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "commentsEt");
                Editable text = editText.getText();
                Intrinsics.checkExpressionValueIsNotNull(text, "commentsEt.text");
                // The trimmed text decides what happens: blank input clears commentText, text
                // within 50 counted units is stored, and longer text calls fillCommentText.
                CharSequence trim = kotlin.text.StringsKt.trim((CharSequence) text);
                if (!TextUtils.isEmpty(trim)) {
                    if (TextLengthUtil.getTextLength(trim.toString()) > 50) {
                        // Example: with "abc" stored, pasting past 50 puts "abc" back with the
                        // cursor at 3; that setText fires this watcher again, and it keeps "abc"
                        // because it fits.
                        OrderCommentsDialog.this.fillCommentText();
                    } else {
                        OrderCommentsDialog.this.commentText = trim.toString();
                    }
                } else {
                    OrderCommentsDialog.this.commentText = "";
                }
                Context context = OrderCommentsDialog.this.getContext();
                if (context != null) {
                    TextView textView = (TextView) OrderCommentsDialog.this._$_findCachedViewById(R.id.tvAppealDialogNum);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvAppealDialogNum");
                    // The counter shows the length of commentText against the limit of 50, so it
                    // never shows more than 50, even while the field briefly holds longer text.
                    textView.setText(context.getString(com.vellara.skin.R.string.order_text_num_limit, new Object[]{Integer.valueOf(TextLengthUtil.getTextLength(OrderCommentsDialog.this.commentText)), Integer.valueOf(50)}));
                }
            }
        });
    }

    /**
     * Replaces the field with the last accepted text and moves the cursor to its end.
     */
    private final void fillCommentText() {
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).setText(this.commentText);
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).setSelection(this.commentText.length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFriendRelation(ImEvent.FriendRelation event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The relation response carried by the event decides whether the check box is shown.
        updateFocusCheckBox(event.response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderDetailInfoCallback(OrderModels.EntrySelection event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderProto.OrderMessageInfo orderInfo = event.getEntry();
        if (orderInfo != null) {
            CommentProtos.UserInfo orderUserInfo = orderInfo.userInfo;
            if (orderUserInfo != null) {
                this.targetUserId = orderUserInfo.id;
                Object imService = ServiceLocator2.get(IImService.class);
                Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
                ((IImService) imService).getIImBasicMgr().checkFriendRelation(this.targetUserId);
            }
        }
    }

    /**
     * A null response throws. The check box is shown and pre-checked when the id type list is
     * empty or its first entry has type 0 or 5, and hidden for any other type.
     */
    private final void updateFocusCheckBox(FriendProto.RelationResponse response) {
        if (response == null) {
            Intrinsics.throwNpe();
        }
        List idTypeList = kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(response.idType, response.idType.length));
        if (idTypeList.isEmpty() || ((FriendProto.IdType) idTypeList.get(0)).type == 0 || ((FriendProto.IdType) idTypeList.get(0)).type == 5) {
            CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.focusDialogCb);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "focusDialogCb");
            checkBox.setVisibility(View.VISIBLE);
            checkBox = (CheckBox) _$_findCachedViewById(R.id.focusDialogCb);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "focusDialogCb");
            checkBox.setChecked(true);
            return;
        }
        CheckBox checkBox = (CheckBox) _$_findCachedViewById(R.id.focusDialogCb);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "focusDialogCb");
        checkBox.setVisibility(View.GONE);
    }

    /**
     * Empties the view cache but keeps the map for reuse.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Returns the cached view for an id or searches the fragment's root view; if there is no root
     * view, nothing is cached and null is returned. A failed search stores null, but the null
     * check makes the next call search again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById;
        View rootView = getView();
        if (rootView == null) {
            findViewById = null;
        } else {
            findViewById = rootView.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }
}
