package androidx.databinding;

/**
 * Generated-style component of the app: every binding adapter of the project is static, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
