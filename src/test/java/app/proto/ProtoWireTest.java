/*
 * Round-trips one rank-list answer through bytes and checks that set fields come back as set and
 * unset ones as defaults.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;

import org.junit.Test;

/**
 * The room rank list answer (what the room's rank lists read) carries every kind of field: scalars,
 * a repeated message, a nested message and a map with message values.
 */
public class ProtoWireTest {

    @Test
    public void rankListAnswerSurvivesTheWire() throws Exception {
        ChairMessages.GetRoomRankListRsp rsp = new ChairMessages.GetRoomRankListRsp();
        rsp.rankType = 3;
        // 1L << 40 lies beyond the int range, so it checks that the 64-bit room id is not cut to
        // 32 bits.
        rsp.roomId = 1L << 40;
        CommonProtos.RankItem first = new CommonProtos.RankItem();
        first.userId = 7L;
        first.name = "小明";
        // A negative score checks that the sign survives encoding and decoding.
        first.score = -5;
        CommonProtos.RankItem second = new CommonProtos.RankItem();
        // Only userId is set on the second item, so its other fields are written as nothing and
        // read back as defaults.
        second.userId = 8L;
        rsp.ranks = new CommonProtos.RankItem[] {first, second};
        rsp.selfRank = new ChairMessages.SelfRankInfo();
        rsp.selfRank.rank = 12;
        rsp.vipInfoMap = new HashMap<>();
        ChairMessages.VipCardInfo vip = new ChairMessages.VipCardInfo();
        vip.vipLevel = 4;
        rsp.vipInfoMap.put(7L, vip);

        ChairMessages.GetRoomRankListRsp back = MessageNano.mergeFrom(
                new ChairMessages.GetRoomRankListRsp(), MessageNano.toByteArray(rsp));

        assertEquals(3, back.rankType);
        assertEquals(1L << 40, back.roomId);
        // paradigm is never set, so the reader gives its default of 0.
        assertEquals(0, back.paradigm);
        assertEquals(2, back.ranks.length);
        assertEquals("小明", back.ranks[0].name);
        assertEquals(-5, back.ranks[0].score);
        assertEquals(8L, back.ranks[1].userId);
        assertEquals(12, back.selfRank.rank);
        assertEquals(4, back.vipInfoMap.get(7L).vipLevel);
        // headInfo is never set; an absent nested message stays null after parsing.
        assertNull(back.headInfo);
        // A message with every field at its default encodes to zero bytes.
        assertEquals(0, MessageNano.toByteArray(new ChairMessages.GetRoomRankListRsp()).length);
    }
}
