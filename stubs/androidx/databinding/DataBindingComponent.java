// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler generates
// in each app (it lists the binding adapters' owners); this app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
