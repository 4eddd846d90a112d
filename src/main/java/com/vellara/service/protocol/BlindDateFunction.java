/*
 * Binds protobuf-nano request and response types to a servant name and a pair of link flags, of
 * which only the short link is enabled. The abstract base fixes those settings, and the nested
 * SubmitSceneImage adds a function name and builds a new empty SubmitSceneImageRes on each
 * getRspProxy call. Its constructor passes the filled request up to BaseProtocol.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import pb.nano.BlinddateExt;

/**
 * Blind-date calls on blinddate.BlindDateExtObj, short link.
 */
public abstract class BlindDateFunction<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public BlindDateFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "blinddate.BlindDateExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    public static class SubmitSceneImage extends BlindDateFunction<BlinddateExt.SubmitSceneImageReq, BlinddateExt.SubmitSceneImageRes> {
        public SubmitSceneImage(BlinddateExt.SubmitSceneImageReq req) {
            super(req);
        }

        @Override
        public BlinddateExt.SubmitSceneImageRes getRspProxy() {
            return new BlinddateExt.SubmitSceneImageRes();
        }

        @Override
        public String getFuncName() {
            // The returned name does not follow the class name, so renaming the class leaves it
            // unchanged.
            return "UploadResultImg";
        }
    }
}
