package androidx.databinding;

/**
 * Would declare a getter for each binding adapter defined as an instance method. The project's
 * adapters are all static (top-level functions in BinderAdapters.kt), so it has no members.
 */
public interface DataBindingComponent {
}
