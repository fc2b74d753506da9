/*
 * Declares an empty final class with no fields or methods.
 */
package com.renrorex.recorder;

public final class RecorderStub { }
