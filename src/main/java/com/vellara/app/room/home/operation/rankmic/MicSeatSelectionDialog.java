/*
 * Shows a bottom-anchored dialog of mic seats for one user, lets the viewer pick a free seat, and
 * passes that pick to the presenter's sitChair. Call showFor first: it stores the user id and
 * nickname, resets the selection, rebuilds the shared seats list from the room session's chairs
 * and then shows the fragment. setView wraps that same list in a MicSeatAdapter. The adapter's tap
 * handler rewrites the seat states and reports a 1-based seat number into selectedIndex. The OK
 * button sends that number with the user id, and cancel only dismisses.
 */
package com.vellara.app.room.home.operation.rankmic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.ChairsInfo;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MicSeatSelectionDialog
  extends MvpDialogFragment<Object, RankMicPresenter<Object>>
{
  /**
   * Maps view ids to views. It is filled lazily by _$_findCachedViewById and emptied in
   * onDestroyView.
   */
  private HashMap _$_findViewCache;
  private String nickname = "";
  /**
   * The adapter built in setView gets this same list object, so when showFor clears and refills
   * it, the grid shows the new states after notifyDataSetChanged.
   */
  private List<SeatState> seats = (List)new ArrayList();
  /**
   * -1 means no seat is chosen; any other value is the 1-based seat number the adapter reported.
   */
  private int selectedIndex = -1;
  /**
   * Stays -1 until showFor stores the user the seat is requested for.
   */
  private long userId = -1L;
  
  private final void applyWindowFlag(Window paramWindow, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      if (paramWindow != null) {
        // True dims whatever is behind the window and false removes
        // the dim.
        paramWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }
    }
    else if (paramWindow != null) {
      paramWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
  }
  
  private final RankMicPresenter<Object> requirePresenter()
  {
    return getPresenter();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }
  
  /**
   * Each id is looked up once and the result is remembered. If the fragment has no view or the id
   * is missing, null is stored, but a stored null reads back as a miss, so that lookup runs again
   * on the next call.
   */
  public View _$_findCachedViewById(int paramInt)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View localView1 = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    if (localView1 == null)
    {
      View localView3 = getView();
      if (localView3 == null) {
        localView2 = null;
      } else {
        localView2 = localView3.findViewById(paramInt);
      }
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }
  
  @Override
  public RankMicPresenter<Object> createPresenter() {
    return newPresenter();
  }

  public final int getSelectedIndex()
  {
    return this.selectedIndex;
  }

  public final void setSelectedIndex(int paramInt)
  {
    this.selectedIndex = paramInt;
  }

  public final long getUserId()
  {
    return this.userId;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The bottom theme is set here because setStyle only takes effect before the dialog is
    // created.
    setStyle(STYLE_NORMAL, com.vellara.skin.R.style.Visiting_Bottom_Theme);
  }

  @Override
  @SuppressLint({"WrongConstant"})
  public void onStart()
  {
    super.onStart();

    int i = ViewGroup.LayoutParams.MATCH_PARENT;
    Dialog localDialog = getDialog();
    Window localWindow;
    if (localDialog != null) {
      localWindow = localDialog.getWindow();
    } else {
      localWindow = null;
    }
    if (localWindow != null)
    {
      // Full width, height wrapping the content, anchored to the bottom
      // over a transparent background.
      localWindow.setLayout(i, ViewGroup.LayoutParams.WRAP_CONTENT);
      localWindow.setGravity(Gravity.BOTTOM);
      localWindow.setBackgroundDrawable((Drawable)new ColorDrawable(Color.TRANSPARENT));
      localWindow.setWindowAnimations(com.vellara.skin.R.style.visitingAnim);
    }
  // This runs after the layout setup even when there is no window, since applyWindowFlag ignores
  // null. It clears any dim, so the room behind stays fully visible.
  applyWindowFlag(localWindow, false);
  }
  
  public int getContentViewId()
  {
    return R.layout.dating_mic_seat_selection;
  }
  
  public void initBefore() {}
  
  public void findView() {}
  
  public void setView()
  {
    // the adapter reports the chosen seat number (1-based)
    MicSeatAdapter localMicSeatAdapter = new MicSeatAdapter(this.seats, (Function1<Integer, Unit>) seat -> {
      setSelectedIndex(seat);
      return Unit.INSTANCE;
    });

    // Without the grid no adapter is set, so seat taps can never update selectedIndex.
    GridView localGridView = (GridView)_$_findCachedViewById(R.id.gvMicseat);
    if (localGridView != null) {
      localGridView.setAdapter((ListAdapter)localMicSeatAdapter);
    }
    FilterSpecialCharTextView tvNickName = (FilterSpecialCharTextView)_$_findCachedViewById(R.id.tvNickname);
    if(tvNickName != null){
      tvNickName.setText((CharSequence)this.nickname);
    }
  }
  
  public void setListener()
  {
    ImageView tcancel = (ImageView)_$_findCachedViewById(R.id.tvCancel);
    if(tcancel!=null){
      tcancel.setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        public final void onClick(View paramAnonymousView)
        {
          MicSeatSelectionDialog.this.dismiss();
        }
      });
    }
    TextView tvOk = (TextView)_$_findCachedViewById(R.id.tvOk);
    if(tvOk != null){
      tvOk.setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        public final void onClick(View view)
        {
          // -1 means no seat has been tapped since showFor reset it, so OK does nothing and the
          // dialog stays open.
          if (MicSeatSelectionDialog.this.getSelectedIndex() == -1) {
            return;
          }
          // Example: tapping the third grid cell sets selectedIndex to 3, so sitChair(3, userId)
          // is sent before the dialog closes.
          MicSeatSelectionDialog.this.requirePresenter().sitChair(MicSeatSelectionDialog.this.getSelectedIndex(), MicSeatSelectionDialog.this.getUserId());
          MicSeatSelectionDialog.this.dismiss();
        }
      });
    }
  }
  
  protected RankMicPresenter<Object> newPresenter()
  {
    return new RankMicPresenter<>();
  }
  
  @Override
  public void onDestroyView()
  {
    // Dropping the adapter's callback stops a later tap from writing into this fragment once its
    // view is gone.
    Object localObject = (GridView)_$_findCachedViewById(R.id.gvMicseat);
    if (localObject != null) {
      localObject = ((GridView)localObject).getAdapter();
    } else {
      localObject = null;
    }
    localObject = (MicSeatAdapter)localObject;
    if (localObject != null) {
      ((MicSeatAdapter)localObject).clearSeatClickListener();
    }
    super.onDestroyView();
    // The cache is emptied after super, so lookups for the next view never return views of the
    // destroyed one.
    _$_clearFindViewByIdCache();
  }
  
  /**
   * Every call resets the selection to -1, so a pick from an earlier showing is never reused.
   */
  public final void showFor(FragmentActivity paramFragmentActivity, long paramLong, String paramString)
  {
    this.userId = paramLong;
    this.nickname = paramString;
    this.selectedIndex = -1;
    this.seats.clear();
    // The room service, session and chair info must all be non-null, because each result is used
    // directly.
    IRoomSession roomSession = ServiceLocator.get(IRoomService.class).getRoomSession();
    ChairsInfo chairsInfo = roomSession.getChairsInfo();
    List chairBeans = chairsInfo.getChairBeans();

    // with ten or more chairs only the first nine are offered
    List subList = null;
    // Example: 12 chairs become subList(0, 9), the first nine, and exactly 10 chairs also become
    // nine; 9 or fewer pass through unchanged.
    if (chairBeans.size() >= 10) {
      subList = chairBeans.subList(0, 9);
    }
    if (subList != null) {
      chairBeans = subList;
    }
    // Grid positions follow the order of the chairs that are kept, so the kept chairs are numbered
    // 1, 2, 3 and so on.
    for (ChairBean bean : (List<ChairBean>) chairBeans)
    {
      // chairs with id 0 are left out; occupied chairs cannot be chosen
      if (bean.getChair().id != 0)
      {
        if (bean.getChair().player == null) {
          this.seats.add(SeatState.unSelected);
          continue;
        }
        this.seats.add(SeatState.disable);
      }
    }
    
    // The seat states are still rebuilt when the activity is finishing, but nothing is refreshed
    // or shown.
    if (paramFragmentActivity.isFinishing()) {
      return;
    }
    // The grid exists only when the dialog's view is already created, for example when showFor
    // runs again while the dialog is up. In that case the adapter redraws from the rebuilt list.
    Object localObject = (GridView)_$_findCachedViewById(R.id.gvMicseat);
    if (localObject != null) {
      localObject = ((GridView)localObject).getAdapter();
    } else {
      localObject = null;
    }
    localObject = (MicSeatAdapter)localObject;
    if (localObject != null) {
      ((MicSeatAdapter)localObject).notifyDataSetChanged();
    }
    try
    {
      // The isAdded check stops the same fragment from being shown twice while it is already
      // attached.
      if (!isAdded())
      {
        FragmentManager fragmentManager = paramFragmentActivity.getSupportFragmentManager();
        show(fragmentManager, "");
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * unSelected cells can be tapped, selected marks the current pick, and disable marks occupied
   * chairs that cannot be chosen.
   */
  public enum SeatState
  {
    unSelected,
    selected,
    disable
  }
  
  /**
   * Renders one grid cell per entry of the shared list, numbered from 1, and edits that list
   * directly when a cell is tapped.
   */
  public static final class MicSeatAdapter
    extends BaseAdapter
  {
    private Function1<? super Integer, Unit> seatClickListener;
    private final String logTag = "MicSeatSelectionAdapter";
    
    @Override
    public long getItemId(int paramInt)
    {
      // Every row reports id 0.
      return 0;
    }

    public int getCount() {
      return seats.size();
    }

    public Object getItem(int paramInt)
    {
      return getSeatState(paramInt);
    }
    
    @SuppressLint({"ViewHolder"})
    public View getView(final int position,  View convertView, ViewGroup parent)
    {
      Context context;
      // The context comes from the parent when there is one. Otherwise it falls back to the top
      // activity and then to the application, logging which fallback was used.
      if (parent != null) {
        context = parent.getContext();
      }
      else if (BaseApp.gStack.getTopActivity() != null)
      {
        LogUtil.info(this.logTag, "using BaseApp.gStack.topActivity !!");
        context = (Context)BaseApp.gStack.getTopActivity();
      }
      else
      {
        LogUtil.info(this.logTag, "using BaseApp.getApplication()!");
        context = (Context)BaseApp.getApplication();
      }
      // A fresh view is inflated on every call and convertView is ignored, so no listener or
      // selected state carries over from a recycled cell.
      convertView = View.inflate(context, R.layout.dating_item_micseatselection, null);

      switch (seats.get(position))
      {
        // Only free cells get a click listener. A selected cell has none, so tapping it again
        // changes nothing.
        case unSelected:
          ((TextView)convertView.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
          ImageView iv_seat_bg = (ImageView)convertView.findViewById(R.id.ivSeatBg);
          iv_seat_bg.setSelected(false);
          iv_seat_bg = (ImageView)convertView.findViewById(R.id.ivSeatBg);
          iv_seat_bg.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
              public final void onClick(View param23View) {
                  // select the tapped seat and reset every other seat that can be chosen
                  int index = 0;
                  // Example: [unSelected, disable, selected] with position 0 tapped becomes
                  // [selected, disable, unSelected]. Disabled entries are skipped, so at most one
                  // entry ends up selected.
                  for (SeatState seatState : MicSeatSelectionDialog.MicSeatAdapter.this.getSeats()) {
                      int index2 = index + 1;
                      if (seatState != MicSeatSelectionDialog.SeatState.disable) {
                          if (position == index) {
                              MicSeatSelectionDialog.MicSeatAdapter.this.getSeats().set(index, MicSeatSelectionDialog.SeatState.selected);
                          } else {
                              MicSeatSelectionDialog.MicSeatAdapter.this.getSeats().set(index, MicSeatSelectionDialog.SeatState.unSelected);
                          }
                      }
                      index = index2;
                  }

                  MicSeatSelectionDialog.MicSeatAdapter.this.notifyDataSetChanged();
                  Function1<Integer, Unit> listener = MicSeatSelectionDialog.MicSeatAdapter.this.getSeatClickListener();
                  if (listener != null) {
                      // Tapping position 0 reports 1.
                      listener.invoke(position + 1);
                  }
              }
          });
          break;
        // Occupied seats stay unselected, get no listener, and show dimmer text than the other
        // states.
        case disable:
          iv_seat_bg = (ImageView)convertView.findViewById(R.id.ivSeatBg);
          iv_seat_bg.setSelected(false);
          ((TextView)convertView.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#59FFFFFF"));
          break;
        case selected:
          iv_seat_bg = (ImageView)convertView.findViewById(R.id.ivSeatBg);
          iv_seat_bg.setSelected(true);
          ((TextView)convertView.findViewById(R.id.tvSeat)).setTextColor(ColorUtil.parseColor("#FFFFFF"));
          break;
        default:
          break;
      }
      TextView iv_seat_num = (TextView)convertView.findViewById(R.id.tvSeat);
      // The label is position + 1, the same number the tap listener reports.
      iv_seat_num.setText((CharSequence)String.valueOf(position + 1));
      return convertView;

    }
    
    /**
     * This is the list passed in at construction, not a copy; showFor and the tap handler both
     * change it.
     */
    private final List<MicSeatSelectionDialog.SeatState> seats;
    public final void clearSeatClickListener()
    {
      this.seatClickListener = null;
    }
    
    public final List<MicSeatSelectionDialog.SeatState> getSeats()
    {
      return this.seats;
    }
    
    public final Function1<Integer, Unit> getSeatClickListener()
    {
      return (Function1<Integer, Unit>)this.seatClickListener;
    }

    public MicSeatAdapter(List<MicSeatSelectionDialog.SeatState> paramList, Function1<? super Integer, Unit> paramFunction1)
    {
      this.seats = paramList;
      this.seatClickListener = paramFunction1;
    }

    public MicSeatSelectionDialog.SeatState getSeatState(int paramInt)
    {
      return this.seats.get(paramInt);
    }
  }
}
