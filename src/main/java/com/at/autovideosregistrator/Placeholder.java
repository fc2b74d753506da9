/*
 * Empty final class that declares no fields or methods.
 */
package com.at.autovideosregistrator;

public final class Placeholder {
}
