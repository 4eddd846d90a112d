/*
 * Checks that the feature api got from ServiceLocator2 answers a MiYa request and a Flutter
 * request in the order they were sent, and that each answer carries its request's code (7, then 8)
 * with -1 and two nulls in its other fields.
 */
package com.hs.app.featureApi;

import static org.junit.Assert.assertEquals;

import com.dalvenix.core.service.ServiceLocator2;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request sent through the feature api reaches its side, whose answer carries its request code. */
@RunWith(RobolectricTestRunner.class)
public class FeatureApiServiceTest {

    @Test
    public void eachRequestIsAnsweredByItsSideWithItsRequestCode() {
        FeatureApi api = ServiceLocator2.get(FeatureApi.class);
        List<FeatureRsp<MessageNano>> answers = new ArrayList<>();
        // DefaultImpls.sendRequest takes the api as its first argument. answers::add collects each
        // response as it arrives, so the assertion needs both callbacks to have run before it is
        // reached.
        FeatureApi.DefaultImpls.sendRequest(api, new MiYaRequest<MessageNano>(7), answers::add);
        FeatureApi.DefaultImpls.sendRequest(api, new FlutterRequest<MessageNano>(8), answers::add);
        assertEquals(Arrays.asList(new FeatureRsp<MessageNano>(7, -1, null, null),
                new FeatureRsp<MessageNano>(8, -1, null, null)), answers);
    }
}
