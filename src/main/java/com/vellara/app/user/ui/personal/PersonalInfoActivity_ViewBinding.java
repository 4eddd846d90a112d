/*
 * Wires a PersonalInfoActivity to the views found under a source root. The constructor looks up
 * each required view and casts it into the matching activity field. For ten clickable views it
 * also installs a listener that forwards the click to the activity's single onViewClicked handler,
 * which must then tell them apart by the View it receives. Each clickable view is also kept in a
 * private field here, because unbind needs it to detach the listener after the activity's fields
 * are cleared. The constructor runs once before unbind, and unbind may run only once.
 */
package com.vellara.app.user.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;
import com.vellara.app.common.publishPhoto.PublishPhotoView;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It also serves as the bound/unbound flag: unbind nulls
   * it, so a second call sees null and throws.
   */
  private PersonalInfoActivity target;

  /**
   * Holds the back button as a plain View only so unbind can remove its click listener; the typed
   * reference lives on the activity.
   */
  private View btnBackView;

  private View playerLayout1View;

  private View playerLayout2View;

  private View playerLayout3View;

  private View goodAccountLayoutView;

  private View playerLayout4View;

  private View playerLayout5View;

  private View playerLayout8View;

  private View playerLayout9View;

  private View soundCardAddView;

  /**
   * A missing id makes the lookup throw, naming the field and method from the description string,
   * so the layout must contain every view below. A view of the wrong class fails at the cast step
   * instead. The target parameter is final because each anonymous listener captures it.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back button and title ids come from the app's R class, while every later id comes from
    // the user module's R class; swapping them would point the lookup at a different id.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a click that lands while an earlier one is still pending, so
    // rapid taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need no listener and no kept reference, so they are found and typed in
    // one step.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.playerAvatar, "field 'mImgAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_1, "field 'mPlayerLayout1' and method 'onViewClicked'");
    target.mPlayerLayout1 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_1, "field 'mPlayerLayout1'", RelativeLayout.class);
    playerLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPlayerName = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.playerName, "field 'mPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_2, "field 'mPlayerLayout2' and method 'onViewClicked'");
    target.mPlayerLayout2 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_2, "field 'mPlayerLayout2'", RelativeLayout.class);
    playerLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPlayerSex = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.playerSex, "field 'mPlayerSex'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_3, "field 'mPlayerLayout3' and method 'onViewClicked'");
    target.mPlayerLayout3 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_3, "field 'mPlayerLayout3'", RelativeLayout.class);
    playerLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPlayerGoodAccount = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.playerGoodAccount, "field 'mPlayerGoodAccount'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.goodaccount_layout, "field 'mGoodAccountLayout' and method 'onViewClicked'");
    target.mGoodAccountLayout = Utils.castView(view, com.vellara.app.modules.user.R.id.goodaccount_layout, "field 'mGoodAccountLayout'", RelativeLayout.class);
    goodAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDecTxt = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.dec_txt, "field 'mDecTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_4, "field 'mPlayerLayout4' and method 'onViewClicked'");
    target.mPlayerLayout4 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_4, "field 'mPlayerLayout4'", RelativeLayout.class);
    playerLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBirthdayTxt = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.birthday_txt, "field 'mBirthdayTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_5, "field 'mPlayerLayout5' and method 'onViewClicked'");
    target.mPlayerLayout5 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_5, "field 'mPlayerLayout5'", RelativeLayout.class);
    playerLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two rows are LinearLayouts, unlike the RelativeLayout rows above. Changing the layout
    // class in XML without changing it here makes the cast throw.
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_8, "field 'playerLayout_8' and method 'onViewClicked'");
    target.playerLayout_8 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_8, "field 'playerLayout_8'", LinearLayout.class);
    playerLayout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.playerLayout_9, "field 'playerLayout_9' and method 'onViewClicked'");
    target.playerLayout_9 = Utils.castView(view, com.vellara.app.modules.user.R.id.playerLayout_9, "field 'playerLayout_9'", LinearLayout.class);
    playerLayout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeaderExamine = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_header_examine, "field 'tvHeaderExamine'", TextView.class);
    view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.iv_sound_identificaty_add, "field 'mSoundCaedAdd' and method 'onViewClicked'");
    target.mSoundCaedAdd = Utils.castView(view, com.vellara.app.modules.user.R.id.iv_sound_identificaty_add, "field 'mSoundCaedAdd'", ImageView.class);
    soundCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickNameExamine = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_nick_name_examine, "field 'tvNickNameExamine'", TextView.class);
    target.tvSignatureExamine = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.tv_signature_examine, "field 'tvSignatureExamine'", TextView.class);
    // The photo view is bound last. A wrong type here throws after all earlier fields and
    // listeners are already set, which leaves the activity partly bound.
    target.mPhotoView = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.publish_photo_view, "field 'mPhotoView'", PublishPhotoView.class);
  }

  /**
   * Releases everything the constructor attached: first the activity's fields, then the listeners
   * on the retained views.
   */
  @Override
  public void unbind() {
    // Reading target into a local gives the guard and the clearing one snapshot. Nulling the field
    // before touching anything else makes any later call fail at once with the exception.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 21 injected fields means the activity no longer holds the views, so they can be
    // collected even if the activity object outlives its layout.
    target.mBtnBack = null;
    target.mTxtTitle = null;
    target.mImgAvatar = null;
    target.mPlayerLayout1 = null;
    target.mPlayerName = null;
    target.mPlayerLayout2 = null;
    target.mPlayerSex = null;
    target.mPlayerLayout3 = null;
    target.mPlayerGoodAccount = null;
    target.mGoodAccountLayout = null;
    target.mDecTxt = null;
    target.mPlayerLayout4 = null;
    target.mBirthdayTxt = null;
    target.mPlayerLayout5 = null;
    target.playerLayout_8 = null;
    target.playerLayout_9 = null;
    target.tvHeaderExamine = null;
    target.mSoundCaedAdd = null;
    target.tvNickNameExamine = null;
    target.tvSignatureExamine = null;
    target.mPhotoView = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable from the view tree. These retained fields are always non-null here,
    // because the constructor sets every one or throws before the object exists.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    playerLayout1View.setOnClickListener(null);
    playerLayout1View = null;
    playerLayout2View.setOnClickListener(null);
    playerLayout2View = null;
    playerLayout3View.setOnClickListener(null);
    playerLayout3View = null;
    goodAccountLayoutView.setOnClickListener(null);
    goodAccountLayoutView = null;
    playerLayout4View.setOnClickListener(null);
    playerLayout4View = null;
    playerLayout5View.setOnClickListener(null);
    playerLayout5View = null;
    playerLayout8View.setOnClickListener(null);
    playerLayout8View = null;
    playerLayout9View.setOnClickListener(null);
    playerLayout9View = null;
    soundCardAddView.setOnClickListener(null);
    soundCardAddView = null;
  }
}
