/*
 * Shows saved login accounts as a vertical list of rows and keeps a persisted JSON list of them in
 * step with what the user does. setLoginData rebuilds the rows from the given accounts. Each row
 * gets a click listener that selects the account and a clear listener that deletes the row. Both
 * listeners call back through static entry points into saveAccount or removeAccount. Those read
 * the JSON list from ConfigStore, edit it by account id, write it back and post an AccountEvent on
 * CoreEventBus. Views under the panel are looked up through a small cache that maps ids to views.
 */
package com.vellara.app.user.login.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.AccountBean2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SelectAccountView extends MvpBaseView<AccountView, AccountPresenter> implements AccountView {

    /**
     * Accounts currently shown. setLoginData replaces the contents of this list in place, while
     * setDataList swaps in a different list object.
     */
    private ArrayList<AccountBean2> accountList = new ArrayList<>();

    // Entry points for the item click listeners, which cannot reach the private handlers
    public static final void onAccountClick(SelectAccountView view, AccountBean2 accountBean2) {
        view.saveAccount(accountBean2);
    }

    public static final void onAccountRemove(SelectAccountView view, AccountBean2 accountBean2) {
        view.removeAccount(accountBean2);
    }

    @Override
    public AccountPresenter createPresenter() {
        return newPresenter();
    }

    public final ArrayList<AccountBean2> getDataList() {
        return this.accountList;
    }

    public final void setDataList(ArrayList<AccountBean2> arrayList) {
        this.accountList = arrayList;
    }

    protected AccountPresenter newPresenter() {
        return new AccountPresenter();
    }

    public int getContentViewId() {
        return R.layout.layout_select_account;
    }

    public final void setLoginData(final ArrayList<AccountBean2> accountData) {
        try {
            ((LinearLayout) _$_findCachedViewById(R.id.layout_container)).removeAllViews();
            // The rows and the data are both cleared before the rebuild, so each call shows
            // exactly the given accounts, in their given order.
            this.accountList.clear();
            this.accountList.addAll(accountData);
            for (final AccountBean2 accountBean2 : this.accountList) {
                // Each account gets its own inflated row: the avatar loads from its head image
                // path, its numeric id becomes the label, and a visible clear icon is bound to
                // this row view and account.
                View inflate = MvpBaseView.inflate(getContext(), R.layout.item_select_account, null);
                ((GlideImageView) inflate.findViewById(R.id.login_user)).with(getContext())
                        .load(PathData.getHeadImgUrl(accountBean2.getHeadImg(), 0));
                ((LinearLayout) inflate.findViewById(R.id.layout_content))
                        .setOnClickListener(new AccountClickListener(accountBean2, this));
                View findViewById = inflate.findViewById(R.id.login_account);
                ((TextView) findViewById).setText(String.valueOf(accountBean2.getId()));
                ImageView imageView = (ImageView) inflate.findViewById(R.id.login_clear);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new AccountClearListener(inflate, accountBean2, this));
                ((LinearLayout) _$_findCachedViewById(R.id.layout_container)).addView(inflate);
            }
        } catch (Exception e) {
            // If a failure happens partway, the rows built so far stay on screen; the exception is
            // only printed.
            e.printStackTrace();
        }
    }

    private final void saveAccount(AccountBean2 accountBean2) {
        // The stored list is a JSON array of accounts kept under the key LoginPlayerInfo in the
        // LoginPlayerInfoList store.
        ConfigStore configStore = ConfigStore.get(getContext(), "LoginPlayerInfoList");
        String string = configStore.getString("LoginPlayerInfo", "");
        CharSequence charSequence = string;
        // When stored JSON exists, every entry with the chosen id is dropped and the chosen
        // account is inserted at index 0. For example, stored ids [7, 3, 9] with 3 chosen become
        // [3, 7, 9].
        if (charSequence.length() > 0) {
            ArrayList arrayList = new Gson().fromJson(string,
                    new AccountListToken().getType());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((AccountBean2) it.next()).getId() == accountBean2.getId()) {
                    it.remove();
                }
            }
            arrayList.add(0, accountBean2);
            configStore.putString("LoginPlayerInfo", new Gson().toJson(arrayList));
        }
        // The event is posted whether or not a stored list existed.
        CoreEventBus.post(new LoginEvents.AccountEvent(accountBean2));
    }

    private final void removeAccount(AccountBean2 accountBean2) {
        ConfigStore configStore = ConfigStore.get(getContext(), "LoginPlayerInfoList");
        String string = configStore.getString("LoginPlayerInfo", "");
        CharSequence charSequence = string;
        // Entries are matched by id, so every entry with that id is removed. For example, [7, 3,
        // 9] with 3 removed becomes [7, 9]. When nothing is stored, nothing is written.
        if (charSequence.length() > 0) {
            ArrayList arrayList = new Gson().fromJson(string,
                    new CachedAccountListToken().getType());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((AccountBean2) it.next()).getId() == accountBean2.getId()) {
                    it.remove();
                }
            }
            configStore.putString("LoginPlayerInfo", new Gson().toJson(arrayList));
        }
        // Posts the same AccountEvent type as a selection, but carrying the removed account.
        CoreEventBus.post(new LoginEvents.AccountEvent(accountBean2));
    }

    protected void findView() {
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
        // Setting a click listener makes the panel clickable, so taps on it are consumed here.
        setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public void bindData(AccountBean2 accountBean2) {

    }

    public SelectAccountView(Context context) {
        super(context);
    }

    public SelectAccountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SelectAccountView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Maps a view id to the view found under this panel; the map is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A non-null cached view is returned directly. Otherwise findViewById runs and its result
        // is stored, and a stored null is looked up again on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
