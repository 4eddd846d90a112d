/*
 * A small popup menu with two actions: one opens an upload-tips dialog and the other starts the
 * local music screen, and each dismisses the popup after acting. The constructor inflates the
 * layout, sets its size and touch behaviour, and wires both click listeners. toggle then shows or
 * hides it against a root view.
 */
package com.vellara.app.music.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.music.R;
import com.vellara.app.music.ui.local.MusicLocalActivity;
import com.vellara.app.widgets.popup.BasePopupWindow;

/**
 * 代码块功能：音乐菜单弹窗（上传提示、添加本地音乐）
 */
public class MusicMenuPopup extends BasePopupWindow {
    TextView uploadTv;
    TextView addTv;
    private Activity activity;

    public MusicMenuPopup(Activity act) {
        super(act);
        this.activity = act;
        LayoutInflater inflater = (LayoutInflater) act.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When the inflater service is unavailable, the constructor stops here, leaving no content
        // view and both text fields null.
        if (inflater == null) {
            return;
        }

        View view = inflater.inflate(R.layout.music_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the popup close it.
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(act.getResources().getColor(com.vellara.skin.R.color.transparent)));
        uploadTv = getContentView().findViewById(R.id.pop_upload_tv);
        addTv = getContentView().findViewById(R.id.pop_add_tv);
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicUploadTipsDialog dialog = new MusicUploadTipsDialog(activity);
                dialog.setContent(activity.getResources().getString(com.vellara.skin.R.string.skin_music_tips_content));
                dialog.setFromType(2);
                dialog.show();
                // The popup is dismissed after the dialog is shown, so the menu does not stay open
                // behind the dialog.
                dismiss();
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the screen from the stored activity rather than the application context
                // keeps the new screen in the activity's own task.
                activity.startActivity(new Intent(activity, MusicLocalActivity.class));
                dismiss();
            }
        });
    }

    @Override
    protected void initView(Context act) {

    }

    /**
     * Does nothing while the activity is finishing, so no window is attached to a closing
     * activity; otherwise it either shows the popup anchored to the top-right of root's window,
     * inset 15dp horizontally and 50dp vertically, or dismisses it if already visible.
     */
    public void toggle(View root) {
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            showAtLocation(root, Gravity.RIGHT | Gravity.TOP, DisplayUtil.dip2px(15), DisplayUtil.dip2px(50));
        } else {
            dismiss();
        }
    }
}
