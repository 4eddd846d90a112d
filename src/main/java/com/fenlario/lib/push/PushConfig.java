/*
 * Holds the settings a host app passes to PushSdk.init, and is built through the nested Builder.
 * builder() returns a fresh Builder, chained setters record values, and build() copies every
 * Builder field into a new PushConfig through the private constructor. Getters expose the
 * application, ids, key, secret, environment, debug flag and callback, which PushSdk reads for
 * Umeng setup, Getui initialization, topic subscription and callback dispatch. Unset strings stay
 * null and debug stays false, while the message factory, retry policy and filter start as the
 * Default implementations.
 */
package com.fenlario.lib.push;

import android.app.Application;

import com.fenlario.lib.push.listener.DefaultMessageFactory;
import com.fenlario.lib.push.listener.DefaultMessageFilter;
import com.fenlario.lib.push.listener.DefaultRetryPolicy;
import com.fenlario.lib.push.listener.MessageFactory;
import com.fenlario.lib.push.listener.MessageFilter;
import com.fenlario.lib.push.listener.PushCallback;
import com.fenlario.lib.push.listener.RetryPolicy;

public class PushConfig {

    /**
     * Application context handed to Getui and Umeng; while it is null, PushSdk.getClientId returns
     * an empty string without querying Getui.
     */
    private Application application;

    private String appId;
    private String appKey;
    private String channel;
    private String secret;
    private String extra;
    private String packageName;
    private String environment;
    private String clickActivity;
    private boolean debug;
    /**
     * PushSdk.MessageHandler invokes this for every event it handles, so it must be set before any
     * push event is dispatched.
     */
    private PushCallback callback;

    private MessageFactory messageFactory;
    private RetryPolicy retryPolicy;
    private MessageFilter messageFilter;



    /**
     * Copies each Builder field once, so setter calls made on the Builder afterwards do not change
     * a config that is already built.
     */
    private PushConfig(Builder builder) {
        application = builder.application;
        appId = builder.appId;
        appKey = builder.appKey;
        channel = builder.channel;
        secret = builder.secret;
        debug = builder.debug;
        callback = builder.callback;
        messageFactory = builder.messageFactory;
        retryPolicy = builder.retryPolicy;
        messageFilter = builder.messageFilter;
        extra = builder.extra;
        packageName = builder.packageName;
        environment = builder.environment;
        clickActivity = builder.clickActivity;
    }


    /**
     * The only way to get a Builder, since the Builder constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Application getApplication() {
        return application;
    }



    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecret() {
        return secret;
    }


    /**
     * The push topic that PushSdk.subscribeTopic subscribes to.
     */
    public String getEnvironment() {
        // A null environment makes subscribeTopic return without subscribing to anything.
        return environment;
    }

    /**
     * Passed to UMConfigure.setLogEnabled during Umeng pre-initialization.
     */
    public boolean isDebug() {
        return debug;
    }

    public PushCallback getCallback() {
        return callback;
    }


    /**
     * Every setter returns this so calls chain, as in
     * builder().setApplication(app).setAppId(id).build(); any value never set keeps its field
     * default.
     */
    public static final class Builder {
        private Application application;
        private String appId;
        private String appKey;
        private String channel;
        private String secret;
        private boolean debug;
        private PushCallback callback;
        private String extra;
        private String packageName;
        private String environment;
        private String clickActivity;

        /**
         * Created per Builder instance, so configs built from the same Builder share these three
         * objects.
         */
        private MessageFactory messageFactory = new DefaultMessageFactory();
        private RetryPolicy retryPolicy = new DefaultRetryPolicy();
        private MessageFilter messageFilter = new DefaultMessageFilter();

        private Builder() {
        }

        /**
         * Can be called repeatedly; each call snapshots the current setter values into a new
         * config.
         */
        public PushConfig build() {
            return new PushConfig(this);
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }


        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Sets the tag name that subscribeTopic sends to Getui; leaving it null disables
         * subscription.
         */
        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setClickActivity(String clickActivity) {
            this.clickActivity = clickActivity;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCallback(PushCallback callback) {
            this.callback = callback;
            return this;
        }

    }


}
