/*
 * Stand-in for android.arch.lifecycle (not served): the members that the support library 28.0.0 calls.
 */
package android.arch.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
    }

    public void markState(State state) {
        mState = state;
    }

    /**
     * This only records the new state, unlike the library's registry, which also notifies
     * observers.
     */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                mState = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                mState = State.STARTED;
                break;
            case ON_RESUME:
                mState = State.RESUMED;
                break;
            case ON_DESTROY:
                mState = State.DESTROYED;
                break;
        }
    }

    @Override
    public State getCurrentState() {
        return mState;
    }
}
