/*
 * Property face of the controller's recording state: reads return enabledState, and writing true
 * or false starts or stops the recorder rather than storing anything.
 */
package com.evsalia.audio.recorder;

import com.evsalia.audio.property.AbstractProperty;

class NoiseEnabledProperty extends AbstractProperty {
    final NoiseController controller;

    NoiseEnabledProperty(NoiseController controller) {
        super();
        this.controller = controller;
    }

    public synchronized Boolean getEnabled() {
        return (Boolean) controller.enabledState.getValue();
    }

    /**
     * A null argument throws on unboxing before either call is made.
     */
    public synchronized void setEnabled(Boolean enabled) {
        if (enabled) {
            controller.startRecorder();
        } else {
            controller.stopRecorder();
        }
    }

    @Override
    public void setValue(Object v) {
        setEnabled((Boolean) v);
    }

    @Override
    public Object getValue() {
        return getEnabled();
    }
}
