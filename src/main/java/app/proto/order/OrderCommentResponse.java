package app.proto.order;

/** The answer of "OrderComment": the same message as CommentProtos.CommentResult. */
public final class OrderCommentResponse extends proto.nano.CommentProtos.CommentResult {
}
