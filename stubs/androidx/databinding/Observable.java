/*
 * Stand-in for androidx.databinding's runtime (androidx.databinding:databinding-common), which
 * the registry does not serve: an object whose property changes can be watched.
 */
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
