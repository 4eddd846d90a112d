/*
 * Gathers the user module's managers behind one getter each: session, login, tags, basic managers,
 * city data, grade data and user info.
 */
package com.garradex.miya.service.user;

import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;

public interface IUserService {

    IUserSession getUserSession();

    ILoginManager getLoginManager();

    IUserTagManager getUserTagManager();

    IUserBasicMgr getUserBasicMgr();

    ICityDataSelector getUserCityDataSelector();

    IUserGradeDataManager getUserGradeDataManager();

    IUserInfoMgr getUserInfoMgr();
}
