/*
 * Declares an empty public final class with no members.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

public final class Placeholder {
}
