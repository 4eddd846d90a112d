/*
 * Shows a bottom dialog listing gift bill entries in two tabs, income (type 1) and consumption
 * (type 2), loaded page by page over RPC. showDialog builds the dialog once and wires the tabs,
 * the list and their listeners; tab selection and scrolling to the bottom set tabType and
 * pageIndex and then call requestBills. Each response is filtered to gifts known locally, stored
 * in that tab's list, and pushed to the one shared adapter only if its tab is still selected. Page
 * counters, end flags and load-more flags are kept per tab, while pageIndex and tabType carry the
 * next request's parameters.
 */
package com.vellara.app.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.vellara.app.gift.R;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.service.protocol.RoomPrestigeRankPresenter;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ClickThrottle;

import proto.message.GiftProtocol;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GiftBillPopup {
    /**
     * One adapter serves both tabs; its content is swapped wholesale with replaceAll to whichever
     * per-tab list is current.
     */
    public ContextBindingAdapter<GiftProtocol.BillItem> billAdapter;
    private Context context;
    private ListView listView;
    private TabLayout tabLayout;
    private BottomDialog dialog;
    private ClickThrottle clickThrottle;
    private List<GiftProtocol.BillItem> incomeList;
    private List<GiftProtocol.BillItem> consumeList;
    private List<GiftProtocol.BillItem> newItems;
    /**
     * 1 for income, 2 for consumption; equals the selected tab position plus one and is sent as
     * the request type.
     */
    private int tabType = 1;
    /**
     * Page number read by requestBills; set from incomePage or consumePage just before each
     * request.
     */
    private int pageIndex = 1;
    private final int initialOffset = 0;
    /**
     * Set once a response for that tab returns fewer than 20 raw entries; blocks further
     * scroll-triggered loads until showDialog resets it.
     */
    private Boolean incomeEnd = false;
    private Boolean consumeEnd = false;
    private int incomePage = 1;
    private int consumePage = 1;
    /**
     * When true, responses for that tab append to its list instead of replacing it; cleared only
     * by clearLists and showDialog.
     */
    private boolean incomeLoadMore = false;
    private boolean consumeLoadMore = false;

    public GiftBillPopup(Context context) {
        this.context = context;
        this.initAdapter();
        this.clickThrottle = new ClickThrottle();
    }

    private void initAdapter() {
        this.billAdapter = new ContextBindingAdapter<GiftProtocol.BillItem>(this.context, R.layout.gift_bill_item) {
            @Override
            public void bind(ViewHolder holder, GiftProtocol.BillItem giftBill, int position) {
                // The gift lookup drives the row: the gift icon, the avatar and the event label
                // are filled only when the gift id resolves locally.
                GiftsBean giftsBean = ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(giftBill.giftId);
                ImageView gold = (ImageView) holder.findView(R.id.gold_icon);
                ImageView gift = (ImageView) holder.findView(R.id.gift_icon);
                ImageView iv_head = (ImageView) holder.findView(R.id.iv_head);
                if (giftsBean != null) {
                    ImageLoader.loadImage(gift.getContext(), giftsBean.getGiftIcon(), gift);
                    // An empty avatar id falls back to the default round placeholder instead of
                    // building a URL.
                    if (!TextUtil.isEmpty(giftBill.avatar)) {
                        ImageLoader.loadImage(iv_head.getContext(), PathData.getHeadImgUrl(giftBill.avatar, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, iv_head);
                    } else {
                        ImageLoader.loadImage(iv_head.getContext(), Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder), iv_head);
                    }
                }

                String eventText = "";
                String gold_count = "";
                // Sign and currency icon follow the tab selected when the row is bound, not the
                // list the item came from: income rows show "+amount" with the diamond icon,
                // consumption rows "-amount" with the gold icon.
                if (GiftBillPopup.this.tabType == 1) {
                    if (giftsBean != null) {
                        eventText = "收到  " + giftBill.nickname;
                    } else {
                        eventText = "";
                    }

                    gold_count = "+" + String.valueOf(giftBill.amount);
                    gold.setImageResource(com.vellara.skin.R.drawable.gift_rank_diamond);
                } else {
                    if (giftsBean != null) {
                        eventText = "赠送  " + giftBill.nickname;
                    } else {
                        eventText = "";
                    }

                    gold_count = "-" + String.valueOf(giftBill.amount);
                    gold.setImageResource(com.vellara.skin.R.drawable.goldiocn);
                }

                holder.setText(R.id.time_tv, formatTime(giftBill.time));
                holder.setText(R.id.event_tv, eventText);
                holder.setText(R.id.glod_tv, gold_count);
                holder.setText(R.id.num_tv, "×" + giftBill.count);
            }
        };
        this.incomeList = new ArrayList<GiftProtocol.BillItem>();
        this.consumeList = new ArrayList<GiftProtocol.BillItem>();
        this.newItems = new ArrayList<GiftProtocol.BillItem>();
    }

    /**
     * Treats time as seconds since the epoch, so 60 becomes 60000 ms, and formats it as month-day
     * hour:minute in the default time zone, dropping the year.
     */
    private String formatTime(long time) {
        long size = (long) 1000;
        Date date = new Date(time * size);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(date);
    }

    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }

    @SuppressLint("ValidFragment")
    public void showDialog() {
        // The first call builds the dialog and its wiring; later calls reuse it and only reset
        // paging before requesting income page 1.
        if (this.dialog == null) {
            this.dialog = new BottomDialog(this.context) {
                @Override
                public int getLayoutResId() {
                    return R.layout.gift_bill_layout;
                }

                @Override
                public void onUpdate(DialogHolder holder) {
                    // Views are looked up once and cached; the tabLayout null check also makes the
                    // tab, scroll-listener and initial-request setup run only once.
                    if (GiftBillPopup.this.listView == null) {
                        GiftBillPopup.this.listView = (ListView) holder.getView(R.id.listview);
                    }

                    if (GiftBillPopup.this.tabLayout == null) {
                        GiftBillPopup.this.tabLayout = (TabLayout) holder.getView(R.id.gift_tablayout);
                        GiftBillPopup.this.tabLayout.setTabMode(1);
                        GiftBillPopup.this.tabLayout.addTab(GiftBillPopup.this.tabLayout.newTab().setText(DisplayUtil.getString(com.vellara.skin.R.string.gift_income)));
                        GiftBillPopup.this.tabLayout.addTab(GiftBillPopup.this.tabLayout.newTab().setText(DisplayUtil.getString(com.vellara.skin.R.string.gift_consume)));
                        GiftBillPopup.this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Switching tabs shows the cached list if it has entries,
                                // otherwise requests using that tab's saved page counter.
                                GiftBillPopup.this.tabType = tab.getPosition() + 1;
                                if (GiftBillPopup.this.tabType == 1) {
                                    if (GiftBillPopup.this.incomeList.size() == 0) {
                                        GiftBillPopup.this.pageIndex = GiftBillPopup.this.incomePage;
                                        GiftBillPopup.this.requestBills();
                                    } else {
                                        GiftBillPopup.this.billAdapter.replaceAll(GiftBillPopup.this.incomeList);
                                    }
                                } else if (GiftBillPopup.this.tabType == 2) {
                                    if (GiftBillPopup.this.consumeList.size() == 0) {
                                        GiftBillPopup.this.pageIndex = GiftBillPopup.this.consumePage;
                                        GiftBillPopup.this.requestBills();
                                    } else {
                                        GiftBillPopup.this.billAdapter.replaceAll(GiftBillPopup.this.consumeList);
                                    }
                                }

                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                        GiftBillPopup.this.listView.setAdapter(GiftBillPopup.this.billAdapter);
                        // This first request uses the field defaults tabType 1 and pageIndex 1,
                        // i.e. the first income page.
                        GiftBillPopup.this.requestBills();
                        GiftBillPopup.this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                                // Scroll state 0 is idle: more is loaded only when scrolling stops
                                // with the last row visible, and not once that tab's end flag is
                                // set.
                                if (scrollState == 0 && GiftBillPopup.this.listView.getLastVisiblePosition() == GiftBillPopup.this.listView.getCount() - 1) {
                                    if (GiftBillPopup.this.tabType == 1) {
                                        if (!GiftBillPopup.this.incomeEnd) {
                                            // The page counter is advanced before the request; if
                                            // the request fails, onError rolls it back.
                                            ++GiftBillPopup.this.incomePage;
                                            GiftBillPopup.this.pageIndex = GiftBillPopup.this.incomePage;
                                            GiftBillPopup.this.incomeLoadMore = true;
                                            GiftBillPopup.this.requestBills();
                                        }
                                    } else if (GiftBillPopup.this.tabType == 2 && !GiftBillPopup.this.consumeEnd) {
                                        ++GiftBillPopup.this.consumePage;
                                        GiftBillPopup.this.pageIndex = GiftBillPopup.this.consumePage;
                                        GiftBillPopup.this.consumeLoadMore = true;
                                        GiftBillPopup.this.requestBills();
                                    }
                                }

                            }

                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            }
                        });
                    }

                    // Reassigned on every onUpdate; clicks that clickThrottle.isFastClick flags
                    // for the list's id within a 1000 window are ignored, others post room-entry
                    // options for the row's room on the EventBus.
                    GiftBillPopup.this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (GiftBillPopup.this.clickThrottle.isFastClick(Integer.valueOf(GiftBillPopup.this.listView.getId()), 1000)) {
                                return;
                            }

                            if (GiftBillPopup.this.billAdapter != null && GiftBillPopup.this.billAdapter.getItem(position) != null) {
                                RoomEntryModels.EnterOptions options = new RoomEntryModels.EnterOptions(GiftBillPopup.this.billAdapter.getItem(position).roomId, false);
                                EventBus.post(options);
                            }

                        }
                    });
                    TabLayout.Tab tab = GiftBillPopup.this.tabLayout.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }

                }
            };
        } else {
            // Every paging field goes back to income page 1, since earlier use may have advanced
            // the counters and set end flags that clearLists leaves untouched.
            this.tabType = 1;
            this.pageIndex = 1;
            this.incomePage = 1;
            this.consumePage = 1;
            this.incomeLoadMore = false;
            this.consumeLoadMore = false;
            this.incomeEnd = false;
            this.consumeEnd = false;
            this.requestBills();
        }

        this.dialog.dimEnabled(false);
        this.dialog.show();
        // On dismiss both lists are cleared and the adapter is given the emptied income list, so a
        // reopened dialog starts blank until the new response arrives.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                GiftBillPopup.this.clearLists();
                GiftBillPopup.this.billAdapter.replaceAll(GiftBillPopup.this.incomeList);
            }
        });
    }

    private void clearLists() {
        if (this.incomeList != null) {
            this.incomeList.clear();
        }

        if (this.consumeList != null) {
            this.consumeList.clear();
        }

        this.incomeLoadMore = false;
        this.consumeLoadMore = false;
    }

    /**
     * tabType and pageIndex are captured into finals at send time, so a response is routed to the
     * tab that asked for it even if the user switches tabs before it arrives.
     */
    private void requestBills() {
        GiftProtocol.BillReq req = new GiftProtocol.BillReq();
        req.page = this.pageIndex;
        req.type = this.tabType;
        final int billType = req.type;
        final int requestedPage = req.page;
        (new RoomPrestigeRankPresenter.GiftBillRequest(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                this.handleResponse((GiftProtocol.BillRes) response, fromCache);
            }

            public void handleResponse(GiftProtocol.BillRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // newItems is a reused scratch buffer, cleared before each response is filtered
                // into it.
                if (GiftBillPopup.this.newItems == null) {
                    GiftBillPopup.this.newItems = new ArrayList<GiftProtocol.BillItem>();
                }

                GiftBillPopup.this.newItems.clear();
                // Raw entries are counted before filtering, so the end test below uses the
                // server's page size: 20 returned with 3 unknown gifts still adds 17 and does not
                // mark the end.
                int requestSize = response.bills.length;

                // keep only entries whose gift is known locally
                for (int index = 0; index < requestSize; ++index) {
                    GiftProtocol.BillItem bill = response.bills[index];
                    if (bill != null && ServiceLocator.getService(IGiftService.class).getGiftDataManager().getGiftItem(bill.giftId) != null) {
                        GiftBillPopup.this.newItems.add(bill);
                    }
                }

                if (billType == 1) {
                    // The server's page number overrides the local counter.
                    GiftBillPopup.this.incomePage = response.page;
                    // Without the load-more flag a response replaces the existing entries; with
                    // it, entries are appended.
                    if (!GiftBillPopup.this.incomeLoadMore && GiftBillPopup.this.incomeList != null && GiftBillPopup.this.incomeList.size() > 0) {
                        GiftBillPopup.this.incomeList.clear();
                    }

                    if (GiftBillPopup.this.incomeList == null) {
                        GiftBillPopup.this.incomeList = new ArrayList<GiftProtocol.BillItem>();
                    }

                    GiftBillPopup.this.incomeList.addAll(GiftBillPopup.this.newItems);
                    if (requestSize < 20) {
                        GiftBillPopup.this.incomeEnd = true;
                    }

                    // The adapter change is posted through BaseApp.gMainHandle and applied only if
                    // income is still the selected tab, so a late response does not overwrite the
                    // consumption view.
                    BaseApp.gMainHandle.post(new Runnable() {
                        public void run() {
                            if (GiftBillPopup.this.tabType == 1) {
                                GiftBillPopup.this.billAdapter.replaceAll(GiftBillPopup.this.incomeList);
                            }
                        }
                    });
                } else if (billType == 2) {
                    // Same handling as income, applied to the consumption list, end flag and page
                    // counter.
                    GiftBillPopup.this.consumePage = response.page;
                    if (!GiftBillPopup.this.consumeLoadMore && GiftBillPopup.this.consumeList != null && GiftBillPopup.this.consumeList.size() > 0) {
                        GiftBillPopup.this.consumeList.clear();
                    }

                    if (GiftBillPopup.this.consumeList == null) {
                        GiftBillPopup.this.consumeList = new ArrayList<GiftProtocol.BillItem>();
                    }

                    GiftBillPopup.this.consumeList.addAll(GiftBillPopup.this.newItems);
                    if (requestSize < 20) {
                        GiftBillPopup.this.consumeEnd = true;
                    }

                    BaseApp.gMainHandle.post(new Runnable() {
                        public void run() {
                            if (GiftBillPopup.this.tabType == 2) {
                                GiftBillPopup.this.billAdapter.replaceAll(GiftBillPopup.this.consumeList);
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // A failed page is rolled back only if its counter still equals the requested
                // page, so a later change is not undone: failing page 3 sets it to 2, and the next
                // scroll asks for 3 again. A failed page 1 leaves the counter alone.
                if (requestedPage > 1) {
                    if (billType == 1 && GiftBillPopup.this.incomePage == requestedPage) {
                        GiftBillPopup.this.incomePage = requestedPage - 1;
                    } else if (billType == 2 && GiftBillPopup.this.consumePage == requestedPage) {
                        GiftBillPopup.this.consumePage = requestedPage - 1;
                    }
                }
            }
        }).execute();
    }
}
