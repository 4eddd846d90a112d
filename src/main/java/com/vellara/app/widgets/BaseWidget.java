/*
 * Empty subclass of BaseComponent that adds no members.
 */
package com.vellara.app.widgets;

import com.dalsarel.base.BaseComponent;

public class BaseWidget extends BaseComponent {
}
