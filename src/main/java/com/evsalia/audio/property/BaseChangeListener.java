/*
 * Adds nothing to ChangeListener; subclasses still implement onChanged.
 */
package com.evsalia.audio.property;

public abstract class BaseChangeListener implements ChangeListener {
}
