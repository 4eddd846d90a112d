/*
 * Shows an update prompt built from an UpdateInfo passed in the fragment arguments, and starts an
 * install or a download when the user confirms. Views are bound in onViewCreated and the arguments
 * are applied later in onActivityCreated, so every view field exists before the bean styles it.
 * The OK tap checks the APK at the bean's path against its MD5. A match installs the APK. A
 * mismatch deletes the file and starts an UpdateDownloader, whose listener drives the progress
 * views for a forced update or installs the APK for a normal one. Stat reports go through the
 * bean's callback with code 1 when the bean is applied, 2 when OK is tapped and 3 when a download
 * succeeds.
 */
package com.fenlario.jdnuwa;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

import com.qualara.nuwa.R;
import com.fenlario.jdnuwa.network.ApkUtil;
import com.fenlario.jdnuwa.view.GradientButton;
import com.fenlario.jdnuwa.view.RectangleProgressBar;
import com.vellara.app.glide.GlideImageLoader;
import com.dalvenix.core.log.Logger2;

import java.io.File;

/**
 * Dialog that offers an app update. It reads an UpdateInfo from the "key_update_bean" argument. On
 * OK it installs the APK if the file verifies against its MD5, otherwise it downloads it.
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {


    private static final String TAG = "DYNuWa_" + UpdateDialogFragment.class.getSimpleName();
    /**
     * Set in onAttach and used by the install call, the downloader and the failure toast,
     * including from download callbacks that run after a non-forced dialog has been dismissed.
     */
    private Context context;
    private TextView versionText;
    private ImageView topBgView;
    private LinearLayout contentLayout;
    private TextView contentText;
    private TextView closeText;
    private GradientButton okButton;
    private LinearLayout progressLayout;
    private RectangleProgressBar progressBar;
    private TextView progressText;
    /**
     * Read from the arguments in applyArguments; stays null when there are no arguments or no
     * value under the key.
     */
    private UpdateInfo updateBean;
    /**
     * Created on the first OK tap that needs a download and then kept, so a retry after a failure
     * reuses the same instance with a newly set listener.
     */
    private UpdateDownloader downloader;
    /**
     * Set by the caller before the view exists; onViewCreated adds it to the view lifecycle and
     * onDestroyView clears it, so a recreated view does not add it again.
     */
    public LifecycleObserver lifecycleObserver;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        // A null bundle leaves the arguments unset; applyArguments then returns early and the
        // dialog keeps the layout's defaults.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.UpdateDialog);
        Logger2.info(TAG, "UpdateDialogFragment onCreate");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Touching outside never dismisses the dialog; back press still cancels it unless
        // setCancelable(false) was applied for a forced update.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initProgress();
        bindListeners();
        // 绑定外部传入的生命周期观察者
        if (lifecycleObserver != null) {
            // The view lifecycle owner is used, so the observer follows the dialog view's
            // lifecycle rather than the fragment's.
            getViewLifecycleOwner().getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private void bindViews(View root) {
        versionText = root.findViewById(R.id.txt_new_version);
        topBgView = root.findViewById(R.id.upgrade_top_bg);
        contentLayout = root.findViewById(R.id.update_content_layout);
        contentText = root.findViewById(R.id.txt_content);
        closeText = root.findViewById(R.id.txt_close);
        okButton = root.findViewById(R.id.btn_ok);
        progressLayout = root.findViewById(R.id.update_progress_layout);
        progressBar = root.findViewById(R.id.progressbar);
        progressText = root.findViewById(R.id.progressbar_text);
    }

    private void initProgress() {
        progressBar.setProgress(0);
    }

    private void bindListeners() {
        closeText.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so every bound view is non-null by the time the bean's values
        // are applied.
        applyArguments();
    }

    private void applyArguments() {
        if (getArguments() == null) {
            return;
        }

        //get update bean
        updateBean = (UpdateInfo) getArguments().getSerializable("key_update_bean");
        if (updateBean == null) {
            return;
        }


        // top bg
        if (TextUtils.isEmpty(updateBean.getTopBgUrl()) ) {
            if (updateBean.getTopBgResId() != 0) {
                topBgView.setImageResource(updateBean.getTopBgResId());
            } else {
                topBgView.setImageResource(R.drawable.upgrade_top_bg);
            }
        } else {
            int placeholderId = R.drawable.upgrade_top_bg;
            if (updateBean.getTopBgResId() != 0) {
                placeholderId = updateBean.getTopBgResId();
            }
            GlideImageLoader.INSTANCE.loadImage(topBgView.getContext(),
                    updateBean.getTopBgUrl(), placeholderId,topBgView);
        }

        // version name
        versionText.setText(updateBean.getVersionName() + "版本升级");

        // content
        contentText.setText(updateBean.getContent());

        // button color
        if (updateBean.getButtonColorResId() != 0) {
            okButton.setBackgroundColorStateList(getResources().getColorStateList(updateBean.getButtonColorResId()));
        } else if (updateBean.getButtonStartColorResId() != 0 && updateBean.getButtonEndColorResId() != 0) {
            okButton.setGradientColors(getResources().getColorStateList(updateBean.getButtonStartColorResId()),
                    null
                    , getResources().getColorStateList(updateBean.getButtonEndColorResId()));
        }

        // progress color
        if (updateBean.getProgressColorResId() != 0) {
            progressBar.setRectangleProgressColor(getResources().getColor(updateBean.getProgressColorResId()));
        }

        // stat
        if (updateBean.getStatCallback() != null) {
            updateBean.getStatCallback().report(updateBean.getStatId(), 1,
                    updateBean.getStatExtra());
        }

        // unable to cancel when force update
        if (updateBean.isForceUpdate()) {
            closeText.setVisibility(View.GONE);
            setCancelable(false);
        }
        // Style 3 is checked after the force flag and turns cancelling back on, so a forced
        // style-3 dialog can be cancelled by back press while its close text stays hidden; it also
        // relabels both texts for installing.
        if (updateBean.getStyle() == 3) {
            okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
            closeText.setText(getResources().getString(R.string.nuwa_do_not_install));
            setCancelable(true);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_close) {
            // dismissAllowingStateLoss does not throw if the fragment state was already saved.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btn_ok) {
            //stat
            if (updateBean.getStatCallback() != null) {
                updateBean.getStatCallback().report(updateBean.getStatId(), 2,
                        updateBean.getStatExtra());
            }

            if (ApkUtil.verifyApk(updateBean.getApkPath(), updateBean.getMd5())) {
                //apk file exist and correct, install
                ApkUtil.installApk(context, new File(updateBean.getApkPath()));
                // A forced update keeps the prompt on screen after launching the installer.
                if (!updateBean.isForceUpdate()) {
                    dismissAllowingStateLoss();
                }
            } else {
                //apk file missing or invalid, delete it
                File file = new File(updateBean.getApkPath());
                if (file.exists()) {
                    file.delete();
                }
                //force update shows download progress, otherwise dismiss
                if (updateBean.isForceUpdate()) {
                    contentLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    dismissAllowingStateLoss();
                }
                if (downloader == null) {
                    downloader = new UpdateDownloader(context, updateBean.getDownloadUrl(),
                            updateBean.getDownloadDir(), updateBean.getMd5());
                }
                // A new listener is set on each tap before start(), so it always reads the current
                // bean and views.
                downloader.setListener(new UpdateDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progressBar != null && updateBean.isForceUpdate()) {
                            progressBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // contentLayout is never cleared in onDestroyView, so for a dismissed
                        // non-forced dialog this check still passes and the install below runs.
                        if (updateBean != null && contentLayout != null) {
                            if (updateBean.isForceUpdate()) {
                                // The content returns and the button reads install, so the next
                                // tap goes back through verifyApk and installs if the downloaded
                                // file matches.
                                contentLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
                            } else {
                                // The dialog is gone, so the apk is installed as the downloader
                                // installs it when no listener is set.
                                ApkUtil.installApk(context, new File(updateBean.getApkPath()));
                            }
                            if (updateBean.getStatCallback() != null) {
                                updateBean.getStatCallback().report(updateBean.getStatId(), 3,
                                        updateBean.getStatExtra());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (updateBean != null && contentLayout != null) {
                            // The content and failure text show, the bar hides and the button
                            // reads retry; tapping it runs this branch again with the same
                            // downloader.
                            if (updateBean.isForceUpdate()) {
                                contentLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                progressText.setText(R.string.nuwa_download_failed);
                                okButton.setText(getResources().getString(R.string.nuwa_retry_download));
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.nuwa_upload_failed),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                downloader.start();
            }
        }
    }

    /**
     * show update dialog
     *
     * @param manager fragment manager
     * @param tag     tag string
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // show update dialog
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN
                && manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
            Logger2.info(TAG, "UpdateDialogFragment show");
        } catch (Exception e) {
            Logger2.error(TAG, "show update dialog failed - %s", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches callbacks from views being destroyed, except for a non-forced update, whose
        // listener only reports the result. The download itself is not stopped.
        if (downloader != null && (updateBean == null || updateBean.isForceUpdate())) {
            downloader.setListener(null);
        }
        lifecycleObserver = null;
        Logger2.info(TAG, "UpdateDialogFragment onDestroyView");
    }


}
