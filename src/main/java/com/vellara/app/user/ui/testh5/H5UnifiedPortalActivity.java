/*
 * A screen, reachable by its ARouter path, that lists H5Info entries and can open any typed URL in
 * the web view route. onCreate asks the presenter to load entries, which arrive through showInfos
 * and go to the adapter that setView binds to rv_data. The Go button reads et_url and, when it is
 * non-empty, navigates to the web view route with the text as the "url" extra. All wiring happens
 * in setView, so findView and setListener stay empty.
 */
package com.vellara.app.user.ui.testh5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.H5Info;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

@Route(path = "/user/ui/testh5/H5UnifiedPortalActivity")
public final class H5UnifiedPortalActivity extends SplitSupportMVPActivity<H5UnifiedPortalView, H5UnifiedPortalPresenter> implements H5UnifiedPortalView {
   /**
    * Maps a view id to the looked-up view. It is created lazily by _$_findCachedViewById.
    */
   private HashMap _$_findViewCache;
   private final H5InfoAdapter adapter = new H5InfoAdapter();

   @Override
   public H5UnifiedPortalPresenter createPresenter() {
      return this.newPresenter();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, and the loaded entries come back through showInfos.
      this.getPresenter().loadInfos();
   }

   /**
    * createPresenter delegates here, so this is the one place the presenter is built.
    */
   protected H5UnifiedPortalPresenter newPresenter() {
      return new H5UnifiedPortalPresenter();
   }

   protected int getContentViewId() {
      return R.layout.activity_h5_unified_portal;
   }

   @Override
   public void findView() {
   }

   @Override
   public void setView() {
      ActivityStatusBar.setDrakStatusBar((Activity)this);
      // The title and back button use ids from the app's R class, not this module's.
      View titleView = this.findViewById(com.vellara.app.R.id.txtTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
      ((TextView)titleView).setText((CharSequence)this.getString(com.vellara.skin.R.string.user_h5_unified_portal));
      ((ImageView)this.findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            H5UnifiedPortalActivity.this.finish();
         }
      }));
      ((Button)this.findViewById(R.id.btn_go)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            View urlView = H5UnifiedPortalActivity.this.findViewById(R.id.et_url);
            Intrinsics.checkExpressionValueIsNotNull(urlView, "findViewById<EditText>(R.id.et_url)");
            Editable text = ((EditText)urlView).getText();
            String url;
            // getText can return null. In that case url stays null and the empty check below skips
            // navigation.
            if(text != null) {
               url = text.toString();
            } else {
               url = null;
            }

            // Empty input does nothing. Any non-empty text is passed as typed, with no URL
            // validation.
            if(!TextUtil.isEmpty((CharSequence)url)) {
               ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", url).navigation();
            }

         }
      }));
      // The second lookup of rv_data is served from the view cache.
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_data);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_data");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rv_data);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_data");
      recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
   }

   @Override
   public void setListener() {
   }

   @Override
   public void showInfos(List<H5Info> data) {
      // data must be non-null, and the check throws before the adapter is touched.
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.adapter.addInfos(data);
   }

   /**
    * A missing view is cached as null, and get then returns null again, so findViewById repeats
    * for that id on every call.
    */
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(id);
      View view = cachedView;
      if(cachedView == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * After clearing, the next lookups call findViewById afresh. Before the first lookup this does
    * nothing.
    */
   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }
}
