/*
 * Shows a single prop image in the mall header. The path is kept in propImage, so a value passed
 * to setPropImage is loaded at once and loaded again in onActivityCreated, once the view exists. A
 * null path loads nothing. The ivProp view is found through an id cache that is cleared in
 * onDestroyView.
 */
package com.vellara.app.user.ui.mall.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PropHeaderFragment extends BaseFragment {
   /**
    * CDN-relative path of the image to show. It stays null, and nothing is loaded, until
    * setPropImage is called.
    */
   private String propImage;
   private HashMap _$_findViewCache;

   @Override
   public int getContentViewId() {
      return R.layout.fragment_prop_header;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_prop_header, (ViewGroup)null, false);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.loadPropImage();
   }

   /**
    * Stores the path first, so a call made before the view is created is still applied by
    * onActivityCreated.
    */
   public final void setPropImage(String propImage) {
      this.propImage = propImage;
      this.loadPropImage();
   }

   /**
    * Turns the stored path into a full path with PathData.getCdnImagePath and loads it into
    * ivProp. It does nothing while the path is null.
    */
   public final void loadPropImage() {
      if(this.propImage != null) {
         ImageLoader2.getInstance().loadImage((ImageView)this._$_findCachedViewById(R.id.ivProp), PathData.getCdnImagePath(this.propImage));
      }

   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns the cached view for an id; otherwise it finds the view in getView() and caches it.
    * While the fragment has no view it returns null without caching.
    */
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View rootView = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(rootView == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         rootView = root.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), rootView);
      }

      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
