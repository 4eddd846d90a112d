/*
 * Request classes for song calls: get song, get player song, add and delete player song, and
 * report song. The family uses the index.IndexExtObj servant, the same as IndexProtocol, with an
 * empty host and long link only. Each nested class is generic, so getRspProxy returns its concrete
 * response directly as a new empty message.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.SongMessages.AddPlayerSongReq;
import app.proto.SongMessages.AddPlayerSongRsp;
import app.proto.SongMessages.DeletePlayerSongReq;
import app.proto.SongMessages.DeletePlayerSongRsp;
import app.proto.SongMessages.GetPlayerSongReq;
import app.proto.SongMessages.GetPlayerSongRsp;
import app.proto.SongMessages.GetSongReq;
import app.proto.SongMessages.GetSongRsp;
import app.proto.SongMessages.ReportSongReq;
import app.proto.SongMessages.ReportSongRsp;

public abstract class SongProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
	public SongProtocol(Req req) {
		super(req);
	}

	@Override
	public String getFuncHost() {
		return "";
	}

	@Override
	public String getServantName() {
		// This is the same servant name as IndexProtocol, and host and link defaults also match,
		// so the two families differ only by the function names of their nested classes.
		return "index.IndexExtObj";
	}

    @Override
    public boolean longLinkSupport() {
        // No nested class here overrides the link flags, so every song call reports long link
        // only.
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    public static class GetSong extends SongProtocol<GetSongReq, GetSongRsp> {
        public GetSong(GetSongReq req) {
            super(req);
        }

        @Override
        public GetSongRsp getRspProxy() {
            return new GetSongRsp();
        }

        @Override
        public String getFuncName() {
            return "GetSong";
        }
    }
    public static class GetPlayerSong extends SongProtocol<GetPlayerSongReq, GetPlayerSongRsp> {
        public GetPlayerSong(GetPlayerSongReq req) {
            super(req);
        }

        @Override
        public GetPlayerSongRsp getRspProxy() {
            return new GetPlayerSongRsp();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerSong";
        }
    }
    public static class AddPlayerSong extends SongProtocol<AddPlayerSongReq, AddPlayerSongRsp> {
        public AddPlayerSong(AddPlayerSongReq req) {
            super(req);
        }

        @Override
        public AddPlayerSongRsp getRspProxy() {
            return new AddPlayerSongRsp();
        }

        @Override
        public String getFuncName() {
            return "AddPlayerSong";
        }
    }
    /**
     * The class name DelPlayerSong matches its function name, while the messages are named
     * DeletePlayerSong.
     */
    public static class DelPlayerSong extends SongProtocol<DeletePlayerSongReq, DeletePlayerSongRsp> {
        public DelPlayerSong(DeletePlayerSongReq req) {
            super(req);
        }

        @Override
        public DeletePlayerSongRsp getRspProxy() {
            return new DeletePlayerSongRsp();
        }

        @Override
        public String getFuncName() {
            return "DelPlayerSong";
        }
    }
    /**
     * ReportSong extends IndexProtocol rather than SongProtocol. Both give the same servant, host
     * and link defaults, so its settings match the other song calls.
     */
    public static class ReportSong extends IndexProtocol<ReportSongReq, ReportSongRsp> {
        public ReportSong(ReportSongReq req) {
            super(req);
        }

        @Override
        public ReportSongRsp getRspProxy() {
            return new ReportSongRsp();
        }

        @Override
        public String getFuncName() {
            return "ReportSong";
        }
    }
    
}
