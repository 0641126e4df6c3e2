// Stand-in for the androidx.databinding runtime (not served by any registry here).
package androidx.databinding;

public interface DataBindingComponent {
}
