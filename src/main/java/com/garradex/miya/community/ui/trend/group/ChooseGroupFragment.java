/*
 * Screen for picking groups from the current user's own groups. initBefore reads preselected group
 * ids from the arguments, along with the maximum selectable count from the community session's
 * publish limits. setView builds the list with that count, asks the presenter for the user's
 * groups, and sets two mutually exclusive radio buttons based on whether any ids were preselected.
 * The presenter answers through showMyGroup, which fills the adapter. complete posts a
 * ChooseGroupListEvent with the outcome and leaves the screen, while close leaves without posting
 * anything.
 */
package com.garradex.miya.community.ui.trend.group;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

public final class ChooseGroupFragment extends MvpFragment<IChooseGroupView, ChooseGroupPresenter>
        implements IChooseGroupView {
  public static final Companion Companion = new Companion(null);

  /**
   * Argument key for the preselected ids, stored as a long array; initBefore reads the same
   * literal.
   */
  public static final String GROUP_IDS = "group_ids";

  @BindView(R.id.radio_default)
  public RadioButton defaultRadio;

  @BindView(R.id.radio_my)
  public RadioButton myRadio;

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  @BindView(R.id.no_group_tv)
  public TextView noGroupTv;

  /**
   * Maximum selectable group count taken from the session's publish limits and handed to the
   * adapter in setView; it is zero until initBefore runs.
   */
  private int chooseLimit;

  public MyGroupAdapter adapter;

  /**
   * Preselected ids. They stay empty when the arguments carry no array, which makes setView start
   * on the default radio.
   */
  private List<Long> defaultGroupIdList = new ArrayList<>();

  /**
   * True while the default radio is chosen; complete then posts an empty list instead of the
   * adapter's checked groups.
   */
  private boolean isNoLimits = true;

  public ChooseGroupFragment() {
  }

  /**
   * Each getter throws an uninitialized-property error while its field is null, that is, before
   * ButterKnife binding or after unbind clears it. Each setter rejects null.
   */
  public final RadioButton getDefaultRadio() {
    RadioButton radioButton = this.defaultRadio;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
    }
    return radioButton;
  }

  public final void setDefaultRadio(RadioButton radioButton) {
    Intrinsics.checkParameterIsNotNull(radioButton, "<set-?>");
    this.defaultRadio = radioButton;
  }

  public final RadioButton getMyRadio() {
    RadioButton radioButton = this.myRadio;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myRadio");
    }
    return radioButton;
  }

  public final void setMyRadio(RadioButton radioButton) {
    Intrinsics.checkParameterIsNotNull(radioButton, "<set-?>");
    this.myRadio = radioButton;
  }

  public final RecyclerView getRecyclerView() {
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
    }
    return recyclerView;
  }

  public final void setRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
    this.recyclerView = recyclerView;
  }

  public final TextView getNoGroupTv() {
    TextView textView = this.noGroupTv;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
    }
    return textView;
  }

  public final void setNoGroupTv(TextView textView) {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    this.noGroupTv = textView;
  }

  public final MyGroupAdapter getAdapter() {
    MyGroupAdapter myGroupAdapter = this.adapter;
    if (myGroupAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return myGroupAdapter;
  }

  public final void setAdapter(MyGroupAdapter myGroupAdapter) {
    Intrinsics.checkParameterIsNotNull(myGroupAdapter, "<set-?>");
    this.adapter = myGroupAdapter;
  }

  @Override
  protected ChooseGroupPresenter createPresenter() {
    return new ChooseGroupPresenter();
  }

  public int getContentViewId() {
    return R.layout.trend_fragment_choose_group;
  }

  /**
   * Has to run before setView, which reads both values set here. Example: arguments holding [7, 9]
   * under group_ids give defaultGroupIdList [7, 9], and setView later checks the my-groups radio.
   */
  public void initBefore() {
    List<Long> list;
    Bundle bundle = getArguments();
    if (bundle != null) {
      long[] longArrayExtra = bundle.getLongArray("group_ids");
      if (longArrayExtra != null) {
        list = ArraysKt.toList(longArrayExtra);
        if (list != null) {
          defaultGroupIdList = list;
          chooseLimit = ServiceLocator2.get(ICommunitySvr.class).getCommunitySession().getPublishLimitInfo().getMaxSelectGroupNum();
          return;
        }
      }
    }
    // With no arguments or no array, the preselection keeps its initial empty list, but the limit
    // is still read.
    list = defaultGroupIdList;
    defaultGroupIdList = list;
    chooseLimit = ServiceLocator2.get(ICommunitySvr.class).getCommunitySession().getPublishLimitInfo().getMaxSelectGroupNum();
  }

  /**
   * Injects the bound view fields from the inflated content view; the getters above fail until
   * this has run.
   */
  @Override
  public void findView() {
    ButterKnife.bind(this, this.mContentView);
  }

  @Override
  public void setView() {
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
    }
    // Vertical, non-reversed list.
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager((Context)this.mActivity, 1, false));
    // Created here rather than at construction because the limit is only known once initBefore has
    // run.
    this.adapter = new MyGroupAdapter(chooseLimit);
    RecyclerView recyclerView1 = this.recyclerView;
    if (recyclerView1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
    }
    MyGroupAdapter myGroupAdapter = this.adapter;
    if (myGroupAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    recyclerView1.setAdapter((RecyclerView.Adapter)myGroupAdapter);
    ChooseGroupPresenter chooseGroupPresenter = getPresenter();
    IUserService iUserService = ServiceLocator2.get(IUserService.class);
    Intrinsics.checkExpressionValueIsNotNull(iUserService, "SC.get(IUserService::class.java)");
    IUserSession iUserSession = iUserService.getUserSession();
    Intrinsics.checkExpressionValueIsNotNull(iUserSession, "SC.get(IUserService::cla…             .userSession");
    IMasterProfile iMasterProfile = iUserSession.getMasterProfile();
    Intrinsics.checkExpressionValueIsNotNull(iMasterProfile, "SC.get(IUserService::cla…userSession.masterProfile");
    // Requests the logged-in user's groups with a flag of 0. The reply arrives later through
    // showMyGroup, so the list is empty until then. The user service, session and profile checks
    // throw if any of them is null.
    chooseGroupPresenter.requestMyGroupList(iMasterProfile.getId(), 0);
    // The preselection decides the starting mode. None means the default radio, a hidden list and
    // no limits. Any id means the my-groups radio and a visible list.
    if (defaultGroupIdList.isEmpty()) {
      setMyGroupVisible(false);
      RadioButton radioButton = this.defaultRadio;
      if (radioButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
      }
      radioButton.setChecked(true);
      radioButton = this.myRadio;
      if (radioButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("myRadio");
      }
      radioButton.setChecked(false);
      isNoLimits = true;
    } else {
      setMyGroupVisible(true);
      RadioButton radioButton = this.defaultRadio;
      if (radioButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
      }
      radioButton.setChecked(false);
      radioButton = this.myRadio;
      if (radioButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("myRadio");
      }
      radioButton.setChecked(true);
      isNoLimits = false;
    }
  }

  /**
   * The radios are kept exclusive by hand: each click unchecks the other one, toggles the list and
   * sets isNoLimits, mirroring the two branches of setView.
   */
  @Override
  public void setListener() {
    RadioButton radioButton = this.defaultRadio;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("defaultRadio");
    }
    radioButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChooseGroupFragment.this.getMyRadio().setChecked(false);
        ChooseGroupFragment.this.setMyGroupVisible(false);
        ChooseGroupFragment.this.isNoLimits = true;
      }
    });
    radioButton = this.myRadio;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myRadio");
    }
    radioButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChooseGroupFragment.this.getDefaultRadio().setChecked(false);
        ChooseGroupFragment.this.setMyGroupVisible(true);
        ChooseGroupFragment.this.isNoLimits = false;
      }
    });
  }

  /**
   * Shows or hides the list and noGroupTv together.
   */
  private final void setMyGroupVisible(boolean visible) {
    if (visible) {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      }
      recyclerView.setVisibility(View.VISIBLE);
      TextView textView = this.noGroupTv;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
      }
      textView.setVisibility(View.VISIBLE);
    } else {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      }
      recyclerView.setVisibility(View.GONE);
      TextView textView = this.noGroupTv;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("noGroupTv");
      }
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Called by the presenter with the fetched groups; the preselected ids are passed along so the
   * adapter receives both together.
   */
  @Override
  public void showMyGroup(List<CommunityMsgProto.CommunityGroup> myGroupList) {
    Intrinsics.checkParameterIsNotNull(myGroupList, "myGroupList");
    MyGroupAdapter myGroupAdapter = this.adapter;
    if (myGroupAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    myGroupAdapter.setData(myGroupList, defaultGroupIdList);
  }

  @BindView(com.vellara.app.R.id.btnBack)
  public View btnBack;

  public final View getBtnBack() {
    View view = this.btnBack;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btnBack");
    }
    return view;
  }

  public final void setBtnBack(View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.btnBack = view;
  }

  public int getContainerViewId() {
    return 0;
  }

  public boolean needCacheInMemory() {
    return false;
  }

  public boolean onBackPressed() {
    return false;
  }

  /**
   * Pops the screen without posting a ChooseGroupListEvent, so no selection is reported.
   */
  @OnClick
  public final void close() {
    pop();
  }

  @BindView(R.id.tv_left_name)
  public View tv_left_name;

  public final View getTv_left_name() {
    View view = this.tv_left_name;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tv_left_name");
    }
    return view;
  }

  public final void setTv_left_name(View view) {
    Intrinsics.checkParameterIsNotNull(view, "<set-?>");
    this.tv_left_name = view;
  }

  /**
   * Reports the choice before popping: an empty list in no-limit mode, otherwise the adapter's
   * checked groups.
   */
  @OnClick
  public final void complete() {
    MyGroupAdapter myGroupAdapter;
    if (isNoLimits) {
      List<CommunityMsgProto.CommunityGroup> list = (List)new ArrayList();
      CoreEventBus.post(new CommunityEvent.ChooseGroupListEvent(list));
    } else {
      myGroupAdapter = this.adapter;
      if (myGroupAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      List<CommunityMsgProto.CommunityGroup> list = myGroupAdapter.getCheckedList();
      CoreEventBus.post(new CommunityEvent.ChooseGroupListEvent(list));
    }
    pop();
  }

  /** The companion's newInstance, as Kotlin callers name it. */
  public static ChooseGroupFragment newInstance(Bundle bundle) {
    return Companion.newInstance(bundle);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Takes an ignored argument; the static Companion field above is created through this
     * constructor.
     */
    public Companion(Object marker) {
      this();
    }

    /**
     * Rejects a null bundle. Callers put the preselected ids under GROUP_IDS as a long array.
     */
    public final ChooseGroupFragment newInstance(Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "args");
      ChooseGroupFragment chooseGroupFragment = new ChooseGroupFragment();
      chooseGroupFragment.setArguments(bundle);
      return chooseGroupFragment;
    }
  }
}
