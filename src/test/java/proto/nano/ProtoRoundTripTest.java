/*
 * Each test fills a nano message, writes it with MessageNano.toByteArray and parses the bytes into
 * a fresh instance with MessageNano.mergeFrom, then checks fields on the parsed copy. No state is
 * shared between tests, so they can run in any order. Several checks read a field under a
 * different name or class than the one written, so they pass only if both names share one wire
 * field.
 */
package proto.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;

import org.junit.Test;

import app.proto.ChairMessages;
import app.proto.CommonProtos;
import app.proto.ProtoMessages;
import proto.community.CommunityMsgProto;

/**
 * Round trips of the field kinds the proto.* messages add: maps with message values, repeated
 * bytes, a message joined to the type its callers pass it as (a response read as its base), and a
 * value that callers read under two names (one wire field, filled under both on parse).
 */
public class ProtoRoundTripTest {

  @Test
  public void mapsAndRepeatedMessagesRoundTrip() throws Exception {
    CommentProtos.CouponConfRes res = new CommentProtos.CouponConfRes();
    res.couponConf = new HashMap<>();
    CommentProtos.OrderSetting setting = new CommentProtos.OrderSetting();
    setting.name = "coupon";
    // A negative value: the assertions below expect -3 back, not a large unsigned number.
    setting.colorValue = -3;
    // 1L << 40 is 1099511627776, beyond the int range, so the map key must travel as a full 64-bit
    // value to be found again on the parsed side.
    res.couponConf.put(1L << 40, setting);
    CommentProtos.CouponConfRes back =
        MessageNano.mergeFrom(new CommentProtos.CouponConfRes(), MessageNano.toByteArray(res));
    assertEquals("coupon", back.couponConf.get(1L << 40).name);
    assertEquals(-3, back.couponConf.get(1L << 40).colorValue);

    CommentProtos.OrderPage page = new CommentProtos.OrderPage();
    CommentProtos.BillOrder third = new CommentProtos.BillOrder();
    third.orderId = "3";
    // Two all-default elements come before the third, so the parsed length of 3 shows that empty
    // messages still count as elements and keep their places.
    page.servicingOrders = new CommentProtos.BillOrder[] {new CommentProtos.BillOrder(), new CommentProtos.BillOrder(), third};
    page.nextCursor = 7;
    CommentProtos.OrderPage pageBack =
        MessageNano.mergeFrom(new CommentProtos.OrderPage(), MessageNano.toByteArray(page));
    assertEquals(3, pageBack.servicingOrders.length);
    assertEquals("3", pageBack.servicingOrders[2].orderId);
    // historyOrders is never set; after parsing it is an empty array, not null, so callers can
    // read its length directly.
    assertEquals(0, pageBack.historyOrders.length);
    assertEquals(7, pageBack.nextCursor);
  }

  @Test
  public void joinedResponseReadsAsItsBaseAndBack() throws Exception {
    CommunityMsgProto.GetGroupInfoResponse rsp = new CommunityMsgProto.GetGroupInfoResponse();
    rsp.groupId = 42L;
    rsp.group = new CommunityMsgProto.CommunityGroup();
    rsp.group.name = "g";
    // This assignment compiles only because GetGroupInfoResponse is a GroupInfo. toByteArray still
    // writes the subclass's fields through the base-typed reference.
    CommunityMsgProto.GroupInfo info = rsp;
    byte[] bytes = MessageNano.toByteArray(info);
    // The bytes are parsed as a different class. The checks pass only if that class reads groupId
    // and group from the same wire fields.
    CommunityMsgProto.GroupInfoResponse base =
        MessageNano.mergeFrom(new CommunityMsgProto.GroupInfoResponse(), bytes);
    assertEquals(42L, base.groupId);
    assertEquals("g", base.group.name);
    CommunityMsgProto.GetGroupInfoResponse again =
        MessageNano.mergeFrom(new CommunityMsgProto.GetGroupInfoResponse(), bytes);
    // messageNanoEquals compares the two messages' serialized bytes, so this shows that the round
    // trip loses no field.
    assertTrue(MessageNano.messageNanoEquals(rsp, again));
  }

  @Test
  public void repeatedAliasElementsKeepTheFieldsTheirBaseHolds() throws Exception {
    ChairMessages.ChatBroadcast chat = new ChairMessages.ChatBroadcast();
    chat.playerId = 5L;
    CommonProtos.PlayerEffect effect = new CommonProtos.PlayerEffect();
    effect.effectId = 9;
    effect.inUse = true;
    effect.name = "halo";
    // The second element is left at defaults. The check that it has effectId 0 below shows that
    // parsing does not carry values over from the first element.
    chat.effects = new CommonProtos.PlayerEffect[] {effect, new CommonProtos.PlayerEffect()};
    ChairMessages.ChatBroadcast back =
        MessageNano.mergeFrom(new ChairMessages.ChatBroadcast(), MessageNano.toByteArray(chat));
    assertEquals(5L, back.playerId);
    assertEquals(2, back.effects.length);
    assertEquals(9, back.effects[0].effectId);
    assertTrue(back.effects[0].inUse);
    assertEquals("halo", back.effects[0].name);
    assertEquals(0, back.effects[1].effectId);
  }

  @Test
  public void aValueReadUnderTwoNamesArrivesUnderBoth() throws Exception {
    ChairMessages.ChairInfo chair = new ChairMessages.ChairInfo();
    chair.micStatus = 1;
    byte[] bytes = MessageNano.toByteArray(chair);
    ChairMessages.ChairInfo back = MessageNano.mergeFrom(new ChairMessages.ChairInfo(), bytes);
    assertEquals(1, back.micStatus);
    // Only micStatus was set, yet micState reads 1 as well: both names are filled from one wire
    // field.
    assertEquals(1, back.micState);
    // Equal bytes show that re-serializing writes the shared field once, not once per name.
    assertArrayEquals(bytes, MessageNano.toByteArray(back));

    ProtoMessages.Annotation top = new ProtoMessages.Annotation();
    // 1L << 33 is 8589934592, above the int range. Reading it back under timeStamp checks both the
    // 64-bit width and the second name.
    top.timestamp = 1L << 33;
    top.text = "head.png";
    ProtoMessages.Annotation topBack =
        MessageNano.mergeFrom(new ProtoMessages.Annotation(), MessageNano.toByteArray(top));
    assertEquals(1L << 33, topBack.timeStamp);
    assertEquals("head.png", topBack.icon);
  }
}
