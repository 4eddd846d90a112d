/*
 * Splash screen that installs the "miya" and "flutter" split modules only after two gates pass:
 * user consent, from a stored flag or a dialog, and a server update check. Whichever gate is
 * satisfied last calls launchSplitInstallIfReady and starts the install. A startup update hands
 * the decision to the SplitUpdateReporter callbacks, where success restarts the process and
 * failure resumes installing. Once onModulesLoaded sees both modules, it opens the main activity
 * with the launch intent's data and simple extras.
 */
package com.vellara.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.hs.myyw.BuildConfig
import com.hs.myyw.R
import com.iqiyi.android.qigsaw.core.splitreport.SplitUpdateReporter
import com.vellara.app.protocol.ProtocolDialog
import com.talrelin.miya.lib.qigsaw.ConfigUrlBuilder
import com.talrelin.miya.lib.qigsaw.MyQigSaw
import com.talrelin.miya.lib.qigsaw.activity.SplitInstallActivity
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.ConfigStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlin.system.exitProcess

class SplashActivity : SplitInstallActivity(),SplitUpdateReporter {

  private val tag = "SplashActivity"
  private var coroutineJob: Job? = null

  /**
   * Set only when a startup update was requested; it decides whether the reporter callbacks
   * restart the app or resume installing.
   */
  private var needToRestart = false
  private var agreed = false
  private var splitsReady = false
  private val requiredModules = arrayListOf("miya", "flutter")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.i("BaseApplication", "onSplashActivityCreate()")
    MyQigSaw.addReportListener(this)
    agreed = isPermissionPageShown()
    if (!agreed) {
      initSplitManager2()
    }
    checkForUpdate()
  }

  private fun initSplitManager2() {
    val agreementDialog = ProtocolDialog(this)
    agreementDialog.setCancelCallback { onUserAgreementReject() }
    agreementDialog.setSubmitCallback { onUserAgreementAccept() }
    agreementDialog.show()
  }

  private fun isPermissionPageShown() : Boolean {
    return ConfigStore.getDefault(this).getBoolean("permission_page", false)
  }

  private fun onUserAgreementReject() {
    Toast.makeText(this.applicationContext, getString(R.string.common_privacy_toast), Toast.LENGTH_SHORT).show()
    finish()
  }

  private fun onUserAgreementAccept() {
    agreed = true
    launchSplitInstallIfReady()
  }

  private fun checkForUpdate() {

    Logger2.info(tag, "checkForUpdate(), BuildConfig.OSS_HOST:${BuildConfig.OSS_HOST}")

    // With no update host configured, the module update check is skipped and the splits count as
    // ready at once.
    if (BuildConfig.OSS_HOST.isEmpty()) {
      splitsReady = true
      launchSplitInstallIfReady()
    } else {

      val splitConfigUrl = ConfigUrlBuilder.buildConfigUrl(this.applicationContext, BuildConfig.OSS_HOST)
      Logger2.info(tag, "splitConfigUrl:$splitConfigUrl")

      if (splitConfigUrl.isNotEmpty()) {

        // Runs on the main thread, so the flag changes and installModules below happen there; the
        // job is kept so onDestroy can cancel it.
        coroutineJob = GlobalScope.launch(Dispatchers.Main) {

          val splitInfoFromServer = MyQigSaw.getSplitInfoFromServer(splitConfigUrl)

          // Startup is held for an update only when one is needed and the server marks it
          // updateOnStartUp; otherwise the current splits are installed.
          if (MyQigSaw.isUpdateNeeded(this@SplashActivity, splitInfoFromServer)
            && splitInfoFromServer!!.updateOnStartUp == true) {

            val updateInfo = MyQigSaw.toUpdateSplit(applicationContext, splitInfoFromServer!!)

            if (updateInfo != null) {

              Logger2.info(tag, "app need to update!")
              // splitsReady stays false here, so the install waits until onUpdateOK restarts the
              // app or onUpdateFailed releases it.
              needToRestart = true

            } else {

              Logger2.info(tag, "startSplitInstaller1()")
              splitsReady = true
              launchSplitInstallIfReady()

            }
          } else {

            Logger2.info(tag, "startSplitInstaller2()")
            splitsReady = true
            launchSplitInstallIfReady()

          }
        }
      } else {
        Logger2.info(tag, "startSplitInstaller3()")
        splitsReady = true
        launchSplitInstallIfReady()
      }
    }
  }

  private fun launchSplitInstallIfReady() {
    // For example, if consent is given but the update check is still pending, nothing happens
    // until the update path calls this again.
    if (splitsReady && agreed) {
      installModules(requiredModules)
    }
  }

  override fun onModulesLoaded(moduleName: ArrayList<String>) {
    super.onModulesLoaded(moduleName)
    Log.i("BaseApplication", "onSuccessfullyLoad()")

    // Proceeds only if the loaded list covers both required modules; if either is missing, the
    // splash ends with a retry toast.
    if(moduleName.containsAll(requiredModules)) {
      val mainJava: Class<*> = classLoader.loadClass("com.vellara.app.MainActivity")
      val mainJavaIntent = Intent(this, mainJava)
      val bundle = intent.extras
      val intentData = intent.data
      if (intentData != null) {
        mainJavaIntent.data = intentData
      }
      if (bundle != null && !bundle.isEmpty) {
        // Only String, Int, Long and Boolean extras are copied; values of other types are dropped
        // from the forwarded intent.
        for (key in bundle.keySet()) {
          val any = bundle[key]
          if (any is String) {
            mainJavaIntent.putExtra(key, any)
          } else if (any is Int) {
            mainJavaIntent.putExtra(key, any)
          } else if (any is  Long) {
            mainJavaIntent.putExtra(key, any)
          } else if (any is  Boolean) {
            mainJavaIntent.putExtra(key, any)
          }
        }
      }
      startActivity(mainJavaIntent)
      // Zero animations on both starting the next screen and finishing this one.
      overridePendingTransition(0, 0)
      finish()
      overridePendingTransition(0, 0)
    } else {
      Toast.makeText(this.applicationContext, "资源初始化失败，请重试！", Toast.LENGTH_SHORT).show()
      finish()
    }
  }

  private fun restartApp() {
    val packageManager = this.packageManager
    val intent = packageManager.getLaunchIntentForPackage(this.application.packageName)
    if (intent != null) {
      // Kills the process right after starting the launcher entry; with no launch intent the app
      // is left running unchanged.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
      android.os.Process.killProcess(android.os.Process.myPid())
      exitProcess(0)
    }
  }

  override fun onDestroy() {
    // Cancelling the job and unregistering the listener added in onCreate stop update results from
    // reaching a destroyed activity.
    coroutineJob?.cancel()
    MyQigSaw.removeReportListener(this)
    super.onDestroy()
  }

  override fun onUpdateOK(
    oldSplitInfoVersion: String?,
    newSplitInfoVersion: String?,
    updateSplits: List<String?>?
  ) {
    Logger2.info(tag, "onUpdateOK(), oldSplitInfoVersion:$oldSplitInfoVersion,newSplitInfoVersion:$newSplitInfoVersion,updateSplits:$updateSplits,needToRestart:$needToRestart")
    if (needToRestart) {
      restartApp()
    }
  }

  override fun onUpdateFailed(oldSplitInfoVersion: String?, newSplitInfoVersion: String?, errorCode: Int) {
    Logger2.info(tag, "onUpdateFailed()," + oldSplitInfoVersion + ",newSplitInfoVersion:" + newSplitInfoVersion + ",errorCode:" + errorCode)
    if (needToRestart) {
      // Falls back to installing the existing modules, posted to the UI thread where the other
      // install paths run.
      runOnUiThread {
        needToRestart = false
        splitsReady = true
        launchSplitInstallIfReady()
      }
    }
  }

  override fun onNewSplitInfoVersionLoaded(newSplitInfoVersion: String?) {
    Logger2.info(tag, "onNewSplitInfoVersionLoaded(),newSplitInfoVersion:$newSplitInfoVersion")
  }
}
