/*
 * Lets the user pick a sex and then registers with the phone SMS details. The choice lives only in
 * selectedSex: each tap sets it and calls setView, which copies it onto the two rows, icons and
 * check marks and then updates the next button from the rows' selected state. findView preselects
 * 1 and reports the page as shown. The next button sends the presenter's phone, code and token
 * together with the choice to the login manager.
 */
package com.vellara.app.user.login.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.user.IUserService
import com.vellara.app.modules.user.R
import com.vellara.app.utils.visibility.hide
import com.vellara.app.utils.visibility.show
import com.vellara.app.widgets.view.ClearEditText
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BaseMvpLayout

class SelectSexInfoView :
    BaseMvpLayout<SelectSexContract, SelectSexPresenter>, SelectSexContract
{
    // 1 男，2 女，其他为未选择
    private var selectedSex: Int = 0

    constructor(context: Context) : super(context)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        onCreate()
    }

    override fun setListener()
    {
        findViewById<RelativeLayout>(R.id.ll_boy_select).setOnClickListener(View.OnClickListener
        {
            // A tap only changes the field and redraws, and the choice is not sent until next is
            // pressed.
            selectedSex = 1
            setView()
        })

        findViewById<RelativeLayout>(R.id.ll_girl_select).setOnClickListener(View.OnClickListener
        {
            selectedSex = 2
            setView()
        })

        findViewById<TextView>(R.id.btn_next).setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // Registration passes the presenter's phone, SMS code and token, an empty fourth
                // argument, the current selectedSex, and the trimmed et_password text.
                SC.get(IUserService::class.java).loginManager.registerWithPhoneSms(
                    presenter.getPhoneNumber(),
                    presenter.getSmsCode(),
                    presenter.getSmsToken(),
                    "",
                    selectedSex,
                    findViewById<ClearEditText>(R.id.et_password).text.toString().trim()
                )
            }
        })
    }

    override fun getContentViewId():Int
    {
        return R.layout.inspect_confirm_sex
    }

    override fun findView()
    {
        // Preselects 1, so the screen opens with a choice already made and next enabled once
        // setView runs.
        selectedSex = 1
        Report.showPerfectingPage()
    }

    override fun setView()
    {
        // Any value other than 1 or 2 clears every row, icon and check mark, which leaves next
        // disabled.
        if (selectedSex == 1)
        {
            findViewById<RelativeLayout>(R.id.ll_boy_select).setSelected(true)
            findViewById<RelativeLayout>(R.id.ll_girl_select).setSelected(false)
            findViewById<ImageView>(R.id.iv_boy).setSelected(true)
            findViewById<ImageView>(R.id.iv_girl).setSelected(false)
            findViewById<ImageView>(R.id.iv_boy_sel).show()
            findViewById<ImageView>(R.id.iv_girl_sel).hide()
            updateNextButton()
        }
        else if (selectedSex == 2)
        {
            findViewById<RelativeLayout>(R.id.ll_boy_select).setSelected(false)
            findViewById<RelativeLayout>(R.id.ll_girl_select).setSelected(true)
            findViewById<ImageView>(R.id.iv_boy).setSelected(false)
            findViewById<ImageView>(R.id.iv_girl).setSelected(true)
            findViewById<ImageView>(R.id.iv_boy_sel).hide()
            findViewById<ImageView>(R.id.iv_girl_sel).show()
            updateNextButton()
        }
        else
        {
            findViewById<RelativeLayout>(R.id.ll_boy_select).setSelected(false)
            findViewById<RelativeLayout>(R.id.ll_girl_select).setSelected(false)
            findViewById<ImageView>(R.id.iv_boy).setSelected(false)
            findViewById<ImageView>(R.id.iv_girl).setSelected(false)
            findViewById<ImageView>(R.id.iv_boy_sel).hide()
            findViewById<ImageView>(R.id.iv_girl_sel).hide()
            updateNextButton()
        }
    }

    // Enablement comes from the rows' isSelected flags rather than from selectedSex, so this must
    // run after setView has set them, as each branch does. The text color is set to white in both
    // cases.
    private fun updateNextButton()
    {
        if (findViewById<RelativeLayout>(R.id.ll_boy_select).isSelected() ||
            findViewById<RelativeLayout>(R.id.ll_girl_select).isSelected())
        {
            findViewById<TextView>(R.id.btn_next).setEnabled(true)
            findViewById<TextView>(R.id.btn_next).setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.white))
        }
        else
        {
            findViewById<TextView>(R.id.btn_next).setEnabled(false)
            findViewById<TextView>(R.id.btn_next).setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.white))
        }
    }

    override fun createPresenter(): SelectSexPresenter
    {
        return newPresenter()
    }

    protected fun newPresenter(): SelectSexPresenter
    {
        return SelectSexPresenter()
    }
}
