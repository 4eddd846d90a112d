package com.dalvenix.core.rpc.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.rpc.transport.data.RawResponse;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A request hands its envelope (servant, function, body) to its transport; the answer's body is
 * read into the response, and a non-zero code reaches onError as a NetError with that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcRequestTest {
    /** Answers each call with the given code, echoing the function name as the body's funcPath. */
    static RequestHandler server(final int code) {
        return new RequestHandler() {
            @Override
            public void handle(RpcTask<?, ?> task) {
                try {
                    ApiRequest.RequestPacket call = MessageNano.mergeFrom(new ApiRequest.RequestPacket(), task.getBody());
                    ApiRequest.RequestPacket body = new ApiRequest.RequestPacket();
                    body.funcPath = call.servantName.substring(call.servantName.indexOf('.') + 1) + "/" + call.funcPath;
                    ApiRequest.UpdateCallback answer = new ApiRequest.UpdateCallback();
                    answer.code = code;
                    answer.message = code == 0 ? "" : "refused";
                    answer.body = MessageNano.toByteArray(body);
                    Object rsp = task.onReadResponse(new RawResponse(new NetworkResponse(MessageNano.toByteArray(answer))));
                    ((RpcTask<?, Object>) task).onResponse(rsp, task);
                } catch (NetError e) {
                    task.onError(e, task);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    static class Call extends NanoRequestBase<ApiRequest.RequestPacket, ApiRequest.RequestPacket> {
        ApiRequest.RequestPacket response;
        NetError error;

        Call() {
            super(new ApiRequest.RequestPacket());
        }

        @Override
        public String getServantName() {
            return "room.RoomExtObj";
        }

        @Override
        public String getFuncName() {
            return "EnterRoom2";
        }

        @Override
        public String getUrl() {
            return "";
        }

        @Override
        public ApiRequest.RequestPacket getRspProxy() {
            return new ApiRequest.RequestPacket();
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }

        @Override
        public void onResponse(ApiRequest.RequestPacket rsp, boolean fromCache) {
            response = rsp;
        }

        @Override
        public void onError(NetError e, boolean fromCache) {
            error = e;
        }
    }

    @Test
    public void answerBodyOrCodeReachesTheCaller() {
        Call ok = new Call();
        ok.setFunctionExecutor(server(0));
        ok.execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room.RoomExtObj/EnterRoom2", ok.response.funcPath);
        assertNull(ok.error);

        Call refused = new Call();
        refused.setFunctionExecutor(server(37011));
        refused.execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(refused.response);
        assertEquals(37011, refused.error.getCode());
        assertEquals("refused", refused.error.getMessage());
    }
}
