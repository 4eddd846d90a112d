/*
 * Declares an empty public class with no members of its own.
 */
package com.dalsarel.stub;

public class EmptyStub {
}
