package com.dalvenix.core.rpc;

import com.dalvenix.core.rpc.strategy.RpcStrategy;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.rpc.transport.data.RequestParams;
import com.dalvenix.core.rpc.transport.data.RpcResponse;

/**
 * RpcCall
 *
 * @param <P>   如果使用内存缓存的话, P 用于描述 key
 * @param <R>   如果使用内存缓存的话，R 表示 cache 的内容
 * @param <Rsp> 如果使用内存缓存的话，Rsp 是返回给调用者的内容
 */
public abstract class RpcCall<P extends RequestParams, R extends RpcResponse<?>, Rsp>
        extends ProtocolRequest<P, R, Rsp> implements ResponseCallback<Rsp>, RequestHandler {

    /**
     * 同步调用，使用默认缓存策略
     *
     * @return Rsp
     */
    public Rsp read() {
        return read(getDefaultStrategy());
    }

    /**
     * 同步调用，使用指定缓存策略
     *
     * @param rpcStrategy 使用指定的缓存策略，如果指定为 null 的话，方法将不执行任何操作
     * @return Rsp
     */
    public Rsp read(RpcStrategy<P, R, Rsp> rpcStrategy) {
        // A null strategy makes this return null without doing anything, so a caller cannot tell
        // it apart from a null response.
        if (rpcStrategy == null) return null;
        return rpcStrategy.read(this);
    }

    /**
     * 异步调用，使用默认缓存策略
     */
    public void readAsync() {
        readAsync(getDefaultStrategy());
    }

    /**
     * 异步调用，使用指定缓存策略
     *
     * @param rpcStrategy 使用指定的缓存策略，如果指定为 null 的话，方法将不执行任何操作
     */
    public void readAsync(RpcStrategy<P, R, Rsp> rpcStrategy) {
        if (rpcStrategy == null) return;
        // This object goes in twice: once as the request and once as the ResponseCallback that
        // gets the async result.
        rpcStrategy.readAsync(this, this);
    }

    /**
     * 同步更新 Memory 方法，使用默认缓存策略
     *
     * @param rsp Rsp
     */
    public void write(Rsp rsp) {
        write(getDefaultStrategy(), rsp);
    }

    /**
     * 同步更新 Memory 方法，使用指定缓存策略
     *
     * @param rpcStrategy 使用指定的缓存策略，如果指定为 null 的话，方法将不执行任何操作
     * @param rsp         Rsp
     */
    public void write(RpcStrategy<P, R, Rsp> rpcStrategy, Rsp rsp) {
        if (rpcStrategy == null) return;
        rpcStrategy.write(this, rsp);
    }

    /**
     * 异步更新 Memory 方法，使用默认缓存策略
     *
     * @param rsp Rsp
     */
    public void writeAsync(Rsp rsp) {
        writeAsync(getDefaultStrategy(), rsp);
    }

    /**
     * 异步更新 Memory 方法，使用指定缓存策略
     *
     * @param rpcStrategy 使用指定的缓存策略，如果指定为 null 的话，方法将不执行任何操作
     * @param rsp         Rsp
     */
    public void writeAsync(RpcStrategy<P, R, Rsp> rpcStrategy, Rsp rsp) {
        if (rpcStrategy == null) return;
        // As with readAsync, this object is both the request and the callback for the write's
        // outcome.
        rpcStrategy.writeAsync(this, rsp, this);
    }

    /**
     * Every overload without a strategy argument goes through this, so returning null turns them
     * all into no-ops.
     */
    protected abstract RpcStrategy<P, R, Rsp> getDefaultStrategy();
}
