// Stand-in for flutter_boost's FlutterBoostSetupOptions.
package com.idlefish.flutterboost;

public final class FlutterBoostSetupOptions {

    private final String[] shellArgs;

    private FlutterBoostSetupOptions(Builder builder) {
        shellArgs = builder.shellArgs;
    }

    public String[] shellArgs() {
        return shellArgs;
    }

    public static final class Builder {
        private String[] shellArgs;

        public Builder shellArgs(String[] args) {
            shellArgs = args;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(this);
        }
    }
}
