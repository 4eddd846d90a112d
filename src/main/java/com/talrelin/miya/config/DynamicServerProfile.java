/*
 * Declares public-field containers for dynamic configuration: DynamicConfig groups a restart flag
 * with login, live and network settings held in the nested LoginConfig, NuWaInitializer and
 * NetConfig types. The classes have no methods, so their fields are read and written directly.
 */
package com.talrelin.miya.config;

import com.dalvenix.core.util.DontProguardClass;

public class DynamicServerProfile {

    /**
     * These nested classes are non-static, so creating one outside this class needs an enclosing
     * DynamicServerProfile instance.
     */
    @DontProguardClass
    public class DynamicConfig {
        public boolean needRestart;
        public LoginConfig loginconfig;
        public NuWaInitializer liveconfig;
        public NetConfig appconfig;
    }

    @DontProguardClass
    public class NetConfig {
        public boolean enable;
        public String ossHost;
        public String cdnHost;
        public String mobileHost;
        public String backupIp;
        public String scheme;
        public String hashmd5;
        public int imAppId;
        public int shortlinkport;
        public int longlinkport;
        public String shortlinkip;
        public String longlinkip;
        public String tmgAppId;
        public String tmgAppKey;
    }

    @DontProguardClass
    public class LoginConfig {
        public boolean enableWX;
        public boolean enableQQ;
        public boolean enablePhone;
        public String wx;
        public String qq;
    }
}
