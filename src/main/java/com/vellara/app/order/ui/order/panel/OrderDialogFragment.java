/*
 * Shows a full-width dialog anchored to the bottom of the screen that hosts a MakeOrderFragment in
 * fl_container. That child is built from serialized player bytes under "playerBean" when the
 * arguments carry them. Otherwise it is built from playerId and skillId. Those ids come from
 * router-injected strings parsed in onCreate, or from the showForPlayer methods. The fragment
 * registers with CoreEventBus in onCreate and unregisters in onDestroyView, and it closes when a
 * DismissOrderDialogEvent arrives in between.
 */
package com.vellara.app.order.ui.order.panel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.order.R;
import com.vellara.app.order.event.OrderEvent;
import com.vellara.app.order.ui.order.makeorder.MakeOrderFragment;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BaseMvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/OrderDialogFragment")
public class OrderDialogFragment extends BaseMvpDialogFragment {

  public String playerIdStr;

  public String skillIdStr;

  public long playerId;
  public int skillId;

  public void initBefore() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the parsing below, because it is what fills playerIdStr and
    // skillIdStr.
    ARouter.getInstance().inject(this);
    Logger.log("OrderDialogFragment", "mPlayerIdStr：" + playerIdStr + ",mSkillIdStr:" + skillIdStr);
    // A null or empty string leaves the numeric field unchanged, which is 0 unless a show method
    // set it. For example, "12345" becomes 12345L. A non-numeric string throws
    // NumberFormatException out of onCreate.
    if (!TextUtils.isEmpty(playerIdStr)) {
      playerId = Long.parseLong(playerIdStr);
    }
    if (!TextUtils.isEmpty(skillIdStr)) {
      skillId = Integer.parseInt(skillIdStr);
    }
    CoreEventBus.register(this);
    Logger.log("OrderDialogFragment", "onCreate() end !");
  }

  public void findView() {

  }

  public void setListener() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.log("OrderDialogFragment",
        "onCreateView(),mPlayerIdStr = " + playerIdStr + ",mSkillIdStr:" + skillIdStr);
    final View contentView = super.onCreateView(inflater, container, savedInstanceState);
    // Asks the dialog window to drop its title bar. getDialog() is assumed non-null, which holds
    // only when the fragment is shown as a dialog.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    Logger.log("OrderDialogFragment", "onCreateView() end ");
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Stretches the window to full width at the bottom with wrap-content height, and applies the
    // order_customer_dialog_bg drawable as its background.
    Window dialogWindow = getDialog().getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.BOTTOM;
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(lp);
      dialogWindow.setBackgroundDrawable(
          getResources().getDrawable(com.vellara.skin.R.drawable.order_customer_dialog_bg));
    }
  }

  public int getContentViewId() {
    return R.layout.order_dialog;
  }

  /**
   * playerId is assigned after show() returns. show() commits a fragment transaction that runs
   * later, so onCreate replaces this value if it parses a non-empty "playerid" argument.
   */
  public void showForPlayer(FragmentManager manager, String tag, long playerId) {
    super.show(manager, tag);
    this.playerId = playerId;
  }

  public void showForPlayerAndSkill(FragmentManager manager, String tag, long playerId, int skillId) {
    super.show(manager, tag);
    this.playerId = playerId;
    this.skillId = skillId;
  }

  /**
   * Chooses how to build the child fragment. A "playerBean" byte array takes precedence. A missing
   * array or a null bundle both fall back to playerId and skillId. Each branch passes 0 as the
   * second argument and hands the dialog to the child.
   */
  public void setView() {
    Logger.log("OrderDialogFragment", "setView() start ");
    Bundle bundle = getArguments();
    if (bundle != null) {
      byte[] byPlayer = bundle.getByteArray("playerBean");
      if (byPlayer != null) {
        Logger.log("OrderDialogFragment", "playerByte != null");
        MakeOrderFragment makeOrderFragment =
            MakeOrderFragment.newInstanceByPlayerBean(byPlayer, 0);
        getChildFragmentManager().beginTransaction()
            .add(R.id.fl_container, makeOrderFragment)
            .commit();
        makeOrderFragment.setDialog(getDialog());
      } else {
        Logger.log("OrderDialogFragment",
            "playerByte == null,mPlayerId=" + playerId + ",mSkillId:" + skillId);
        MakeOrderFragment makeOrderFragment =
            MakeOrderFragment.newInstanceByPlayerId(playerId, 0, skillId);
        getChildFragmentManager().beginTransaction()
            .add(R.id.fl_container, makeOrderFragment)
            .commit();
        makeOrderFragment.setDialog(getDialog());
      }
    } else {
      Logger.log("OrderDialogFragment",
          "playerByte == null,mPlayerId=" + playerId + ",mSkillId:" + skillId);
      MakeOrderFragment makeOrderFragment =
          MakeOrderFragment.newInstanceByPlayerId(playerId, 0, skillId);
      getChildFragmentManager().beginTransaction()
          .add(R.id.fl_container, makeOrderFragment)
          .commit();
      makeOrderFragment.setDialog(getDialog());
    }
    Logger.log("OrderDialogFragment", "setView() end ");
  }

  @Override
  protected MvpPresenter createPresenter() {
    return null;
  }

  /**
   * Delivered on the main thread. It uses dismissAllowingStateLoss so that dismissing still works
   * after the host has saved its state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDismisOrderDialog(OrderEvent.DismissOrderDialogEvent event) {
    dismissAllowingStateLoss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in onCreate, so no events reach this fragment once its view is
    // destroyed.
    CoreEventBus.unregister(this);
  }
}
