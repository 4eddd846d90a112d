package app.proto.order;

/** The answer of "GetOrderCommentTagInfo": the same message as OrderProto.CommentTagList, the comment tags. */
public final class OrderCommentTagInfoResponse extends app.proto.OrderProto.CommentTagList {
}
