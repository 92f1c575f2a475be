/*
 * Stand-in for android.arch.lifecycle (not served): the members that the support library 28.0.0 calls.
 */
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<? super T>> mObservers = new ArrayList<>();
    private T mValue;

    /**
     * The owner is ignored, so every observer gets each value, unlike LiveData, which skips
     * inactive owners.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        mObservers.remove(observer);
    }

    public void setValue(T value) {
        mValue = value;
        for (Observer<? super T> observer : new ArrayList<>(mObservers)) {
            observer.onChanged(value);
        }
    }

    public T getValue() {
        return mValue;
    }
}
