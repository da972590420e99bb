/*
 * Declares a final class with no fields or methods of its own.
 */
package com.evsalia.galratec.shared;

public final class EmptyIds {
}
