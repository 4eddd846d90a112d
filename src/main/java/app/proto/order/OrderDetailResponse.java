package app.proto.order;

/** The answer of "OrderDetail": the same message as CommentProtos.OrderDetailRes, the order as its viewer sees it. */
public final class OrderDetailResponse extends proto.nano.CommentProtos.OrderDetailRes {
}
