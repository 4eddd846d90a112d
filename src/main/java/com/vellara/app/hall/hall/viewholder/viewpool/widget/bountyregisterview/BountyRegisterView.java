/*
 * Horizontal card list of bounties that hides itself when it has nothing to show. setView builds
 * the RecyclerView and its CardItemListBountyRegisterAdapter in code, and setBountyDatas hands a
 * HallModBean to that adapter, setting visibility by whether its bounty list is empty. Pushed
 * changes arrive through addBounty and updateBounty, which edit the adapter's data list directly
 * by bounty id, and Companion.toBean turns protocol bounty info into list items. The adapter
 * exists only after setView, so a bean given earlier is kept in hallModBean and applied when
 * setView runs.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget.bountyregisterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.BountyPushOuterClass;
import proto.hall.HallBeans;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListBountyRegisterAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.ApiRequest;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BountyRegisterView extends ApiRequest<OrderMySkillsView, BountyRegisterPresenter> implements
        OrderMySkillsView {

  /**
   * Shared converter instance used by the static toBountyItem and by the push handlers.
   */
  public static final Companion companion = new Companion();

  /** A pushed bounty as a list item (the bounty list card's updates). */
  public static HallBeans.BountyItem toBountyItem(app.proto.BountyProtocol.BountyInfo bountyInfo) {
    return companion.toBean(bountyInfo);
  }
  private CardItemListBountyRegisterAdapter adapter;
  private HallModBean hallModBean;
  private HashMap cachedViews;

  @Override
  public BountyRegisterPresenter createPresenter() {
    return this.newPresenter();
  }

  public CardItemListBountyRegisterAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CardItemListBountyRegisterAdapter adapter) {
    this.adapter = adapter;
  }

  public HallModBean getMHallModBean() {
    return hallModBean;
  }

  /**
   * Only stores the bean; unlike setBountyDatas it neither passes the bean to the adapter nor
   * changes visibility.
   */
  public void setMHallModBean(HallModBean hallModBean) {
    this.hallModBean = hallModBean;
  }

  public BountyRegisterView(Context context) {
    this(context, null);
  }

  public BountyRegisterView(Context context,
          AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BountyRegisterView(Context context,
          AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected BountyRegisterPresenter newPresenter() {
    return new BountyRegisterPresenter();
  }

  public final void setBountyDatas(HallModBean hallModBean) {
    this.hallModBean = hallModBean;
    Object modBean;
    if (this.adapter != null) {
      CardItemListBountyRegisterAdapter adapter = this.adapter;
      adapter.setHallModBean(this.hallModBean);
    }

    modBean = hallModBean != null ? hallModBean.getBountyList() : null;
    boolean show = true;
    // Visible only when the bean has a non-empty bounty list; a null bean or a null list also
    // hides the view.
    if (modBean != null && !((Collection) modBean).isEmpty()) {
    } else {
      show = false;
    }
    ViewUtils.setVisible((View) this, show);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The adapter is torn down after the base class, and only if setView already created it.
    if (this.adapter != null) {
      CardItemListBountyRegisterAdapter adapter = this.adapter;
      adapter.onDestroy();
    }
  }

  @Override
  protected void setView() {
    this.adapter = new CardItemListBountyRegisterAdapter(this.getContext());
    final RecyclerView recyclerView = new RecyclerView(
            this.getContext());
    // Full width and content height, so the row's height follows its cards.
    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    addView((View) recyclerView, (ViewGroup.LayoutParams) layoutParam);
    recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
    recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this
            .getContext(), LinearLayoutManager.HORIZONTAL, false)));
    // 11dp is converted to pixels for the current screen density before it is handed to the
    // decoration.
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(recyclerView.getContext(),
            0,
            DensityUtil.dp2px(recyclerView.getContext(), 11.0F), 0);
    spaceItemDecoration.setIncludeEdge(false);
    recyclerView.addItemDecoration((RecyclerView.ItemDecoration) spaceItemDecoration);
    recyclerView
            .setPadding(CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0,
                    CommonBaseCardAdapter.DEFAULT_HORIZONTAL_MARGIN, 0);
    // With clipping off, cards scroll through the side padding instead of being cut at its edge.
    recyclerView.setClipToPadding(false);
    CardItemListBountyRegisterAdapter adapter;
    boolean show = true;
    // Re-applies any bean stored by an earlier setBountyDatas call, since the adapter did not
    // exist then.
    if (this.adapter != null) {
      adapter = this.adapter;
      adapter.setHallModBean(this.hallModBean);
    }

    Object modBean = hallModBean != null ? hallModBean.getBountyList() : null;
    if (modBean != null && !((Collection) modBean).isEmpty()) {
    } else {
      show = false;
    }
    ViewUtils.setVisible((View) this, show);
  }

  @Override
  public void addBounty(BountyPushOuterClass.PlayerBountyInfo playerBountyInfo) {
    // Without an adapter or its data list, the push is dropped.
    if (adapter != null) {
      List datas = adapter.getDatas();
      if (datas != null) {
        Iterator bountyItem = datas.iterator();

        while (bountyItem.hasNext()) {
          HallBeans.BountyItem bountyInfoList = (HallBeans.BountyItem) bountyItem
                  .next();
          // A bounty already listed is ignored, so repeated pushes of the same id never add
          // duplicates.
          if (bountyInfoList.id == playerBountyInfo.info.id) {
            return;
          }
        }
        // entries with status 5 are not listed
        if (playerBountyInfo.info.status != 5) {
          if (adapter != null) {
            BountyPushOuterClass.BountyInfo info = playerBountyInfo.info;
            HallBeans.BountyItem newItem = BountyRegisterView.companion.toBean(info);
            adapter.add(newItem);
          }

          // Adding an item always shows the view, even if setBountyDatas had hidden it as empty.
          ViewUtils.setVisible((View) this, true);
        }
      }
    }
  }

  @Override
  public void updateBounty(app.proto.BountyProtocol.BountyInfo bountyInfo) {

    // Stays -1 when no listed item has the pushed id, which ends the method without changes.
    int needUpdatePosition = -1;
    if (adapter != null) {
      List datas = adapter.getDatas();
      if (datas != null) {
        for (HallBeans.BountyItem oldBountyItem : (List<HallBeans.BountyItem>) datas) {
          if (oldBountyItem.id == bountyInfo.id) {
            needUpdatePosition = datas.indexOf(oldBountyItem);
            break;
          }
        }

        // The size check keeps the later remove and set calls off an out-of-range index.
        if (needUpdatePosition == -1 || needUpdatePosition >= datas.size()) {
          return;
        }

        // entries with status 5 are taken out of the list
        if (bountyInfo.status == 5) {
          // Removal does not recompute visibility, so the view stays shown even if the list
          // becomes empty.
          datas.remove(needUpdatePosition);
        } else {
          HallBeans.BountyItem itemBean = BountyRegisterView.companion.toBean(bountyInfo);
          datas.set(needUpdatePosition, itemBean);
        }
        if (adapter != null) {
          // One full refresh covers both the removal and the in-place replacement.
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  public void _$_clearFindViewByIdCache() {
    HashMap views = this.cachedViews;
    if (views != null) {
      views.clear();
    }

  }

  /**
   * Looks up a child by id once and reuses it; a null result is stored too, so that id is searched
   * again next time.
   */
  public View _$_findCachedViewById(int id) {
    if (this.cachedViews == null) {
      this.cachedViews = new HashMap();
    }

    View view = (View) this.cachedViews.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.cachedViews.put(id, view);
    }

    return view;
  }


  public static final class Companion {
    private Companion() {
    }

    /**
     * Copies the fields one by one, replacing a null title, content, iconUrl or remark with an
     * empty string so items never hold null text.
     */
    public HallBeans.BountyItem toBean(app.proto.BountyProtocol.BountyInfo bountyInfo) {
      HallBeans.BountyItem itemBean = new HallBeans.BountyItem();
      itemBean.id = bountyInfo.id;
      String firstText = bountyInfo.title;
      if (firstText == null) {
        firstText = "";
      }

      itemBean.title = firstText;
      String secondText = bountyInfo.content;
      if (secondText == null) {
        secondText = "";
      }

      itemBean.content = secondText;
      itemBean.startTime = bountyInfo.startTime;
      long extraAmount = bountyInfo.startTime;
      BountyService bountyService = ServiceLocator2
              .getService(BountyService.class);
      // Duration stays 0 when no config matches configId, which makes endTime equal startTime;
      // with startTime 1000 and duration 30, endTime is 1000 + 30 * 60 = 2800.
      int time = 0;
      BountyPushOuterClass.BountyConfig bountyConfig = bountyService.getBountyConfManager()
              .getConfig(bountyInfo.configId);
      if (bountyConfig != null) {
        time = bountyConfig.duration;
      }

      // end time = start time + configured duration in minutes
      itemBean.endTime = extraAmount + (long) (time * 60);
      itemBean.reward = bountyInfo.reward;
      itemBean.status = bountyInfo.status;
      itemBean.playerCount = bountyInfo.playerCount;
      String thirdText = bountyInfo.iconUrl;
      if (thirdText == null) {
        thirdText = "";
      }

      itemBean.iconUrl = thirdText;
      itemBean.configId = bountyInfo.configId;
      itemBean.userId = bountyInfo.userId;
      itemBean.gameId = bountyInfo.gameId;
      itemBean.level = bountyInfo.level;
      String fourthText = bountyInfo.remark;
      if (fourthText == null) {
        fourthText = "";
      }

      itemBean.remark = fourthText;
      return itemBean;
    }
  }
}
