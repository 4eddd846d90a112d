/*
 * Application entry point whose lifecycle work is delegated to a MiyaApp instance.
 */
package com.talrelin.miya;

import com.dalvenix.core.app.DelegatingApplication;

public final class MiYaApplication extends DelegatingApplication{
    public MiYaApplication(){
        super(new MiyaApp());
    }
}
