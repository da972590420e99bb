/*
 * Forwards change notices from two source properties as its own. The constructor adds one
 * PartListener to both under this property as owner, and that listener calls notifyChanged.
 * getValue is left to subclasses, and setValue here always throws.
 */
package com.evsalia.audio.property;

/**
 * Value made from two properties; it notifies its listeners whenever either of them changes.
 * Subclasses compute getValue, and setValue where writing makes sense.
 */
public abstract class CombinedProperty extends AbstractProperty {
    private final ReadableProperty first;
    private final ReadableProperty second;

    public CombinedProperty(ReadableProperty first, ReadableProperty second) {
        this.first = first;
        this.second = second;
        final ChangeListener forward = new PartListener(this);
        first.addListener(forward, this);
        second.addListener(forward, this);
    }

    public ReadableProperty getFirst() {
        return first;
    }

    public ReadableProperty getSecond() {
        return second;
    }

    /**
     * Casts without a check, so it throws ClassCastException if the first part is not mutable.
     */
    public MutableProperty getFirstMutable() {
        return (MutableProperty) first;
    }

    public MutableProperty getSecondMutable() {
        return (MutableProperty) second;
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores which part changed; listeners of the combined property only learn that it changed.
     */
    private static final class PartListener implements ChangeListener {
        private final CombinedProperty owner;

        PartListener(CombinedProperty owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged(ReadableProperty property) {
            owner.notifyChanged();
        }
    }
}
