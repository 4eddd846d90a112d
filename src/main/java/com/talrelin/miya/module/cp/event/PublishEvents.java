/*
 * Holds the payload classes passed over the event bus in the cp module, each wrapping values set
 * at construction. PublishEvents itself has only a private constructor and one shared instance.
 */
package com.talrelin.miya.module.cp.event;

import com.garradex.miya.service.room.bean.ChairCoordinateBean;

import kotlin.jvm.internal.Intrinsics;

import proto.cp.CpProto;

public final class PublishEvents {
   public static final PublishEvents INSTANCE = new PublishEvents();

   private PublishEvents() {
   }

   /**
    * Pairs a chair id with its screen coordinate; a null coordinate is rejected at construction.
    */
   public static final class ChairCoordinateEvent {
      private final int chairId;
      private final ChairCoordinateBean coordinateBean;

      public final int getChairId() {
         return this.chairId;
      }

      public final ChairCoordinateBean getCoordinateBean() {
         return this.coordinateBean;
      }

      public ChairCoordinateEvent(int chairId, ChairCoordinateBean coordinateBean) {
         Intrinsics.checkNotNullParameter(coordinateBean, "coordinateBean");
         this.chairId = chairId;
         this.coordinateBean = coordinateBean;
      }
   }

   /**
    * Received by ChairMoveEffect.onPublishEffectEvent, which reads the result's players to pick
    * the chairs to animate between. A null result is rejected at construction.
    */
   public static final class PublishResultEvent {
      private final CpProto.PublishResultRes publishResult;

      public final CpProto.PublishResultRes getPublishResult() {
         return this.publishResult;
      }

      public PublishResultEvent(CpProto.PublishResultRes publishResultRes) {
         Intrinsics.checkNotNullParameter(publishResultRes, "publishResultRes");
         this.publishResult = publishResultRes;
      }
   }

   /**
    * Posted by CPDatingSessionImpl.updateCpUserInfo with the session's current info. Unlike the
    * other payloads here, it accepts null.
    */
   public static final class BlindDateInfoEvent {
       private CpProto.BlindDateInfo info;

      public BlindDateInfoEvent(CpProto.BlindDateInfo info) {
         this.info = info;
      }
   }

   public static final class BooleanEvent {
      private final boolean flag;

      public final boolean getFlag() {
         return this.flag;
      }

      public BooleanEvent(boolean flag) {
         this.flag = flag;
      }
   }

   /**
    * Rejects a null vipInfo at construction.
    */
   public static final class VipInfoEvent {
      private final CpProto.VipInfo vipInfo;

      public final CpProto.VipInfo getVipInfo() {
         return this.vipInfo;
      }

      public VipInfoEvent(CpProto.VipInfo vipInfo) {
         Intrinsics.checkNotNullParameter(vipInfo, "vipInfo");
         this.vipInfo = vipInfo;
      }
   }
}
