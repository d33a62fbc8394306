// Stand-in for the data-binding runtime's DataBindingComponent (android.databinding): the
// component handed to generated bindings; the app's one binding uses no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
