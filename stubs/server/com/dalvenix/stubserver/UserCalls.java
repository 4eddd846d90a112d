package com.dalvenix.stubserver;

import proto.message.SearchResponses;

import java.util.ArrayList;
import java.util.List;

/**
 * The account and user pages beside login (part P12): feedback, and what later jobs add here.
 */
class UserCalls {
    private final StubServer server;
    private final State state;
    /** Feedback texts, as they came. */
    final List<String> feedback = new ArrayList<>();

    UserCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        // Feedback from the login page (no account needed).
        server.on("activity.ActivityExtObj", "GetActivityInfo", call -> {
            SearchResponses.FeedbackReq req = call.body(new SearchResponses.FeedbackReq());
            if (req.content.trim().isEmpty()) throw new StubServer.CallError(1006, "请填写反馈内容");
            feedback.add(req.content);
            System.out.println("stub server: feedback: " + req.content);
            return new SearchResponses.FeedbackRes();
        });
    }
}
