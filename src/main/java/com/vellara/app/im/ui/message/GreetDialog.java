/*
 * Bottom dialog that lets the user pick a greeting from a custom list or a quick list, edit or
 * clear custom entries, and send the pick back through the event bus. On view creation it
 * registers for events and asks the friendship controller for the list. The success event feeds
 * loadGreetContent, which rebuilds both bean lists and calls refreshCustomGreets to pad them,
 * count them and push them into the two GreetAdapter2 instances. setContext and onUpdate must have
 * run before that event arrives, because the refresh uses the views and adapters that onUpdate
 * sets. Edits go through showGreetEditor, saveGreet and submitGreet, which all address the entry
 * at selectedIndex.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.GreetAdapterBean;
import com.garradex.miya.service.im.bean.GreetContentListBean;
import com.garradex.miya.service.im.callback.IMGreetAddBack;
import com.garradex.miya.service.im.callback.IMGreetCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.R;
import com.vellara.app.im.util.BackgroundUtil;
import com.vellara.app.widgets.dialog.BottomDialog2;
import com.vellara.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招呼语设置弹窗
 *
 */
public class GreetDialog extends BottomDialog2 {

    /**
     * Index into customContents of the entry being edited; the edit click sets it, and the editor
     * callback, the refresh and the error path read it.
     */
    private int selectedIndex = 0;
    /**
     * Bean color of padding rows; the custom item click compares a row's text color with it to
     * ignore taps on them.
     */
    private static final int COLOR_PLACEHOLDER = ColorUtil.parseColor("#AFAFAF");
    private static final int COLOR_TEXT = ColorUtil.parseColor("#575757");
    /**
     * Marker color put on the tapped custom bean; resetCustomColors turns it back into COLOR_TEXT.
     */
    private static final int COLOR_SELECTED = ColorUtil.parseColor("#FFBB10");
    private Context context;
    private GreetAdapter2 customAdapter;
    private GreetAdapter2 systemAdapter;
    private RecyclerView customRecyclerView;
    private RecyclerView greetRecyclerView;
    private MessageGreetDialog greetDialog;
    private List<GreetAdapterBean> systemContents = new ArrayList<>();
    private List<GreetAdapterBean> customContents = new ArrayList<>();

    private TextView messageGreetCount;
    private TextView userGreetText;
    private GreetContentListBean contentListBean;
    private MaxHeightLinearLayout customGreetLayout;
    private MaxHeightLinearLayout quickGreetLayout;
    /**
     * The greeting posted when the user text is tapped; while it is null, the tap only closes the
     * dialog.
     */
    private GreetAdapterBean selectedGreet;
    /**
     * Text the entry had before the current edit, written back if saving fails.
     */
    private String previousContent;

    public GreetDialog() {
    }

    @Override
    protected Object createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflateContent(inflater, container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.GetGreetListSuccessEvent event) {
        // The result is ignored until setContext has run, matching onUpdate, which binds nothing
        // without a context.
        if (context == null) return;
        loadGreetContent(event.getContentListBean());
    }

    /**
     * Each map entry becomes a custom bean, with the key as its id and the value as its text; each
     * system string becomes a quick bean. Both lists are cleared first, so a repeated result
     * replaces the lists rather than appending. Passing -1 to the refresh leaves ids unchanged.
     */
    public void loadGreetContent(GreetContentListBean bean) {
        this.contentListBean = bean;
        systemContents.clear();
        customContents.clear();

        // 加载用户自定义内容
        if (bean.getList() != null) {
            Iterator<Map.Entry<Integer, String>> iterator = bean.getList().entrySet().iterator();
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<Integer, String> item = iterator.next();
                GreetAdapterBean greetItem = new GreetAdapterBean(item.getValue(),
                        item.getKey(),
                        COLOR_TEXT);
                customContents.add(greetItem);
            }
        }

        // 加载快速招呼语
        if (bean.getSystemContent() != null) {
            for (int i = 0; i < bean.getSystemContent().length; i++) {
                GreetAdapterBean systemGreet = new GreetAdapterBean(bean.getSystemContent()[i], COLOR_TEXT);
                systemContents.add(systemGreet);
            }
        }

        refreshCustomGreets(-1);

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registering before the request means a success event posted right away still reaches
        // onEvent; onDestroyView undoes the registration.
        EventBus.register(this);
        // 获取招呼语列表
        ServiceLocator.getService(IImService.class)
                .getIImBasicMgr()
                .getIFriendShipCtrl()
                .getGreetContentList();
    }

    @Override
    public void onDestroyView() {
        // Closes an open editor along with this dialog. The close event is handled by
        // MessageGreetPresenter, which dismisses its controller.
        if (greetDialog != null) {
            if (greetDialog.isShowing()) {
                greetDialog.dismiss();
            }
            greetDialog = null;
        }
        EventBus.post(new ImEvent.MessageGreetCloseEvent());
        EventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        // Window settings are applied before the superclass inflates the content, since a window
        // feature has to be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.windowAnimations = com.vellara.skin.R.style.visitingAnim;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }
        return super.inflateContent(inflater, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_message_greet_fragment_layout;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onUpdate(ViewHolder holder) {
        // Without a holder or a context nothing is bound, and the adapters stay null.
        if (holder == null || context == null) return;

        userGreetText = (TextView) holder.getView(R.id.user_greet_text);
        greetRecyclerView = (RecyclerView) holder.getView(R.id.greet_recyclerview);
        messageGreetCount = (TextView) holder.getView(R.id.message_greet_count);
        customRecyclerView = (RecyclerView) holder.getView(R.id.custom_recyclerview);
        customGreetLayout = (MaxHeightLinearLayout) holder.getView(R.id.custom_greet_layout);

        // Both lists are capped at 209dp; at a display density of 2.0 that is 418px.
        customGreetLayout.setMaxHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 209, getResources().getDisplayMetrics()));

        quickGreetLayout = (MaxHeightLinearLayout) holder.getView(R.id.quick_greet_layout);
        // The quick list stays hidden until refreshCustomGreets finds at least one system
        // greeting.
        quickGreetLayout.setVisibility(View.GONE);
        quickGreetLayout.setMaxHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 209, getResources().getDisplayMetrics()));

        // The corner radius and border width are converted from dp to pixels before being handed
        // to BackgroundUtil.
        int radius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        BackgroundUtil.applyBackground(customGreetLayout,
                ColorUtil.parseColor("#FFFFFF"), radius,
                ColorUtil.parseColor("#7FDDDDDD"), borderWidth, 0, 0);
        BackgroundUtil.applyBackground(quickGreetLayout,
                ColorUtil.parseColor("#FFFFFF"), radius,
                ColorUtil.parseColor("#7FDDDDDD"), borderWidth, 0, 0);


        userGreetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the chosen text, which MessageGreetPresenter passes to its view, and then
                // closes; the fragment manager check skips the dismiss when the dialog is no
                // longer attached.
                if (selectedGreet != null) {
                    EventBus.post(new ImEvent.MessageGreetEvent(selectedGreet.getContent()));
                }
                if (getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
        customRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        greetRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Any mode other than 2 gives the custom list its edit icon and per-bean colors.
        customAdapter = new GreetAdapter2(context, customContents, 1);
        customRecyclerView.setAdapter(customAdapter);
        customAdapter.setEditClickListener(new GreetAdapter2.OnEditClickListener() {
            @Override
            public void onEditClick(GreetAdapter2.GreetViewHolder holder, int position) {
                selectedIndex = position;
                showGreetEditor(customContents.get(position));
            }
        });
        customAdapter.setItemClickListener(new GreetAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(GreetAdapter2.GreetViewHolder holder, int position) {
                // Padding rows are recognised by their text color and cannot be selected.
                if (holder.greetText.getCurrentTextColor() == COLOR_PLACEHOLDER) {
                    return;
                }
                // Selection is kept to one list: the quick list is cleared, earlier custom markers
                // are reset, and only then is the new row marked.
                clearSystemSelection();
                //遍历客制化的招呼语，判断是否被点击，点击时高亮显示
                resetCustomColors();
                customAdapter.getItems().get(position).setColor(COLOR_SELECTED);
                customAdapter.setSelectedPosition(position);
                customAdapter.notifyDataSetChanged();

                selectedGreet = customContents.get(position);
            }
        });

        systemAdapter = new GreetAdapter2(context, systemContents, 2);
        greetRecyclerView.setAdapter(systemAdapter);

        systemAdapter.setItemClickListener(new GreetAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(GreetAdapter2.GreetViewHolder holder, int position) {
                // Picking a quick greeting clears any custom selection first, so only one greeting
                // is ever chosen.
                clearCustomSelection();
                systemAdapter.setSelectedPosition(position);
                systemAdapter.notifyDataSetChanged();
                selectedGreet = systemContents.get(position);
            }
        });
    }

    /**
     * A positive newId is the id the server returned for the entry at selectedIndex. It is stored
     * before empty entries are removed, so the index still points at the edited entry.
     */
    private void refreshCustomGreets(int newId) {
        if (newId > 0) {
            customContents.get(selectedIndex).setId(newId);
        }

        // Entries with empty text, such as a cleared greeting or an empty server value, are
        // dropped here; padding below restores the slot count.
        Iterator<GreetAdapterBean> iterator = customContents.iterator();
        while (iterator.hasNext()) {
            GreetAdapterBean item = iterator.next();
            if (item.getContent().equals("")) {
                iterator.remove();
            }
        }

        if (systemContents.size() > 0) {
            quickGreetLayout.setVisibility(View.VISIBLE);
            systemAdapter.setItems(systemContents);
        }

        // Pads with placeholder beans of id -1 up to the server's slot count. For example, 5 slots
        // and 3 real entries give a diff of 2, so two placeholders are appended; a diff of zero or
        // less adds none.
        int diff = contentListBean.getCustomSize() - customContents.size();
        if (diff == 0) {
            customAdapter.setItems(customContents);
        } else {
            for (int i = 0; i < diff; i++) {
                GreetAdapterBean placeholder = new GreetAdapterBean("(无)", -1, COLOR_PLACEHOLDER);
                customContents.add(placeholder);
            }
            customAdapter.setItems(customContents);
        }

        // Only ids above 0 count as saved, so placeholders are excluded; 3 saved entries out of 5
        // slots give the label (3/5).
        int savedCount = 0;

        for (int i = 0; i < customContents.size(); i++) {
            if (customContents.get(i).getId() > 0) {
                savedCount++;
            }
        }

        messageGreetCount.setText("自定义" + "(" + savedCount + "/" + contentListBean.getCustomSize() + ")");
    }

    private void resetCustomColors() {
        for (int i = 0; i < customAdapter.getItems().size(); i++) {
            if (customAdapter.getItems().get(i).getColor() == COLOR_PLACEHOLDER) {
                customAdapter.getItems().get(i).setColor(COLOR_PLACEHOLDER);
            }
            if (customAdapter.getItems().get(i).getColor() == COLOR_SELECTED) {
                customAdapter.getItems().get(i).setColor(COLOR_TEXT);
            }
        }
    }

    private void clearCustomSelection() {
        resetCustomColors();
        customAdapter.setSelectedPosition(-1);
        customAdapter.notifyDataSetChanged();
    }

    private void clearSystemSelection() {
        systemAdapter.setSelectedPosition(-1);
        systemAdapter.notifyDataSetChanged();
    }

    /**
     * Pushes customContents into the adapter; it runs on the main handler after a successful save,
     * before refreshCustomGreets recomputes the padding.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            customAdapter.setItems(customContents);
        }
    }

    /**
     * A saved entry (id above 0) whose text was cleared is deleted on the server; every other
     * case, including a placeholder with id -1, goes to submitGreet with its current id. After a
     * successful delete the refresh runs on the main thread, drops the now empty entry and pads a
     * placeholder in its place.
     */
    private void saveGreet(GreetAdapterBean greet, final Runnable onUpdated) {
        if (greet.getId() > 0) {
            if (TextUtils.isEmpty(greet.getContent())) {
                ServiceLocator.getService(IImService.class)
                        .getIImBasicMgr()
                        .getIFriendShipCtrl()
                        .delGreetContent(greet.getId(), new IMGreetCallBack() {
                            @Override
                            public void onSuccess() {
                                // 切换到主线程刷新
                                BaseApp.gMainHandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.post(new ImEvent.GreetDialogEvent());
                                        refreshCustomGreets(-1);
                                    }
                                });

                            }

                            @Override
                            public void onError(int errcode, String msg) {
                            }
                        });
            } else {
                submitGreet(greet.getId(), greet, onUpdated);
            }

        } else {
            submitGreet(greet.getId(), greet, onUpdated);
        }
    }


    /**
     * Sends the id and the text to addGreetContent. Success is handled on the main handler: a
     * GreetDialogEvent is posted, onUpdated runs, a toast appears only for a positive returned id,
     * and refreshCustomGreets stores that id at selectedIndex.
     */
    private void submitGreet(final int pId, final GreetAdapterBean greet, final Runnable onUpdated) {
        ServiceLocator.getService(IImService.class)
                .getIImBasicMgr()
                .getIFriendShipCtrl()
                .addGreetContent(pId, greet.getContent(), new IMGreetAddBack() {
                    @Override
                    public void onSuccess(final int greetId) {
                        // 切换到主线程刷新
                        BaseApp.gMainHandle.post(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.post(new ImEvent.GreetDialogEvent());
                                if (onUpdated != null) {
                                    onUpdated.run();
                                }
                                if (greetId > 0) {
                                    ToastUtil.show("设置成功");
                                }
                                refreshCustomGreets(greetId);
                            }
                        });
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        ToastUtil.show(msg);
                        // On failure the entry gets back the text it had before editing.
                        customContents.get(selectedIndex).setContent(previousContent);

                    }
                });
    }

    private void showGreetEditor(final GreetAdapterBean greet) {
        // Saved before the editor opens so that a failed save can restore it.
        previousContent = customContents.get(selectedIndex).getContent();
        greetDialog = new MessageGreetDialog(getActivity(), new MessageGreetDialog.OnGreetSendListener() {
            @Override
            public void onSend(String text) {
                // The new text, the id the entry had when the editor opened and the plain color
                // are written into the entry before saving, so RefreshTask shows the new text.
                customContents.get(selectedIndex).setContent(text);
                customContents.get(selectedIndex).setId(greet.getId());
                customContents.get(selectedIndex).setColor(COLOR_TEXT);
                RefreshTask refreshTask = new RefreshTask();
                saveGreet(customContents.get(selectedIndex), refreshTask);
            }
        });

        greetDialog.setGreetText(greet.getContent());
        greetDialog.widthScale(0.8f);
        greetDialog.show();
    }
}
