/*
 * First step of creating a community group: the user picks one JPEG or PNG photo and types a name,
 * and both must be present before Next routes to step two. The photo path, name and introduction
 * live in three fields that the picker callbacks, a text watcher and onActivityResult keep
 * current. Step two is started for a result with request code 4097, and the introduction it
 * returns is stored so it is sent again if the user comes back and presses Next. setView also
 * shifts the scroll view's bottom margin as the soft keyboard opens and closes.
 */
package com.garradex.miya.community.ui.group.create

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garradex.miya.community.R
import com.lansabex.utils.StatusBarUtil
import com.dalsarel.image.api.ImageLoaderFactory
import com.vellara.app.CommonBaseActivity
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.widgets.dialog.PhotoPickerDialog
import com.vellara.skin.R as SkinR
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.ui.ToastUtils

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator

import kotlinx.android.synthetic.main.group_create_step_one_activity.*

import java.util.EnumSet

/**
 * @desc  创建群组第一步
 */
@Route(path = "/community/group/GroupCreateStepOneActivity")
class GroupCreateStepOneActivity : CommonBaseActivity<IGroupCreateView, GroupCreateStepOnePresenter>(),IGroupCreateView{
    private val mPhotoDialog = PhotoPickerDialog()
    /**
     * Set only by the picker callbacks; while it is empty, Next is blocked.
     */
    private var mGroupPhotoPath = ""  //社群头像
    /**
     * Trimmed text last accepted by the name watcher; used to restore the field when input grows
     * too long.
     */
    private var mGroupName = ""       //社群名称
    /**
     * Filled only from step two's result, then passed back to step two on the next Next press.
     */
    private var mGroupIntroduce = ""  //社群简介

    override fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }

        iv_add_photo.setOnClickListener {
            mPhotoDialog.show(supportFragmentManager,"photoDialog")
        }

        gb_next.setOnClickListener {
            // Checks run in order, so with neither photo nor name only the photo toast appears.
            when{
                TextUtils.isEmpty(mGroupPhotoPath) -> {
                    ToastUtils.show3(getString(SkinR.string.group_photo_updata))
                }
                TextUtils.isEmpty(mGroupName) -> {
                    ToastUtils.show3(getString(SkinR.string.group_name_not_empty))
                }

                else -> {
                    // 4097 is the request code that onActivityResult matches to read the
                    // introduction back.
                    ARouter.getInstance()
                            .build("/community/group/GroupCreateStepTwoActivity")
                            .withString("group_photo_path",mGroupPhotoPath)
                            .withString("group_name",mGroupName)
                            .withString("group_introduce",mGroupIntroduce)
                            .navigation(this,4097)
                }
            }
        }

        // Limits the gallery to JPEG and PNG and to one item, matching the single-path use below.
        mPhotoDialog.setMatisseConfigProvider(object: PhotoPickerDialog.MatisseConfigProvider{
            override fun init(matisse: Matisse): SelectionCreator {
                return matisse
                        .choose(EnumSet.of(MimeType.JPEG,MimeType.PNG))
                        .maxSelectable(1)
            }
        })

        mPhotoDialog.setPhotoPickerCallback(object: PhotoPickerDialog.PhotoPickerCallback{
            override fun takePhotoCallBack(path: String?) {
                path?.let {
                    mGroupPhotoPath = it
                    ImageLoaderFactory.getInstance().loadRadius(iv_photo,5,0,mGroupPhotoPath)
                }
            }

            // A null or empty list keeps any earlier photo; only the first path is used.
            override fun choicePhotoCallBack(paths: MutableList<String>?) {
                if(paths.isNullOrEmpty()){
                    return
                }
                mGroupPhotoPath = paths[0]
                ImageLoaderFactory.getInstance().loadRadius(iv_photo,5,0,mGroupPhotoPath)
            }
        })

        et_group_name.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the field rather than s and trims it. If the measured length exceeds 8, the
            // field is reset to the last accepted name with the cursor at its end; that setText
            // fires this watcher again with the shorter text, which is then accepted. Because the
            // stored name is trimmed, a reset also drops leading and trailing spaces.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userName = et_group_name.text.trim()
                when {
                    userName.isNullOrEmpty()->mGroupName=""
                    TextLengthUtil.getCharLength(userName.toString())>8f->{
                        et_group_name.setText( mGroupName)
                        et_group_name.setSelection(mGroupName.length)
                    }
                    else->mGroupName= userName.toString()
                }
            }
        })
    }

    override fun createPresenter() = GroupCreateStepOnePresenter()

    override fun getContentViewId() = R.layout.group_create_step_one_activity

    override fun findView() {

    }


    /**
     * resultCode is not checked: any return from request 4097 overwrites the introduction, and a
     * null Intent or missing extra sets it to an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(4097 == requestCode){
            mGroupIntroduce = data?.getStringExtra("group_introduce")?:""
        }
    }

    override fun nextViewEnable(enable: Boolean) {

    }

    override fun dismissProgressDialog() {
    }

    override fun setView() {
        StatusBarUtil.setTransparentForImageView(this, ll_content)
        StatusBarUtil.setDarkMode(this)
        tv_step_num.text = "1"


        // 软键盘弹起，输入框变化
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            // Runs on every global layout. The root view height minus the visible frame's bottom
            // is the height hidden at the bottom, such as by the keyboard; for example, root 2000
            // and visible bottom 1200 give 800, which becomes the scroll view's bottom margin.
            // When the visible frame reaches the root's bottom, the margin is 0.
            override fun onGlobalLayout() {
                val displayHeight = Rect()
                val decorView = window.decorView
                try {
                    decorView.getWindowVisibleDisplayFrame(displayHeight)
                    val height1 = decorView.rootView.height
                    //获取内容视图的高度
                    val height2 = displayHeight.bottom
                    //差值
                    val diff = height1 - height2
                    //内容视图距离底部的距离
                    val layoutParams = sv.layoutParams as LinearLayout.LayoutParams
                    // Laid out again only when the margin changes, or each layout would ask for the next.
                    if (layoutParams.bottomMargin != diff) {
                    layoutParams.setMargins(0,0,0,diff)
                    sv.requestLayout()
                    }
                }catch (e:Exception){
                    // Any exception, including a failed cast if sv's layout params are not
                    // LinearLayout.LayoutParams, is printed and reported rather than thrown out of
                    // the layout pass.
                    e.printStackTrace()
                    CrashProxy.postCatchedException(e)
                }
            }

        })
    }

    /**
     * IGroupCreateView callback that closes this step.
     */
    override fun finishActivity() {
        finish()
    }
}
