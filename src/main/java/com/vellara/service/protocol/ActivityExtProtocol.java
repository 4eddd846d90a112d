/*
 * Groups the calls made to the activity.ActivityExtObj servant. The abstract base fixes the
 * servant name, an empty function host and long-link support. Each nested class binds one request
 * message type to one response type, names the remote function, and returns a new empty response
 * from getRspProxy. Only GetActivityInfoProtocol changes the transport, moving to the short link.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.Messages;

public abstract class ActivityExtProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ActivityExtProtocol(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Every nested request inherits this servant name; they differ only in function name and
        // message types.
        return "activity.ActivityExtObj";
    }

    @Override
    public String getFuncHost() {
        // Empty host for every call in this group; no nested class overrides it.
        return "";
    }

    @Override
    public boolean longLinkSupport() {
        // Long link is the default here. The short-link default is left to BaseProtocol, and only
        // GetActivityInfoProtocol sets both flags.
        return true;
    }

    public static class ActivityCornerMarkProtocol extends ActivityExtProtocol<Messages.CountValue, Messages.IntValue> {
        public ActivityCornerMarkProtocol(Messages.CountValue countValue) {
            super(countValue);
        }

        @Override
        public Messages.IntValue getRspProxy() {
            // A new message is created on each call, so no response object is reused between
            // requests.
            return new Messages.IntValue();
        }

        @Override
        public String getFuncName() {
            // The function name is sent as written; changing this string changes which function
            // the request names.
            return "ActivityCornerMark";
        }
    }

    /**
     * GoodNumList, DelGoodNum, BuyGoodNumSlot and UseGoodNum form one family, each with its own
     * request and response message types.
     */
    public static class GoodNumListProtocol extends ActivityExtProtocol<Messages.EmptyMessageF, Messages.Series> {
        public GoodNumListProtocol(Messages.EmptyMessageF emptyMessageF) {
            super(emptyMessageF);
        }

        @Override
        public Messages.Series getRspProxy() {
            return new Messages.Series();
        }

        @Override
        public String getFuncName() {
            return "GoodNumList";
        }
    }

    public static class DelGoodNumProtocol extends ActivityExtProtocol<Messages.IdList, Messages.EmptyMessageC> {
        public DelGoodNumProtocol(Messages.IdList idList) {
            super(idList);
        }

        @Override
        public Messages.EmptyMessageC getRspProxy() {
            return new Messages.EmptyMessageC();
        }

        @Override
        public String getFuncName() {
            return "DelGoodNum";
        }
    }

    public static class BuyGoodNumSlotProtocol extends ActivityExtProtocol<Messages.EmptyMessageE, Messages.EmptyMessageD> {
        public BuyGoodNumSlotProtocol(Messages.EmptyMessageE emptyMessageE) {
            super(emptyMessageE);
        }

        @Override
        public Messages.EmptyMessageD getRspProxy() {
            return new Messages.EmptyMessageD();
        }

        @Override
        public String getFuncName() {
            return "BuyGoodNumSlot";
        }
    }

    public static class UseGoodNumProtocol extends ActivityExtProtocol<Messages.Ticket, Messages.EmptyMessageB> {
        public UseGoodNumProtocol(Messages.Ticket ticket) {
            super(ticket);
        }

        @Override
        public Messages.EmptyMessageB getRspProxy() {
            return new Messages.EmptyMessageB();
        }

        @Override
        public String getFuncName() {
            return "UseGoodNum";
        }
    }

    public static class CardProgressProtocol extends ActivityExtProtocol<Messages.Stamp, Messages.Report2> {
        public CardProgressProtocol(Messages.Stamp stamp) {
            super(stamp);
        }

        @Override
        public Messages.Report2 getRspProxy() {
            return new Messages.Report2();
        }

        @Override
        public String getFuncName() {
            return "CardProgress";
        }
    }

    public static class GetActivityInfoProtocol extends ActivityExtProtocol<Messages.Label, Messages.Batch> {
        public GetActivityInfoProtocol(Messages.Label label) {
            super(label);
        }

        @Override
        public Messages.Batch getRspProxy() {
            return new Messages.Batch();
        }

        @Override
        public String getFuncName() {
            return "GetActivityInfo";
        }

        /**
         * Together with the override below, this request travels over the short link only, unlike
         * the rest of the group.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }
    }

    public static class ClanSortProtocol extends ActivityExtProtocol<Messages.Timestamp, Messages.Snapshot> {
        public ClanSortProtocol(Messages.Timestamp timestamp) {
            super(timestamp);
        }

        @Override
        public Messages.Snapshot getRspProxy() {
            return new Messages.Snapshot();
        }

        @Override
        public String getFuncName() {
            // The function name carries a Client suffix that the class name lacks, so the string
            // cannot be derived from the class name.
            return "ClanSortClient";
        }
    }

    public static class ActivityRoomVoteInfoProtocol extends ActivityExtProtocol<Messages.Counter, Messages.Event> {
        public ActivityRoomVoteInfoProtocol(Messages.Counter counter) {
            super(counter);
        }

        @Override
        public Messages.Event getRspProxy() {
            return new Messages.Event();
        }

        @Override
        public String getFuncName() {
            // Same Client suffix as ClanSortClient above.
            return "ActivityRoomVoteInfoClient";
        }
    }

    public static class NewVoteProtocol extends ActivityExtProtocol<Messages.Samples, Messages.EmptyMessageA> {
        public NewVoteProtocol(Messages.Samples samples) {
            super(samples);
        }

        @Override
        public Messages.EmptyMessageA getRspProxy() {
            return new Messages.EmptyMessageA();
        }

        @Override
        public String getFuncName() {
            return "NewVote";
        }
    }

    public static class ActivityRoomSubInfoProtocol extends ActivityExtProtocol<Messages.Point2, Messages.Span> {
        public ActivityRoomSubInfoProtocol(Messages.Point2 point2) {
            super(point2);
        }

        @Override
        public Messages.Span getRspProxy() {
            return new Messages.Span();
        }

        @Override
        public String getFuncName() {
            return "ActivityRoomSubInfo";
        }
    }
}
