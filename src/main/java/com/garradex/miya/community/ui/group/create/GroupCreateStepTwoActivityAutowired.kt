/*
 * Copies the launching intent's three string extras onto the activity's fields when ARouter calls
 * inject with that activity. An extra that is absent leaves its field null.
 */
package com.garradex.miya.community.ui.group.create

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//这是apt自动生成的 是用来将intent的值赋值到变量上的， 这个类的命名方式是
//activity的类名+$$ARouter$$Autowired
class `GroupCreateStepTwoActivity$$ARouter$$Autowired` : ISyringe {
    //自动装配的相关属性配置
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        //自动设置service
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        //强制转换为被注解的 GroupCreateStepTwoActivity
        val targetActivity = `object` as GroupCreateStepTwoActivity
        //将每个需要注出的参数赋值注出
        targetActivity.mGroupPhotoPath = targetActivity.intent.getStringExtra("group_photo_path")
        targetActivity.mGroupName = targetActivity.intent.getStringExtra("group_name")
        // These keys must match the extras the caller puts into the intent.
        targetActivity.mGroupIntroduce = targetActivity.intent.getStringExtra("group_introduce")
    }
}
