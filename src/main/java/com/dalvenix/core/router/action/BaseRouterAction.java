package com.dalvenix.core.router.action;

/** The base the app's router actions extend; a RouterAction. */
public abstract class BaseRouterAction extends RouterAction {
}
