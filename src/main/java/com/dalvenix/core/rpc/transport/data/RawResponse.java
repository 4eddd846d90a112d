package com.dalvenix.core.rpc.transport.data;

import com.android.volley.NetworkResponse;

/**
 * The undecoded answer of one call. Both links hand it over as a Volley NetworkResponse, whose
 * data holds the answer envelope.
 */
public class RawResponse {
    public final NetworkResponse response;

    public RawResponse(NetworkResponse response) {
        this.response = response;
    }
}
