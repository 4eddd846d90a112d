/*
 * Keeps the list of accounts that have logged in on this device, held in memory in the session's
 * login-account list and mirrored in a local HistoryAccount table. onLogin reads the finished
 * login from the id-account session and master profile, then either updates the matching entry or
 * inserts a new one, and stores the uid and login type under the last_account keys. getAccounts
 * posts the cached list at once, then reloads it from the table on a background executor and posts
 * it again. The reload puts a placeholder at position 0, and insertAccountInfo trims from position
 * 1, just after it.
 */
package com.garradex.miya.service.user.basicmgr;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.garradex.miya.service.user.bean.AccountBean;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.session.UserSession;
import com.garradex.miya.service.user.userbasicapi.IHistoryAcountMgr;
import com.fenlario.lib.push.PushSdk;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;

import java.util.List;

//历史登录账号 （多账号维护），这部分数据只缓存在本地
public class UserHistoryAccountMgr implements IHistoryAcountMgr {


    private static final String TAG = "UserHistoryAccountMgr";
    private UserSession mUserSession;

    public UserHistoryAccountMgr(UserSession lUserSession) {
        mUserSession = lUserSession;
    }

    /**
     * On logout the push alias, the decimal string of the master id, is unbound only when that id
     * is positive, so a profile with id 0 skips the push SDK call.
     */
    public void onLoginOut() {
        // unbind 推送别名
        if (mUserSession.getMasterProfile().getId() > 0) {
            PushSdk.getInstance().unbindAlias("" + mUserSession.getMasterProfile().getId());
        }
        // The id-account session is reset whether or not an alias was unbound.
        mUserSession.getIdAccountSession().reset();
    }

    @Override
    public void onLogin() {
        Logger.info(TAG, " onLogin--current thread: " + Thread.currentThread().getName());
        // Credentials come from the id-account session and identity from the master profile; both
        // are read before any branching.
        String loginid_pwd = mUserSession.getIdAccountSession().getPsw();
        String loginid = mUserSession.getIdAccountSession().getLoginId();
        int loginTye = mUserSession.getIdAccountSession().getLoginType();
        String phoneNum = mUserSession.getIdAccountSession().getPhoneNumber();

        long master_uid = mUserSession.getMasterProfile().getId();
        long master_useId2 = mUserSession.getMasterProfile().getId2();
        String name = mUserSession.getMasterProfile().getName();
        String icon = mUserSession.getMasterProfile().getIcon();


        // A null or empty password records nothing, whatever the login type, and login types other
        // than 0 and 1 are ignored as well.
        if (!TextUtils.isEmpty(loginid_pwd)) {

            // For id login the typed login id must equal either the uid or the second id; for
            // example login id "123" matches a profile whose id2 is 123. Long.parseLong throws
            // NumberFormatException on a non-numeric login id, and that exception escapes onLogin.
            if (loginTye == 0) { //id 登录方式
                //1。判断id 或者 short id 登录
                if (master_uid == (Long.parseLong(loginid))
                        || master_useId2 == (Long.parseLong(loginid))) {
                    Logger.info(TAG, " id login success ---id:%d,name:%s,icon:%s", master_uid,
                            name, icon);
                    // Id logins store an empty phone number, which replaces any phone number an
                    // existing entry already had.
                    updateAccountInfo(master_uid, master_useId2, "", loginTye,
                            loginid_pwd, name, icon);
                    //------记录上一次登录账号
                    SharedData.getInstance().putLong("last_account", master_uid);
                    // The last_account keys are written only after the history entry has been
                    // saved.
                    SharedData.getInstance().putInt("last_account_login_type", loginTye);
                }
            } else if (loginTye == 1) { //phone 登录方式
                // Phone login records the account without comparing the login id to either profile
                // id.
                Logger.info(TAG,
                         " phone login success ---id:%d,name:%s,icon:%s", master_uid, name,
                         icon);
                updateAccountInfo(master_uid, master_useId2, phoneNum, loginTye,
                                  loginid_pwd, name, icon);
                //------记录上一次登录账号
                SharedData.getInstance().putLong("last_account", master_uid);
                SharedData.getInstance().putInt("last_account_login_type", loginTye);
            }
        }
    }

    /**
     * Removal goes by list position alone; the entry found at pos supplies the id used to delete
     * its table row.
     */
    @Override
    public void deleteAccount(long uid, int pos) {
        //删除对应 pos
        deleteAccountItem(pos);
    }

    /**
     * Matching uses only the primary uid. An existing bean is changed in place, so the in-memory
     * list sees the change at once, and then its row is rewritten. Otherwise a new bean goes
     * through insertAccountInfo and its size limit.
     */
    private void updateAccountInfo(final long uid, final long uid2, final String phoneNumber,
                                   final int loginType, final String lPsw, final String name,
                                   final String icon) {

        AccountBean bean = checkAccountExits(uid);
        if (bean != null) {
            Logger.info(TAG, " id login success ---updateAccountInfo already exit !!uid:%d, uid2:%d", uid, uid2);
            bean.setPassword(lPsw);
            bean.setId2(uid2);
            bean.setLoginType(loginType);
            bean.setPhoneNumber(phoneNumber);
            bean.setName(name);
            bean.setIcon(icon);
            updateDbInfo(bean);
        } else {
            Logger.info(TAG, " id login success ---updateAccountInfo newer,start insert !!uid:%d, uid2:%d", uid, uid2);
            insertAccountInfo(createAccountBean(uid, uid2, phoneNumber, loginType, lPsw, name, icon));
        }
    }

    /**
     * Writes every column, including accountId itself, to the rows whose accountId equals the
     * bean's id, using the same column set as addNewItem.
     */
    private void updateDbInfo(AccountBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("accountId", bean.getId());
        cv.put("accountId2", bean.getId2());
        cv.put("accountPswd", bean.getPassword());
        cv.put("accountName", bean.getName());
        cv.put("accountIcon", bean.getIcon());
        cv.put("loginType", bean.getLoginType());
        cv.put("phoneNumber", bean.getPhoneNumber());
        DKerry.sql().update("HistoryAccount", cv, "accountId=?", new String[]{"" + bean.getId()});
    }

    /**
     * Linear search over the in-memory list that returns the first bean with this uid, or null.
     * The placeholder has id 0, so a uid of 0 would match it.
     */
    private AccountBean checkAccountExits(long uid) {

        List<AccountBean> lst = mUserSession.getIdAccountSession().getLoginAccounts();
        for (AccountBean accountBean : lst) {
            if (accountBean.getId() == uid) {
                return accountBean;
            }
        }
        return null;
    }

    //获取历史账号信息
    @Override
    public void getAccounts() {

        // The cached list is posted first only when it is non-empty, so callers may see stale data
        // at once. The reload below clears and refills the same list and posts it again.
        if (mUserSession.getIdAccountSession().getLoginAccounts().size() > 0) {
            CoreEventBus.post(
                    new UserEvent.OnHistoryAccountSuccess(mUserSession.getIdAccountSession().getLoginAccounts()));
        }

        // The table read runs through TaskExecutor2 rather than on the caller's thread.
        TaskExecutor2.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                queryHistoryAccountFromDb();
            }

            @Override
            public String getTag() {
                return " queryHistoryAccountFromDb ";
            }
        });

    }

    //最多支持 10个账号，历史账号，插入时最多只能有10个账号，所以在此处删除最老的账号
    @Override
    public void insertAccountInfo(AccountBean bean) {
        Logger.info(TAG, " current thread: " + Thread.currentThread().getName());
        // The size includes the placeholder at position 0 when the list was built by
        // queryHistoryAccountFromDb.
        int size = mUserSession.getIdAccountSession().getLoginAccounts().size();
        Logger.info(TAG, " id login success ---uinsertAccountInfo size:%d", size);
        // Trimming starts above 10. With the placeholder plus 10 accounts (size 11), position 1 is
        // removed to give size 10, and the new bean brings it back to 11. So a loaded list holds
        // at most 10 real accounts, and at size 10 nothing is removed.
        if (size > 10) {
            deleteAccountItem(1);
        }
        addNewItem(bean);
    }

    /**
     * Appends to the end of the memory list and inserts a table row with the same columns, keeping
     * both stores in step.
     */
    private void addNewItem(AccountBean bean) {
        mUserSession.getIdAccountSession().getLoginAccounts().add(bean);
        ContentValues cv = new ContentValues();
        cv.put("accountId", bean.getId());
        cv.put("accountId2", bean.getId2());
        cv.put("accountPswd", bean.getPassword());
        cv.put("accountName", bean.getName());
        cv.put("accountIcon", bean.getIcon());
        cv.put("loginType", bean.getLoginType());
        cv.put("phoneNumber", bean.getPhoneNumber());
        DKerry.sql().insert("HistoryAccount", cv);
    }

    /**
     * List.get throws IndexOutOfBoundsException for a pos outside the list, and a null entry
     * leaves both the list and the table unchanged.
     */
    private void deleteAccountItem(int pos) {
        AccountBean bean = mUserSession.getIdAccountSession().getLoginAccounts().get(pos);
        if (bean != null) {
            mUserSession.getIdAccountSession().getLoginAccounts().remove(pos);
            DKerry.sql().delete("HistoryAccount", "accountId=?", new String[]{"" + bean.getId()});
        }
    }

    /**
     * Rebuilds the memory list from scratch: it clears the list, adds the placeholder, then
     * appends one bean per table row in cursor order.
     */
    private void queryHistoryAccountFromDb() {
        mUserSession.getIdAccountSession().getLoginAccounts().clear();

        //第一条，用于占位
        AccountBean refreshBean = createAccountBean(0, 0, "", 0, "", "", "11111111");
        refreshBean.setLoginType(0);
        // The placeholder takes position 0, so real accounts start at position 1, the position
        // insertAccountInfo trims.
        mUserSession.getIdAccountSession().getLoginAccounts().add(refreshBean);

        Cursor result = DKerry.sql().query("select * from HistoryAccount");
        // If the query returns null, the list keeps only the placeholder and no success event is
        // posted.
        if (result != null) {
            while (result.moveToNext()) {
                long uid = result.getLong(
                        result.getColumnIndex("accountId"));
                long uid2 = result.getLong(
                        result.getColumnIndex("accountId2"));
                int loginType = result.getInt(
                        result.getColumnIndex("loginType"));
                String phoneNum = result.getString(
                        result.getColumnIndex("phoneNumber"));
                String pwd = result.getString(
                        result.getColumnIndex("accountPswd"));
                String name = result.getString(
                        result.getColumnIndex("accountName"));
                String icon = result.getString(
                        result.getColumnIndex("accountIcon"));
                AccountBean bean = createAccountBean(uid, uid2, phoneNum, loginType, pwd, name, icon);

                mUserSession.getIdAccountSession().getLoginAccounts().add(bean);
            }

            // Posted after all rows are read, even for an empty table, in which case the list
            // holds only the placeholder.
            CoreEventBus.post(
                    new UserEvent.OnHistoryAccountSuccess(mUserSession.getIdAccountSession().getLoginAccounts()));

            // A failure to close the cursor is swallowed, so the already-posted result stands.
            try {
                result.close();
            } catch (Exception e) {
                //异常捕获 数据库close 未能成功
            }
        }
    }

    /**
     * Builds a bean field by field. It serves fresh logins, rows read back from the table and the
     * placeholder alike.
     */
    private AccountBean createAccountBean(long uid, long uid2, String phoneNumber, int loginType,
                                          String lPsw, String name, String icon) {
        AccountBean scoreAccountBean = new AccountBean();
        scoreAccountBean.setId(uid);
        scoreAccountBean.setId2(uid2);
        scoreAccountBean.setPhoneNumber(phoneNumber);
        scoreAccountBean.setLoginType(loginType);
        scoreAccountBean.setName(name);
        scoreAccountBean.setIcon(icon);
        scoreAccountBean.setPassword(lPsw);
        return scoreAccountBean;
    }

}
