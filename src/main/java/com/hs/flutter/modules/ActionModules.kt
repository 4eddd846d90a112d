package com.hs.flutter.modules

import com.hs.flutter.handler.BaseHandler
import io.flutter.plugin.common.BasicMessageChannel

/*
 * The Flutter message channel's modules by id (proto.client.nano.Flutter): log 0, statistic 1,
 * charge 3, room 4, user 5, system permission 6, push 7, image 8, bounty 9, share 10 (common 2 is
 * handler.CommonModule). Their actions come from Dart, which the Flutter engine stand-in never runs;
 * a message that reaches one gets the channel's plain answer, 0.
 */
object ActionModuleG : PlainModule()
object ActionModuleK : PlainModule()
object ActionModuleC : PlainModule()
object ActionModuleI : PlainModule()
object ActionModuleM : PlainModule()
object ActionModuleL : PlainModule()
object ActionModuleH : PlainModule()
object ActionModuleF : PlainModule()
object ActionModuleB : PlainModule()
object CommunityMsgProto : PlainModule()

open class PlainModule : BaseHandler() {
    override fun handle(action: Int, data: Map<*, *>, replyResult: BasicMessageChannel.Reply<Any>) {
        replyResult.reply(0)
    }
}
