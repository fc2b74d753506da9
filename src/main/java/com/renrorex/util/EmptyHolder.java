/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.renrorex.util;

public final class EmptyHolder { }
