/*
 * Boolean flag that stores each written value and then notifies listeners of the controller's
 * output property, so observers of output see the change.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.SimpleProperty;

class NoiseSwitch extends SimpleProperty {
    final NoiseController controller;

    NoiseSwitch(NoiseController controller, Boolean value) {
        super(value);
        this.controller = controller;
    }

    public synchronized void setNoiseEnabled(Boolean b) {
        super.setValue(b);
        controller.output.notifyChanged();
    }

    @Override
    public void setValue(Object v) {
        this.setNoiseEnabled((Boolean) v);
    }
}
