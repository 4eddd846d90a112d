/*
 * Holds string path constants for IM screens plus one service. Each value is /im/ui/ followed by
 * the constant's name, with two exceptions. ImDialog's path ends in ImFragmentDialog, and
 * ChatMessageService sits under /im/service/. As interface fields they are implicitly public
 * static final compile-time constants.
 */
package com.garradex.miya.service.im;

public interface ImPageConstants {
    String ImFragment = "/im/ui/ImFragment";
    String ImDialog = "/im/ui/ImFragmentDialog";
    String ImDialogFragment = "/im/ui/ImDialogFragment";
    String ChatActivity = "/im/ui/ChatActivity";
    String SysMsgController = "/im/ui/SysMsgController";
    String ChatFragment = "/im/ui/ChatFragment";
    String SysMsgFragment = "/im/ui/SysMsgFragment";
    String PeopleActivity = "/im/ui/PeopleActivity";
    String ChatDialog = "/im/ui/ChatDialog";
    String UserCallController = "/im/ui/UserCallController";
    String ChatBigImageActivity = "/im/ui/ChatBigImageActivity";
    String DispatchCenterController = "/im/ui/DispatchCenterController";
    String MessageHelpFragment = "/im/ui/MessageHelpFragment";
    String MessageHelpActivity = "/im/ui/MessageHelpActivity";
    String AddCommonMsgActivity = "/im/ui/AddCommonMsgActivity";
    String CommonMsgListActivity = "/im/ui/CommonMsgListActivity";
    String CustomerController = "/im/ui/CustomerController";
    String FansActivity = "/im/ui/FansActivity";
    String ChatMessageService = "/im/service/ChatMessageService";
    String VisitRecordActivity = "/im/ui/VisitRecordActivity";
    String VisitRecordFragment = "/im/ui/VisitRecordFragment";
    String ImagePreviewActivity = "/im/ui/ImagePreviewActivity";
}
