/*
 * Stand-in for androidx.databinding's runtime, which the registry does not serve. The data binding
 * compiler makes this interface give the instances of non-static binding adapters; the app's
 * adapters are all static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
