/*
 * Dispatches protobuf-nano requests to a feature, in two forms: a callback form, and a form that
 * takes a Kotlin coroutine Continuation. The interface also hands out the MiYa and Flutter feature
 * APIs. DefaultImpls holds static helpers that accept MiYaRequest or FlutterRequest and forward to
 * the matching invoke. Companion exposes a single shared instance.
 */
package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

public interface FeatureApi {

    FeatureApi.Companion Companion = FeatureApi.Companion.INSTANCE;

    IFeatureMiYa getMiYaApi();

    IFeatureFlutter getFlutterApi();

    <REQ extends MessageNano, RSP extends MessageNano> void invoke(FeatureRequest<REQ> req, FeatureCallback<RSP> callback);

    <REQ extends MessageNano, RSP extends MessageNano> Object invoke(FeatureRequest<REQ> req, kotlin.coroutines.Continuation<? super FeatureRsp<RSP>> continuation);


    public final static class Companion {

        static final FeatureApi.Companion INSTANCE = new FeatureApi.Companion();

        private Companion() {
        }
    }

    final class DefaultImpls {
        /**
         * Throws from checkNotNullParameter on a null req before anything is dispatched. Because
         * the overload is chosen by the static type of req, the target is already fixed by the
         * request subclass.
         */
        public static <REQ extends MessageNano, RSP extends MessageNano> void sendRequest(FeatureApi featureApi, MiYaRequest<REQ> req, FeatureCallback<RSP> callback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(req, "req");
            featureApi.invoke(req, callback);
        }

        public static <REQ extends MessageNano, RSP extends MessageNano> void sendRequest(FeatureApi featureApi, FlutterRequest<REQ> req, FeatureCallback<RSP> callback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(req, "req");
            featureApi.invoke(req, callback);
        }

        /**
         * Hands the continuation to invoke unchanged and returns whatever invoke returns,
         * suspension marker included.
         */
        public static <REQ extends MessageNano, RSP extends MessageNano> Object awaitRequest(FeatureApi featureApi, MiYaRequest<REQ> req, kotlin.coroutines.Continuation<? super FeatureRsp<RSP>> continuation) {
            return featureApi.invoke(req, continuation);
        }

        public static <REQ extends MessageNano, RSP extends MessageNano> Object awaitRequest(FeatureApi featureApi, FlutterRequest<REQ> req, kotlin.coroutines.Continuation<? super FeatureRsp<RSP>> continuation) {
            return featureApi.invoke(req, continuation);
        }
    }


}
