/*
 * Asks the MdidSdkHelper identifier SDK for the device's OAID and passes it to one listener. init
 * starts the SDK with this object as its callback. For some return codes it reports an empty id at
 * once; otherwise the id arrives later through OnSupport. clear drops the listener, so later
 * results go nowhere.
 */
package com.talrelin.miya.lib_juliang;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidCallback implements IIdentifierListener {
    private OaidResultListener listener;

    public MdidCallback(OaidResultListener listener) {
        this.listener = listener;
    }
    public void init(Context context) {
        //调用sdk获取id
        int ret = initSdk(context);
        //以下返回码直接回调空的id
        if (ret == 1008612) {
            // For these five codes the listener gets "" straight away; any other code leaves the
            // result to OnSupport.
            notifyListener("");
        } else if (ret == 1008613) {
            notifyListener("");
        } else if (ret == 1008611) {
            notifyListener("");
        } else if (ret == 1008614) {
            notifyListener("");
        } else if (ret == 1008615) {
            notifyListener("");
        }
        Log.d(getClass().getSimpleName(), "return value: " + ret);
    }

    /**
     * 通过SDK获取OAID 、VAID、AAID的值
     *
     * @param context context
     * @return 错误码（具体可看文档说明）
     */
    private int initSdk(Context context) {
        // Passes this object as the IIdentifierListener, so OnSupport is where the result comes
        // back.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * 获取id的回调，并把OAID传给listener
     *
     * @param isSupported 是否支持OAID功能
     * @param idSupplier  id提供者
     */
    @Override
    public void OnSupport(boolean isSupported, IdSupplier idSupplier) {
        // A null supplier returns without notifying, so the listener then hears nothing.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        String idResult = "support: " + (isSupported ? "true" : "false") + "\n";
        idResult += "OAID: " + oaid + "\n";
        idResult += "VAID: " + vaid + "\n";
        idResult += "AAID: " + aaid + "\n";
        Log.i("juliang","oaidHelper value: " + idResult);
        // The OAID is passed as given, even when isSupported is false; VAID and AAID are only
        // logged.
        notifyListener(oaid);
    }

    private void notifyListener(String oaid) {
        if (listener != null) {
            listener.onIdResult(oaid);
        }
    }

    public void clear() {
        this.listener = null;
    }

    public interface OaidResultListener {
        void onIdResult(String message);
    }
}
