/*
 * Declares an empty final class with no members in the root package.
 */
package com.obmetra.fmradio;

public final class RadioConstants {
}
