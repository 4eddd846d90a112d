/*
 * Aggregates the user sub-services behind one interface. Callers get each manager through its
 * getter, and three booleans report whether the visitor and whale features are open.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface IUserBasicMgr {


    ICertificateService getCertificateService();

    IBindBankService getBindBankService();

     IUploadService getFeedService( );

     IHistoryAcountMgr getHistoryAccountManager();

     INiceIdManger getGoodAccountManager();

     IProfileManager getProfileManager();

     ISuperManagerService getSuperManagerService();

     IInviteManager getInviteManager();

     IFileService getFileService();

    ISMSService getSMSService();

    boolean getIsOpenVisitor();

    boolean getIsOpenWhaleTips();

    boolean getIsOpenWhaleNotice();

}
