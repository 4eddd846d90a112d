/*
 * Turns each order-manager call into an RPC request, and reports how each request ended by posting
 * a result event on EventBus instead of returning a value. It also subscribes to server push
 * messages and copies their values into shared state: the counters and read flags in
 * OrderDispatchManager, the IM session's visit red point and the master user profile. After each
 * copy it posts an event so listeners can refresh. A local cache of orders is refilled only by
 * onOrderFinished, and getCurrentOrders, queryOrders and queryOrderHistory read that cache without
 * waiting for the network. The two setOrderOpen methods and updateOrderFull hand their work to the
 * object from getListener() before building the request. Every other method builds and executes
 * its request directly on the calling thread.
 */
package com.vellara.app.order.service.bill;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.ImVisitRedPoint;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.order.OrderManager;
import com.vellara.app.order.bean.OrderPushBean;
import com.vellara.app.order.model.OrderModels;
import com.vellara.service.protocol.AcceptDispatchRequest;
import com.vellara.service.protocol.OrderProtocol2;
import com.vellara.service.protocol.PlayerInfoRequest;
import com.vellara.service.protocol.VisitProtocol;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import proto.client.nano.BridgeExt;

/**
 * 核心订单服务实现
 */
public class OrderServiceImpl extends BaseOrderService implements OrderManager {

    /**
     * Order list from the last successful onOrderFinished response. Each response replaces the
     * whole list, an empty or missing list clears it, and a failed request leaves it as it was.
     * Readers receive new lists, so callers never hold this instance.
     */
    private final ArrayList<CommentProtos.OrderInfo> orders = new ArrayList<>();

    /**
     * Same as setOrderOpenWithType with selection 0.
     */
    @Override
    public void setOrderOpen(long orderId, boolean open) {
        setOrderOpenWithType(orderId, open, 0);
    }

    /**
     * The selection value is never sent to the server. It is only copied into the result event, a
     * ModelLevel on success or a TextWithCode on failure, so a subscriber can tell which request
     * the event answers.
     */
    @Override
    public void setOrderOpenWithType(final long orderId, final boolean open, final int selection) {
        getListener().post(new Runnable() {
            @Override
            public void run() {
                CommentProtos.PlayerInfoReq request = new CommentProtos.PlayerInfoReq();
                request.orderId = orderId;
                // Detail is always requested, whatever the caller passes.
                request.includeDetail = true;
                request.open = open;
                LogUtil.info("OrderSvr_", "queryOrderPlayerInfo run !");
                new PlayerInfoRequest(request) {
                    public void onResponse(proto.api.order.SkillListResponse response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        LogUtil.info("OrderSvr_", "queryOrderPlayerInfo successful !");
                        EventBus.post(new OrderModels.ModelLevel(response, selection));
                    }

                    public void onError(NetError error, RpcTask<?, ?> request) {
                        LogUtil.infoFormat("OrderSvr_", "queryOrderPlayerInfo error code:%d, errorMsg:%s", new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                        EventBus.post(new OrderModels.TextWithCode(error.getCode(), error.getMessage(), selection));
                    }
                }.execute();
            }
        });
    }

    /**
     * Sends a PayForOrderReq through the object from getListener(). On success it posts
     * EntryHolder with the result, reloads the order cache through onOrderFinished and reports
     * success. On failure it posts RankLabel and reports the error code and message.
     */
    @Override
    public void updateOrderFull(final long orderId, final int payType, final int skillOrderId, final String skillName, final CommentProtos.BillSkillPrice skillPrice, final boolean useBalance, final CommentProtos.OrderInfo contact, final long deadline) {
        getListener().post(new Runnable() {
            @Override
            public void run() {
                final CommentProtos.PayForOrderReq request = new CommentProtos.PayForOrderReq();
                CommentProtos.PayRequestInfo info = new CommentProtos.PayRequestInfo();
                info.orderId = orderId;
                info.payType = payType;
                info.skillOrderId = skillOrderId;
                info.skillName = skillName;
                info.skillPrice = skillPrice;
                // From the contact only the id is sent. A null contact leaves contactId at its
                // default and also skips the EmptyOrderItem event on success.
                if (contact != null) {
                    info.contactId = contact.id;
                }
                // A negative deadline is sent as 0, so -1 goes out as 0 while 300 goes out as 300.
                if (deadline < 0) {
                    info.deadline = 0;
                } else {
                    info.deadline = deadline;
                }
                request.payInfo = info;
                LogUtil.info("OrderSvr_", "payForOrder run !");
                new OrderProtocol2.Order(request) {
                    public void onResponse(CommentProtos.PayResponse response, boolean fromCache) {
                        super.onResponse(response, fromCache);
                        LogUtil.info("OrderSvr_", "payForOrder successful !" + String.valueOf(response.result));
                        EventBus.post(new OrderModels.EntryHolder(response.result));
                        // Tests the same captured contact as above, so EmptyOrderItem is posted
                        // only when a contact was given.
                        if (contact != null) {
                            EventBus.post(new OrderModels.EmptyOrderItem());
                        }
                        // Payment can change the order list, so the cache is reloaded before the
                        // success report.
                        onOrderFinished();
                        Report.INSTANCE.onPayForOrderSuccess();

                    }

                    public void onError(NetError error, RpcTask<?, ?> request) {
                        LogUtil.infoFormat("OrderSvr_", "payForOrder error code:%d, errorMsg:%s", new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                        EventBus.post(new OrderModels.RankLabel(error.getCode(), error.getMessage()));
                        Report.INSTANCE.onPayForOrderFail(error.getCode(), error.getMessage());
                    }
                }.execute();
            }
        });
    }

    /**
     * Handles pushed order messages. A message with type 1 is logged and dropped. Any other type
     * is parsed into an OrderPushBean, posted as OrderBeanWrapperB, and then its order is handed
     * to the IM session to update the order contact.
     */
    @Subscribe
    public void onOrderMsgPush(CommentProtos.OrderMsg info) {
        if (info.type == 1) {
            LogUtil.info("OrderMgr", "orderMsg push type is old");
            return;
        }

        OrderPushBean bean = new OrderPushBean();
        bean.parse(info);
        EventBus.post(new OrderModels.OrderBeanWrapperB(bean));
        IImService imService = ServiceLocator.get(IImService.class);
        // Runs after the event is posted, so subscribers may see the bean before the IM session is
        // updated.
        imService.getIImSession().updateOrderContactUid(bean.getOrderBean());
    }

    /**
     * Marks order messages unread and stores the pushed count, even when the count has not
     * changed.
     */
    @Subscribe
    public void onOrderUnReadMsgPush(CommentProtos.OrderUnReadMsg info) {
        LogUtil.info("OrderMgr", "onOrderUnReadMsgPush");
        OrderDispatchManager.getInstance().setOrderMsgRead(false);
        OrderDispatchManager.getInstance().setOrderMsgCount(info.count);
        IAppService service = ServiceLocator.get(IAppService.class);
        // EmptyOrderCard is posted only when the app session reports status 60 as on. The count
        // above is stored either way.
        if (service.getAppSession().getOnOffStatus(60)) {
            EventBus.post(new OrderModels.EmptyOrderCard());
        }
    }

    /**
     * Copies the push's desc, num and visitorNum into the IM session's shared red-point object,
     * then asks listeners to recount messages. onOrderAccepted performs the same copy for a polled
     * response.
     */
    @Subscribe
    public void onVisitUnReadPush(CommentProtos.RedPointPush msg) {
        IImService imService = ServiceLocator.get(IImService.class);
        ImVisitRedPoint redPoint = imService.getIImSession().getImVisitRedPoint();
        redPoint.setDesc(msg.desc);
        redPoint.setNum(msg.num);
        redPoint.setVisitorNum(msg.visitorNum);
        EventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    @Subscribe
    public void onDispatchOrderMessagePush(CommentProtos.DispatchOrderMessage orderMsg) {
        // The read flag is cleared only when the count goes up while the messages are marked read.
        // With a stored count of 2 and a read flag set, a push of 5 marks them unread, while a
        // push of 1 or 2 leaves the flag alone. This test must come before the count is
        // overwritten on the next line.
        if (OrderDispatchManager.getInstance().getDispatchMsgCount() < orderMsg.count && OrderDispatchManager.getInstance().isDispatchMsgRead()) {
            OrderDispatchManager.getInstance().setDispatchMsgRead(false);
        }
        OrderDispatchManager.getInstance().setDispatchMsgCount(orderMsg.count);
        EventBus.post(new OrderModels.LevelHolder(orderMsg.count));
        EventBus.post(new ImEvent.UpdateMsgCountEvent());
    }

    @Subscribe
    public void onOrderBillCheckStatusPush(CommentProtos.OrderBillCheckStatusEvent event) {
        // The check status is applied only when the event's userId matches the logged-in master
        // profile. Events for other users are ignored.
        if (ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId() == event.userId) {
            ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().setBillPlayerCardCheckStatus(event.checkStatus);
            EventBus.post(new OrderModels.EmptyOrderBadge());
        }
    }

    /**
     * Handles the ItemFlag event that updateOrderState posts for a request with cursor 0. When the
     * event is enabled and carries at least one order, only the first order is wrapped into an
     * OrderPushBean and posted as OrderBeanWrapperA.
     */
    @Subscribe
    public void onProgressOrderEvent(OrderModels.ItemFlag event) {
        if (event.getEnabled() && event.getItem() != null && event.getItem().orders.length > 0) {
            OrderPushBean bean = new OrderPushBean();
            bean.setOrderBean(event.getItem().orders[0]);
            EventBus.post(new OrderModels.OrderBeanWrapperA(bean));
        }
    }

    /**
     * Sends the callback payload carried by the button. Success posts EmptyOrderNote. Failure
     * shows the server message as a toast and posts TextOnly with the code and message.
     */
    @Override
    public void onOrderChanged(CommentProtos.OrderButton info) {
        LogUtil.info("OrderSvr_", "sendOperationCallback run !");
        new OrderProtocol2.OrderOperationCallback(info.callback) {
            public void onResponse(BridgeExt.NullRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "sendOperationCallback success !");
                EventBus.post(new OrderModels.EmptyOrderNote());
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "sendOperationCallback error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                ToastUtil.show(error.getMessage());
                EventBus.post(new OrderModels.TextOnly(error.getCode(), error.getMessage()));
            }
        }.execute();
    }

    /**
     * The status goes into action and billId into orderNo. Both outcomes post an OperationEvent
     * carrying the caller's type and a success flag. On failure a toast is also shown.
     */
    @Override
    public void operateOrder(int status, String billId, final int type, byte[] data) {
        CommentProtos.OrderOperationReq request = new CommentProtos.OrderOperationReq();
        request.type = type;
        request.orderNo = billId;
        request.action = status;
        request.payload = data;
        new OrderProtocol2.OrderOperation(request) {
            public void onResponse(CommentProtos.OrderOperationRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                EventBus.post(new com.vellara.app.order.api.event.OperationEvent(type, true));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                ToastUtil.show(error.getMessage());
                EventBus.post(new com.vellara.app.order.api.event.OperationEvent(type, false));
            }
        }.execute();
    }

    /**
     * Requests the dispatch order list with an empty request. A non-null response posts ItemsPaid
     * with the orders plus a message recount, and a null response posts nothing. Failure posts
     * ItemsPaid with no orders and the error message.
     */
    @Override
    public void reset() {
        LogUtil.info("OrderSvr_", "getDispatchOrderList run !");
        new OrderProtocol2.DisBillList(new CommentProtos.DispatchListRequest()) {
            public void onResponse(CommentProtos.DispatchListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response != null) {
                    LogUtil.info("OrderSvr_", "getDispatchOrderList success !");
                    EventBus.post(new OrderModels.ItemsPaid(response.orders, true, null));
                    EventBus.post(new ImEvent.UpdateMsgCountEvent());
                }
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.infoFormat("OrderSvr_", "getDispatchOrderList error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.ItemsPaid(null, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Only orderNum is sent. orderId is kept just to label the DeadlineUrgent result, with true
     * and no message on success, or false and the error message on failure.
     */
    @Override
    public void setOrderCode(final long orderId, String orderNum) {
        CommentProtos.AcceptDispatchInfo request = new CommentProtos.AcceptDispatchInfo();
        request.orderNum = orderNum;
        new AcceptDispatchRequest(request) {
            public void onResponse(CommentProtos.AcceptDispatchResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "sendAcceptDispatchOrder success !");
                EventBus.post(new OrderModels.DeadlineUrgent(orderId, true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.infoFormat("OrderSvr_", "sendAcceptDispatchOrder error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.DeadlineUrgent(orderId, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Starts three independent requests: the order logs of type 4 from page 0 with cursor 0, which
     * ends in an ItemFlag event, the visit red point and the order list. Their responses may
     * arrive in any order.
     */
    public void refresh() {
        updateOrderState(4, 0, 0L);
        onOrderAccepted();
        onOrderFinished();
    }

    /**
     * Dispatch request type 1 with no other fields. Its success posts DetailHolder with the full
     * response. Its failure posts no event, only a log line.
     */
    @Override
    public void clearCache() {
        CommentProtos.OrderDispatchRequest request = new CommentProtos.OrderDispatchRequest();
        request.type = 1;
        dispatchOrder(request);
    }

    /**
     * Dispatch request type 2. The error argument is sent as code, calcTag as remark, and option
     * is always 1.
     */
    @Override
    public void updateOrderRemark(final long orderId, final int calcKey, final int error, final String calcTag) {
        CommentProtos.OrderDispatchRequest request = new CommentProtos.OrderDispatchRequest();
        request.type = 2;
        request.orderId = orderId;
        request.calcKey = calcKey;
        request.code = error;
        request.option = 1;
        request.remark = calcTag;
        dispatchOrder(request);
    }

    /**
     * Dispatch request type 3, carrying the order number, the report code and the report message
     * as remark.
     */
    @Override
    public void reportOrderError(final String orderNo, final int reportCode, final String reportMsg) {
        CommentProtos.OrderDispatchRequest request = new CommentProtos.OrderDispatchRequest();
        request.type = 3;
        request.orderNo = orderNo;
        request.code = reportCode;
        request.remark = reportMsg;
        dispatchOrder(request);
    }

    /**
     * Dispatch request type 4, carrying only the order number.
     */
    @Override
    public void removeOrder(final String orderNo) {
        CommentProtos.OrderDispatchRequest request = new CommentProtos.OrderDispatchRequest();
        request.type = 4;
        request.orderNo = orderNo;
        dispatchOrder(request);
    }

    /**
     * Shared sender for dispatch requests of types 1 to 4. The callbacks read the type from the
     * captured request to choose the result event, so the request must not be changed after this
     * call. Types 2 to 4 post an event for both success and failure, type 1 only on success, and
     * any other type posts nothing.
     */
    private void dispatchOrder(final CommentProtos.OrderDispatchRequest request) {
        LogUtil.infoFormat("OrderSvr_dispatch", "dispatchOrder run ,type = %d", new Object[]{Integer.valueOf(request.type)});
        new OrderProtocol2.BillSendOpt(request) {
            @Override
            public void onResponse(CommentProtos.OrderDispatchResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.infoFormat("OrderSvr_dispatch", "dispatchOrder success ,type = %d", new Object[]{Integer.valueOf(request.type)});
                if (request.type == 1) {
                    EventBus.post(new OrderModels.DetailHolder(response));
                } else if (request.type == 2) {
                    // Type 2 success carries a fixed success text. Types 3 and 4 carry an empty
                    // message.
                    EventBus.post(new OrderModels.MuteReason(true, "派单成功"));
                } else if (request.type == 3) {
                    EventBus.post(new OrderModels.ConfirmText(true, ""));
                } else if (request.type == 4) {
                    EventBus.post(new OrderModels.SelectableCaption(true, ""));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                if (request.type == 2) {
                    EventBus.post(new OrderModels.MuteReason(false, error.getMessage()));
                } else if (request.type == 3) {
                    EventBus.post(new OrderModels.ConfirmText(false, error.getMessage()));
                } else if (request.type == 4) {
                    EventBus.post(new OrderModels.SelectableCaption(false, error.getMessage()));
                }
                // Logged after the failure event has been posted.
                LogUtil.infoFormat("OrderSvr_dispatch", "dispatchOrder error code = %d ,errMsg = %s ,type = %d", new Object[]{Integer.valueOf(error.getCode()), error.getMessage(), Integer.valueOf(request.type)});
            }
        }.execute();
    }

    /**
     * Sends a LastReadBillMsgReq whose lastReadTime is the orderId argument. Success posts
     * EmptyOrderSlot. Failure is only logged.
     */
    @Override
    public void cancelOrder(final long orderId) {
        LogUtil.info("OrderSvr_", "SendLastReadBillMsgTime run !");
        CommentProtos.LastReadBillMsgReq request = new CommentProtos.LastReadBillMsgReq();
        request.lastReadTime = orderId;
        new OrderProtocol2.LastReadBillMsgTime(request) {

            public void onResponse(CommentProtos.LastReadBillMsgRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "SendLastReadBillMsgTime onResponse !");
                EventBus.post(new OrderModels.EmptyOrderSlot());
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.infoFormat("OrderSvr_", "SendLastReadBillMsgTime error code = %d ,errMsg = %s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
            }
        }.execute();
    }

    /**
     * orderId is sent as the paging cursor. A response to cursor 0 is posted as ItemFlag, which
     * onProgressOrderEvent handles, and any other cursor as EntryApproval. Failure always posts
     * EntryApproval with a null response, whatever the cursor.
     */
    @Override
    public void updateOrderState(final int type, int page, final long orderId) {
        LogUtil.infoFormat("OrderSvr_", "requestOrderLogs run ! orderType:%d", new Object[]{Integer.valueOf(type)});
        CommentProtos.OrderLogsReq request = new CommentProtos.OrderLogsReq();
        request.type = type;
        request.page = page;
        request.cursor = orderId;
        new OrderProtocol2.OrderLogs(request) {
            public void onResponse(CommentProtos.OrderLogsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "requestOrderLogs onResponse !");
                if (orderId == 0L)
                    EventBus.post(new OrderModels.ItemFlag(response, true));
                else
                    EventBus.post(new OrderModels.EntryApproval(response, true));

            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "requestOrderLogs error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.EntryApproval(null, true));
            }
        }.execute();
    }

    /**
     * Builds the same OrderOperationReq as operateOrder: salt goes into orderNo, id into action
     * and vertex into payload. The results are posted as KindFlagged events keyed by id instead of
     * OperationEvent.
     */
    @Override
    public void sendOrderMessage(final int type, final String salt, final int id, final byte[] vertex) {
        LogUtil.info("OrderSvr_", "requestOrderOperation run !");
        CommentProtos.OrderOperationReq request = new CommentProtos.OrderOperationReq();
        request.type = type;
        request.orderNo = salt;
        request.action = id;
        request.payload = vertex;
        new OrderProtocol2.OrderOperation(request) {
            public void onResponse(CommentProtos.OrderOperationRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "requestOrderOperation onResponse !");
                EventBus.post(new OrderModels.KindFlagged(response, id, true));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "requestOrderOperation error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                // Failure posts a toast event and then KindFlagged with a null response.
                // Subscribers tell it from success by that null, since the flag is true in both
                // paths.
                EventBus.post(new EventToast.ToastMsg(error.getMessage()));
                EventBus.post(new OrderModels.KindFlagged(null, id, true));
            }
        }.execute();
    }

    /**
     * Requests order profit with an empty request. Success posts TemplateLock with the response.
     * Failure posts TemplateLock with a null response, false and the error message.
     */
    @Override
    public void startOrderTimer() {
        LogUtil.info("OrderSvr_", "getOrderProfit run !");
        CommentProtos.OrderProfitReq request = new CommentProtos.OrderProfitReq();
        new OrderProtocol2.OrderProfit(request) {
            public void onResponse(CommentProtos.OrderProfitRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "getOrderProfit onResponse !");
                EventBus.post(new OrderModels.TemplateLock(response, true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.infoFormat("OrderSvr_", "getOrderProfit error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.TemplateLock(null, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Requests servicing orders with an empty request. The result is posted as SourceOptional, in
     * the same response, flag and message form as startOrderTimer.
     */
    @Override
    public void stopOrderTimer() {
        LogUtil.info("OrderSvr_", "getOrderServicing run !");
        CommentProtos.OrderServicingReq request = new CommentProtos.OrderServicingReq();
        new OrderProtocol2.OrderServicing(request) {

            public void onResponse(CommentProtos.OrderServicingRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "getOrderServicing onResponse !");
                EventBus.post(new OrderModels.SourceOptional(response, true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.infoFormat("OrderSvr_", "getOrderServicing error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.SourceOptional(null, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Polls the visit red point. The response fields are copied into the IM session exactly as
     * onVisitUnReadPush copies a push. The response itself is then reposted on EventBus, and its
     * type is the one onVisitUnReadPush subscribes to. Failure is only logged.
     */
    @Override
    public void onOrderAccepted() {
        LogUtil.info("OrderSvr_", "requestVisitLogV2Red run !");
        new VisitProtocol.VisitLogV2Red(new CommentProtos.VisitLogV2RedReq()) {
            public void onResponse(CommentProtos.RedPointPush response, boolean fromCache) {
                super.onResponse(response, fromCache);
                IImService imService = ServiceLocator.get(IImService.class);
                ImVisitRedPoint redPoint = imService.getIImSession().getImVisitRedPoint();
                redPoint.setDesc(response.desc);
                redPoint.setNum(response.num);
                redPoint.setVisitorNum(response.visitorNum);
                EventBus.post(response);
                LogUtil.info("OrderSvr_", "requestVisitLogV2Red onResponse !");
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "requestVisitLogV2Red error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
            }
        }.execute();
    }

    /**
     * Requests one page of visit logs. Success posts ConfigReady with the response. Failure shows
     * a toast and posts ConfigReady with a null response and false.
     */
    @Override
    public void queryVisitList(int page) {
        LogUtil.info("OrderSvr_", "requestVisitLogV2 run !");
        CommentProtos.VisitLogV2Req logRequest = new CommentProtos.VisitLogV2Req();
        logRequest.page = page;
        new VisitProtocol.VisitLogV2(logRequest) {
            public void onResponse(CommentProtos.VisitLogV2Res response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "requestVisitLogV2 onResponse !");
                EventBus.post(new OrderModels.ConfigReady(response, true));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "requestVisitLogV2 error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                ToastUtil.show(error.getMessage());
                EventBus.post(new OrderModels.ConfigReady(null, false));
            }
        }.execute();
    }

    /**
     * Sends the order logs request through OrderLogsAlt, with expire as the cursor. Unlike
     * updateOrderState, every outcome is posted as RecordPending, whatever the cursor.
     */
    @Override
    public void updateOrderExpire(final int type, int page, Long expire) {
        LogUtil.info("OrderSvr_", "getOrderHistoryList run !");
        CommentProtos.OrderLogsReq request = new CommentProtos.OrderLogsReq();
        request.page = page;
        request.cursor = expire;
        request.type = type;
        new OrderProtocol2.OrderLogsAlt(request) {
            public void onResponse(CommentProtos.OrderLogsRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "getOrderHistoryList onResponse !");
                EventBus.post(new OrderModels.RecordPending(response, true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "getOrderHistoryList error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.RecordPending(null, false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void updateOrderTag(String orderNo) {
        LogUtil.info("OrderSvr_", "getOrderDetail run !");
        CommentProtos.OrderDetailReq request = new CommentProtos.OrderDetailReq();
        request.orderNo = orderNo;
        new OrderProtocol2.OrderDetail(request) {
            public void onResponse(CommentProtos.OrderDetailRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "getOrderDetail onResponse !");
                // A null response on success posts no event, so subscribers get an EntrySelection
                // only for a real detail or for a failure.
                if (response != null) {
                    EventBus.post(new OrderModels.EntrySelection(response.detail, true, null));
                }
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "getOrderDetail error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.EntrySelection(null, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sends an appeal with the message as content and the origins array as attachments. The result
     * is posted as ActiveLabel, with true or false plus the error message on failure.
     */
    @Override
    public void sendOrderFeedback(String orderNum, String msg, String[] origins, int mtype) {
        CommentProtos.AppealOrderReq request = new CommentProtos.AppealOrderReq();
        request.content = msg;
        request.orderNum = orderNum;
        request.attachments = origins;
        request.type = mtype;
        LogUtil.info("OrderSvr_", "appealOrder run !");
        new OrderProtocol2.OrderComplaintResult(request) {
            public void onResponse(CommentProtos.AppealOrderRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "appealOrder onResponse !");
                EventBus.post(new OrderModels.ActiveLabel(true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "appealOrder error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.ActiveLabel(false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Requests the complaint result for one order. TargetWithNote carries the appeal detail on
     * success, or a null detail with false and the message on failure.
     */
    @Override
    public void onOrderTagClick(final String orderNum) {
        LogUtil.info("OrderSvr_", "getOrderComplaintResult run !");
        CommentProtos.OrderComplaintReq request = new CommentProtos.OrderComplaintReq();
        request.orderNum = orderNum;
        new OrderProtocol2.OrderComplaint(request) {
            public void onResponse(app.proto.OrderProto.OrderAppealDetail response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "getOrderComplaintResult onResponse !");
                EventBus.post(new OrderModels.TargetWithNote(response, true, null));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "getOrderComplaintResult error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
                EventBus.post(new OrderModels.TargetWithNote(null, false, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Sends a SayHelloReq for targetId. Both outcomes are only logged and no event is posted.
     */
    @Override
    public void deleteOrder(long targetId) {
        CommentProtos.SayHelloReq request = new CommentProtos.SayHelloReq();
        request.targetId = targetId;
        new VisitProtocol.SayHello(request) {
            public void onResponse(CommentProtos.SayHelloRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.infoFormat("OrderSvr_", "triggerSayHello success response:%s", new Object[]{response.toString()});
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "triggerSayHello error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
            }
        }.execute();
    }

    /**
     * Requests the bill data for one player at a given card type and level. Success posts
     * TimedDetail with the player id and the response. Failure is only logged.
     */
    @Override
    public void updateOrderPrice(final long playerId, int orderCardType, int userLevel) {
        LogUtil.info("showBillTest", "requestVisitBillPlayerV2 run !");
        CommentProtos.VisitBillPlayerReq request = new CommentProtos.VisitBillPlayerReq();
        request.playerId = playerId;
        request.cardType = orderCardType;
        request.level = userLevel;
        new VisitProtocol.VisitBillPlayer(request) {
            public void onResponse(CommentProtos.VisitBillPlayerRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.info("OrderSvr_", "requestVisitBillPlayerV2 onResponse !");
                EventBus.post(new OrderModels.TimedDetail(playerId, response));
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.errorFormat("OrderSvr_", "requestVisitBillPlayerV2 error code:%d, errorMsg:%s",
                        new Object[]{Integer.valueOf(error.getCode()), error.getMessage()});
            }
        }.execute();
    }

    /**
     * A coupon broadcast reloads the order list.
     */
    @Subscribe
    public void onMyCouponBroadcast(CommentProtos.CouponBroadcast info) {
        onOrderFinished();
    }

    /**
     * Refills the orders cache from the ObtainCoupon request. Every outcome posts OrderItemList
     * with a new list, so subscribers can keep it. On failure that list is empty even though the
     * cache keeps its previous contents.
     */
    @Override
    public void onOrderFinished() {
        CommentProtos.OrderListReq request = new CommentProtos.OrderListReq();
        new OrderProtocol2.ObtainCoupon(request) {
            public void onResponse(CommentProtos.OrderListRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Both a null and a zero-length orders array clear the cache and post an empty
                // list.
                if (response.orders != null && response.orders.length > 0) {
                    orders.clear();
                    orders.addAll(Arrays.asList(response.orders));
                    EventBus.post(new OrderModels.OrderItemList(new ArrayList(orders)));
                } else {
                    orders.clear();
                    EventBus.post(new OrderModels.OrderItemList(new ArrayList()));
                }
            }

            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                EventBus.post(new OrderModels.OrderItemList(new ArrayList()));
            }
        }.execute();
    }

    /**
     * When the cache is empty this starts a reload but still returns an empty list at once. The
     * loaded orders reach callers only through the later OrderItemList event.
     */
    @Override
    public List<CommentProtos.OrderInfo> getCurrentOrders() {
        if (orders.isEmpty()) {
            onOrderFinished();
        }
        return new ArrayList<CommentProtos.OrderInfo>(orders);
    }

    @Override
    public List<CommentProtos.OrderInfo> queryOrders(int orderType, long uid, long skillType, int curLevel) {
        return filterOrders(orderType, uid, skillType, curLevel, false);
    }

    /**
     * Filters the cached orders for the caller. An order is kept only if it is valid, not expired,
     * has at least one matching skill condition, and its condition type allows the caller's level.
     * When isHistory is true the level check is skipped.
     */
    private List<CommentProtos.OrderInfo> filterOrders(int orderType, long uid, long skillType, int curLevel, boolean isHistory) {
        final ArrayList<CommentProtos.OrderInfo> output = new ArrayList<>();
        // An empty cache starts a reload and returns an empty result without waiting for it.
        if (orders.isEmpty()) {
            onOrderFinished();
            return output;
        }
        for (CommentProtos.OrderInfo order : orders) {
            // expireTime is compared in seconds. At 90,500 ms the current second is 90, so an
            // order with expireTime 89 is dropped and one with 90 is kept.
            if (!order.valid || System.currentTimeMillis() / 1000 > order.expireTime) {
                continue;
            }
            boolean filterSkill = false;
            // A skill condition matches when each of its non-zero fields agrees: orderType must be
            // equal, uid must be equal, and threshold must not exceed skillType. For {orderType 3,
            // uid 0, threshold 10} and a request with orderType 3, skillType 8 fails because 10 >
            // 8, while skillType 12 matches. An order with no skill conditions is never kept.
            for (CommentProtos.SkillCondition skill : order.condition.skills) {
                if ((skill.orderType > 0 && skill.orderType != orderType)
                        || (skill.uid > 0L && skill.uid != uid)
                        || (skill.threshold > 0L && skill.threshold > skillType)) {
                    continue;
                }
                filterSkill = true;
                break;
            }
            if (!filterSkill) {
                continue;
            }
            // Types 0, 1 and 4 are kept without a level check. Types 2 and 3 need curLevel >=
            // minLevel unless isHistory is true, so with minLevel 5 and curLevel 3 the order is
            // dropped by queryOrders but kept by queryOrderHistory. Any other type is dropped.
            switch (order.condition.type) {
                case 0:
                case 1:
                    output.add(order);
                    break;
                case 2:
                case 3:
                    if (curLevel >= order.condition.minLevel || isHistory) {
                        output.add(order);
                    }
                    break;
                case 4:
                    output.add(order);
                    break;
            }
        }
        return output;
    }

    @Override
    public List<CommentProtos.OrderInfo> queryOrderHistory(int orderType, long uid, long skillType, int curLevel) {
        return filterOrders(orderType, uid, skillType, curLevel, true);
    }
}
