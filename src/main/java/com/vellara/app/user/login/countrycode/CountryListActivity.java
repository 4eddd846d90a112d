/*
 * Shows a list of country dialling codes, grouped under initial letters, and returns the picked
 * code to the calling page. findView starts a background HandlerThread and creates the handler
 * that receives results. setView then posts the list build to that thread and binds the adapter to
 * the still-empty list. The build reads a hot list and a language-specific list from string arrays
 * and sorts them. It hands the result to CountryHandler as message code 1, which swaps it into the
 * activity and adapter, and then quits the thread. A touch outside a focused EditText hides the
 * keyboard.
 */
package com.vellara.app.user.login.countrycode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.CountryBean;
import com.vellara.app.user.login.view.QuickIndexBar;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

@Route(path = "/login/countrycode/CountryListActivity")
public class CountryListActivity extends SplitSupportMVPActivity {

    /**
     * Created in findView on that thread's looper; receives the finished list from the sort
     * thread.
     */
    CountryHandler uiHandler;
    /**
     * Posts work to sortThread's looper; it is only non-null after startSortThread has run.
     */
    Handler handler;
    private LinearLayout rootView;
    private SearchView searchView;
    private ListView listView;
    private TextView initLetterView;
    private QuickIndexBar quickIndexBar;
    private BaseListAdapter<CountryBean> adapter;

    /**
     * Starts empty so the adapter can be bound at once. CountryHandler replaces it, and convert
     * reads it to find the previous row.
     */
    private ArrayList<CountryBean> countries = new ArrayList<>();
    private HandlerThread sortThread;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_countrylist;
    }

    @Override
    public void findView() {
        rootView = (LinearLayout) findViewById(R.id.root_view);
        initLetterView = (TextView) findViewById(R.id.tv_init_letter);
        searchView = findViewById(R.id.sv_search_view);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setTextFilterEnabled(true);
        searchView.setIconifiedByDefault(false);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.quick_index_bar);
        quickIndexBar.setTextView(initLetterView);
        // The background handler must exist before startLoading posts to it, and uiHandler before
        // the build sends its message.
        startSortThread();
        uiHandler = new CountryHandler(this);
        removeSearchIconMargin();
    }

    /**
     * Walks SearchView's children by position (child 0, then its child 2, then that one's child 0)
     * to zero two left margins. A missing child or wrong type throws, is caught, and leaves the
     * default layout.
     */
    private void removeSearchIconMargin() {
        try {
            LinearLayout searchEditFrame = (LinearLayout) searchView.getChildAt(0);
            LinearLayout searchEditPlate = (LinearLayout) searchEditFrame.getChildAt(2);
            if (searchEditPlate != null) {
                LinearLayout.LayoutParams platParam = (LinearLayout.LayoutParams) searchEditPlate.getLayoutParams();
                platParam.leftMargin = 0;
                searchEditPlate.setLayoutParams(platParam);

                ImageView mag_image = (ImageView) searchEditPlate.getChildAt(0);
                LinearLayout.LayoutParams visted = (LinearLayout.LayoutParams) mag_image.getLayoutParams();
                visted.leftMargin = 0;
                mag_image.setLayoutParams(visted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot thread: buildCountryList quits it after one build, so later posts to handler would
     * not run.
     */
    private void startSortThread() {
        sortThread = new HandlerThread("sortCountry");
        sortThread.start();
        handler = new Handler(sortThread.getLooper());
    }

    @Override
    public void setView() {
        startLoading();
        bindAdapter();
    }

    private void startLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                buildCountryList();
            }
        });
    }

    /**
     * Builds into a local list, so the field the adapter shows is not changed from this thread.
     */
    private void buildCountryList() {
        ArrayList<CountryBean> countries = new ArrayList<>();

        String systemLang = Locale.getDefault().getLanguage();
        String[] stringArray = getResources().getStringArray(com.vellara.skin.R.array.country_code_hot);
        for (String s : stringArray) {
            // Each entry has the form code*name. Part 0 becomes the code and part 1 the name, and
            // an entry without '*' throws on sh[1].
            String[] sh = s.split("\\*");
            String _countryCode = sh[0];
            String _countryName = sh[1];
            // Hot entries get a fixed group label and the initial "@", so they form their own
            // section.
            CountryBean cb = new CountryBean(_countryCode, _countryName, "热门地区", "@");
            countries.add(cb);
        }

        // Only the language "zh" picks the Chinese list; any other locale gets the English one.
        stringArray = "zh".equals(systemLang) ?
                getResources().getStringArray(com.vellara.skin.R.array.country_code_list_ch) :
                getResources().getStringArray(com.vellara.skin.R.array.country_code_list_en);
        for (String s : stringArray) {
            String[] sh = s.split("\\*");
            String _countryCode = sh[0];
            String _countryName = sh[1];
            CountryBean cb = new CountryBean(_countryCode, _countryName);
            countries.add(cb);
        }

        // Collections.sort is stable, so beans with equal pingyin keep their insertion order, hot
        // entries before list entries. A null bean or null pingyin counts as equal to anything.
        Collections.sort(countries, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean lhs, CountryBean rhs) {
                if (lhs == null || lhs.pingyin == null
                        || rhs == null || rhs.pingyin == null) {
                    return 0;
                }
                return lhs.pingyin.compareTo(rhs.pingyin);
            }
        });


        // what = 1 is the only code CountryHandler acts on. obj is a new list built on this
        // thread; the UI thread swaps it in as the adapter's list.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = countries;
        uiHandler.sendMessage(msg);

        // Quits after sending, so the thread's looper stops once this single build is done.
        if (sortThread != null) {
            sortThread.quit();
        }
    }

    private void bindAdapter() {
        // Created once over the current (initially empty) list; later calls reuse it and only
        // reattach it and the click listener.
        if (adapter == null) {
            adapter = new BaseListAdapter<CountryBean>(
                    CountryListActivity.this, R.layout.item_country, countries) {
                @Override
                public void convert(ViewHolder holder, CountryBean o, int i) {
                    holder.setText(R.id.tv_name, o.name);
                    holder.setText(R.id.tv_catelog, o.mInitLetter);
                    holder.setText(R.id.tv_country_code, o.code);
                    TextView view = holder.getConvertView().findViewById(R.id.tv_catelog);
                    // The section header shows on the first row and wherever the initial letter
                    // differs from the row before. With letters "@", "@", "A" it is visible, gone,
                    // visible.
                    if (i == 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        CountryBean prevObj = countries.get(i - 1);
                        if (!o.mInitLetter.equals(prevObj.mInitLetter)) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }

                }
            };
        }
        listView.setAdapter(adapter);
        // The picked country's code goes back to the page that asked for it (PhoneRegisterActivity
        // reads "countryNumber").
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The code is prefixed with "+", so a code "86" is returned as "+86".
            setResult(RESULT_OK, new android.content.Intent().putExtra("countryNumber", "+" + adapter.getItem(position).code));
            finish();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside a focused EditText, the keyboard is hidden and focus moves to
        // rootView so the EditText loses it. The event is still passed on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View currentFocus = getCurrentFocus();
            if (isTouchOutside(currentFocus, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // isTouchOutside returns true only for a non-null EditText, so currentFocus is
                    // non-null here.
                    assert currentFocus != null;
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    rootView.setClickable(true);
                    rootView.setFocusable(true);
                    rootView.setFocusableInTouchMode(true);
                    rootView.requestFocusFromTouch();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Every other action goes straight to the window and falls back to onTouchEvent when
        // nothing consumes it.
        return onTouchEvent(ev);
    }

    //判断是否触摸edittext
    public boolean isTouchOutside(View v, MotionEvent ev) {

        // True only for a non-null EditText touched outside its window rectangle. The bounds are
        // strict, so with left 0 and width 100, x=50 is inside while x=0 or x=100 counts as
        // outside.
        boolean unTouch = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            //范围
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断是否触摸到 EditText的四个点
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
            } else {
                unTouch = true;
            }
        }
        return unTouch;
    }



    @Override
    protected com.dalvenix.core.ui.mvp.BasePresenter createPresenter() {
        // No presenter; this page does its work without one.
        return null;
    }


    /**
     * Static and holds the activity weakly, so a queued message does not keep the activity alive.
     * If the activity is gone, the list is dropped.
     */
    static class CountryHandler extends Handler {
        WeakReference<CountryListActivity> activityRef;

        public CountryHandler(CountryListActivity pActivity) {
            activityRef = new WeakReference<>(pActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Unchecked cast; buildCountryList is the sender of code 1 and always puts an
                // ArrayList of CountryBean in obj.
                updateCountries((ArrayList<CountryBean>) msg.obj);
            }
        }

        private void updateCountries(ArrayList<CountryBean> countries) {
            CountryListActivity activity = activityRef.get();
            if (activity != null) {
                // The field is replaced before setData, so convert's lookup of the previous row
                // reads the same list the adapter displays.
                activity.countries = countries;
                activity.adapter.setData(countries);
            }

        }

    }

}
