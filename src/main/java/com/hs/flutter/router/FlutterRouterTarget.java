/*
 * Maps a router link to a Flutter page. invoke asks pageOf for the page code of the link's action;
 * when there is one, it copies every query parameter into a map and opens that page through the
 * feature API's Flutter interface. parseAction sends each action to the same path, so pageOf alone
 * chooses the page.
 */
package com.hs.flutter.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.hs.app.featureApi.FeatureApi;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.HashMap;

import proto.client.nano.Flutter;

/**
 * The router actions that open a Flutter page: the action name picks the page, and the link's
 * query parameters become the page's parameters.
 */
public final class FlutterRouterTarget extends RouterAction {

    @Override
    public void invoke(UriRequest request) {
        Uri uri = request.getUri();
        int page = pageOf(UriUtils.getQueryParam(uri));
        // An unknown or missing action opens nothing.
        if (page < 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            // Every value goes in as the String that Uri gives. A key repeated in the link keeps
            // only its first value.
            params.put(key, uri.getQueryParameter(key));
        }
        ServiceLocator2.get(FeatureApi.class).getFlutterApi().openFlutterPage(page, params);
    }

    static int pageOf(String action) {
        // This check is needed because a switch on a null String throws NullPointerException.
        if (action == null) {
            return -1;
        }
        // Matching is exact and case-sensitive, so "bountymatchrankpage" gives -1.
        switch (action) {
            case "do_real_auth":
                return Flutter.RealAuthPage;
            case "my_auth":
                return Flutter.MyVerificationPage;
            case "match_page":
                return Flutter.MatchPage;
            case "bounty_page":
                return Flutter.BountyMainPage;
            case "BountyMatchRankPage":
                return Flutter.BountyMatchRankPage;
            case "bounty_result_page":
                return Flutter.BountyGameResultPage;
            case "bind_game_account":
                return Flutter.BindGameAccountPage;
            default:
                return -1;
        }
    }

    @Override
    protected String parseAction(String action) {
        return "/flutter/page";
    }

    @Override
    protected void onTransformParams(Postcard postcard, Uri uri) {
    }
}
