/*
 * Base activity that installs dynamic feature modules through the Play Core split install API and
 * reports them to a single pending callback. installModules stores the callback, creates the
 * manager and its state listener if they are missing, and then either answers at once when every
 * requested module is already installed or starts an install session. The listener sends INSTALLED
 * sessions to onModulesLoaded, which subclasses may override, and launches the confirmation screen
 * when a session asks for one. onDestroy unregisters the listener and clears all three fields, so
 * the next call builds the manager again.
 */
package com.talrelin.miya.lib.qigsaw.activity

import android.content.IntentSender
import android.content.res.Resources
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.talrelin.miya.lib.qigsaw.MyQigSaw
import com.dalvenix.core.log.Logger2

abstract class SplitInstallActivity : AppCompatActivity() {

    private var splitInstallManager: SplitInstallManager? = null
    private var stateListener: SplitInstallStateUpdatedListener? = null
    /**
     * Only one callback is held, so a second installModules call replaces it and a session started
     * earlier reports to the newer callback.
     */
    private var installCallback:((ArrayList<String>) -> Unit)? = null

    private val TAG = "SplitInstallActivity"

    /**
     * Every resource lookup first passes the base Resources through MyQigSaw.handleResources and
     * then returns them.
     */
    override fun getResources(): Resources {
        MyQigSaw.handleResources(super.getResources())
        return super.getResources()
    }

    fun installModules(modules: ArrayList<String>, callback:((ArrayList<String>) -> Unit)? = null) {
        Logger2.info(TAG,"startSplitInstaller(), modules:${modules.toTypedArray()}")

        installCallback = callback

        initSplitManager2()

        //如果已安装，则直接回调
        if (splitInstallManager?.installedModules?.containsAll(modules) == true) {
            onModulesLoaded(modules)
            return
        }

        val request = SplitInstallRequest.newBuilder()
        modules.forEach {
            request.addModule(it)
        }
        splitInstallManager?.startInstall(request.build())
    }

    override fun onDestroy() {
        super.onDestroy()
        splitInstallManager?.unregisterListener(stateListener)
        splitInstallManager = null
        stateListener = null
        installCallback = null
    }

    private fun initSplitManager2() {
        Logger2.info(TAG,"initSplitManager()")

        // Returning here keeps repeated installModules calls from creating a second manager and
        // registering a second listener.
        if (splitInstallManager != null) {
           return
        }

        splitInstallManager = SplitInstallManagerFactory.create(this)

        stateListener = object : SplitInstallStateUpdatedListener {
            override fun onStateUpdate(state: SplitInstallSessionState) {
                handleSessionState(state)
            }

            fun handleSessionState(state: SplitInstallSessionState) {
               // The names come from the session, so the callback can receive a different list
               // from the one passed to installModules.
               if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                   val modules = state.moduleNames()
                   onModulesLoaded(ArrayList(modules))
                    logMessage("$modules has been installed!!!!!")
                } else if (state.status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION) {
                    // The intent sender from resolutionIntent opens the confirmation screen, and
                    // its result is not delivered back to this activity.
                    try {
                        startIntentSender(state.resolutionIntent().intentSender, null, 0, 0, 0)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        splitInstallManager?.registerListener(stateListener)
    }

    private fun logMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Logger2.info(TAG, message)
        }
    }

    open fun onModulesLoaded(moduleName: ArrayList<String>) {
        Logger2.info(TAG,"onSuccessfullyLoad(),moduleName:" + moduleName)
        installCallback?.invoke(moduleName)
    }
}
