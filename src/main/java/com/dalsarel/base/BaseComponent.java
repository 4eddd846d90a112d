package com.dalsarel.base;

/** The base of the app's widgets: a plain object its subclasses build on. */
public class BaseComponent {
}
