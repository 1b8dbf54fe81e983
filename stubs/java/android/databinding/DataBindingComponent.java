// Replaces the android.databinding runtime (DataBindingComponent), not served by any registry here.
// Plain stand-in: the data binding compiler generates this interface with a getter per instance
// binding adapter; this app's adapters are all static, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
